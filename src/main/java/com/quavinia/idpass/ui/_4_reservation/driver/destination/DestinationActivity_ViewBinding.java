/*
 * Binds DestinationActivity's back button, search field and clear button, and routes their events
 * to onCustomBackClick, onSearchTextChanged and onClearClick. The constructor resolves each view
 * once and assigns the cast view to the activity field. It keeps the raw view here, with the text
 * watcher, so unbind can detach exactly the listeners it attached.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class DestinationActivity_ViewBinding<T extends DestinationActivity> implements Unbinder {

    protected T target;

    private View backBtnView;
    private View searchInputView;
    private TextWatcher textWatcher;
    private View clearBtnView;

    public DestinationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing, and the quoted text names both the field and the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onCustomBackClick'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The listener is debounced, so a rapid double tap calls onCustomBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onCustomBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInputText' and method 'onSearchTextChanged'");
        target.searchInputText = Utils.castView(view, R.id.search_input, "field 'searchInputText'", EditText.class);
        searchInputView = view;
        // Only onTextChanged forwards to the activity, so onSearchTextChanged runs during each
        // edit with the new text already in the field. The before and after callbacks do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence text,
                    int start,
                    int before,
                    int count) {
                target.onSearchTextChanged();
            }

            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(
                    Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearBtn' and method 'onClearClick'");
        target.clearBtn = Utils.castView(view, R.id.clear_button, "field 'clearBtn'", ImageView.class);
        clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClearClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.searchInputText = null;
        target.clearBtn = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        ((TextView) searchInputView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        searchInputView = null;
        clearBtnView.setOnClickListener(null);
        clearBtnView = null;

        this.target = null;
    }
}
