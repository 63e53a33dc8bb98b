/*
 * Wires ButtonPhoneIndex's views and handlers for ButterKnife. The constructor looks up each
 * required id in source, casts the view into the target's public field and attaches listeners that
 * forward to the target's handler methods; unbind reverses all of that. The four private View
 * fields keep the views that received listeners so that unbind can detach them. ButterKnife.bind
 * in ButtonPhoneIndex.initialize constructs this object, and unbind may run only once.
 */
package com.quavinia.idpass.ui.components.buttons;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ButtonPhoneIndex_ViewBinding<T extends ButtonPhoneIndex> implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind throw.
     */
    protected T target;

    private View phoneNumberView;

    private View phoneNumberContainerView;

    private View phoneIndexView;

    private View phoneIndexContainerView;

    public ButtonPhoneIndex_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the affected field and methods in that error.
        view = Utils.findRequiredView(source, R.id.edittext_phone_number, "field 'edittextPhoneNumber', method 'onPhoneNumberClick', and method 'onPhoneNumberFocusChange'");
        target.edittextPhoneNumber = Utils.castView(view, R.id.edittext_phone_number, "field 'edittextPhoneNumber'", TextInputEditText.class);
        phoneNumberView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap calls onPhoneNumberClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneNumberClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onPhoneNumberFocusChange(p0, p1);
            }
        });
        // The container gets the same click and focus handlers as the inner field.
        // onPhoneNumberFocusChange can therefore be called from either view, with that view's own
        // focus state.
        view = Utils.findRequiredView(source, R.id.edittext_phone_number_container, "field 'edittextPhoneNumberContainer', method 'onPhoneNumberClick', and method 'onPhoneNumberFocusChange'");
        target.edittextPhoneNumberContainer = Utils.castView(view, R.id.edittext_phone_number_container, "field 'edittextPhoneNumberContainer'", TextInputLayout.class);
        phoneNumberContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneNumberClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onPhoneNumberFocusChange(p0, p1);
            }
        });
        // phoneContainer gets no listener, so no reference to it is kept for unbind.
        target.phoneContainer = Utils.findRequiredViewAsType(source, R.id.phone_container, "field 'phoneContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edittext_phone_index, "field 'edittextPhoneIndex' and method 'onClickPhoneIndex'");
        target.edittextPhoneIndex = Utils.castView(view, R.id.edittext_phone_index, "field 'edittextPhoneIndex'", TextInputEditText.class);
        phoneIndexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhoneIndex();
            }
        });
        // A tap on the container forwards to onClickPhoneIndex just as a tap on the code field
        // does.
        view = Utils.findRequiredView(source, R.id.edittext_phone_index_container, "field 'edittextPhoneIndexContainer' and method 'onClickPhoneIndex'");
        target.edittextPhoneIndexContainer = Utils.castView(view, R.id.edittext_phone_index_container, "field 'edittextPhoneIndexContainer'", TextInputLayout.class);
        phoneIndexContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPhoneIndex();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edittextPhoneNumber = null;
        target.edittextPhoneNumberContainer = null;
        target.phoneContainer = null;
        target.edittextPhoneIndex = null;
        target.edittextPhoneIndexContainer = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and would keep calling its handlers.
        phoneNumberView.setOnClickListener(null);
        phoneNumberView.setOnFocusChangeListener(null);
        phoneNumberView = null;
        phoneNumberContainerView.setOnClickListener(null);
        phoneNumberContainerView.setOnFocusChangeListener(null);
        phoneNumberContainerView = null;
        phoneIndexView.setOnClickListener(null);
        phoneIndexView = null;
        phoneIndexContainerView.setOnClickListener(null);
        phoneIndexContainerView = null;

        this.target = null;
    }
}
