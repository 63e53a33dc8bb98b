/*
 * ButterKnife binding for FavoriteNameFragment: it finds the name field and the info text in the
 * source view and routes clicks on that view to onSaveClick. unbind clears both fields, removes
 * the listener and drops the target; calling it a second time throws IllegalStateException.
 */
package com.quavinia.idpass.ui._3_home._2_favorite;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class FavoriteNameFragment_ViewBinding<T extends FavoriteNameFragment> implements Unbinder {
    protected T target;

    private View sourceView;

    public FavoriteNameFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.favoriteNameText = Utils.findRequiredViewAsType(source, R.id.edittext_favorite_name,
                "field 'favoriteNameText'", TextInputEditText.class);
        target.infoNameAddressText = Utils.findRequiredViewAsType(source, R.id.info_name_address,
                "field 'infoNameAddressText'", TextView.class);
        // Kept so that unbind can detach the click listener from the same view.
        sourceView = source;
        // The save click is bound to the root view itself
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.favoriteNameText = null;
        target.infoNameAddressText = null;

        sourceView.setOnClickListener(null);
        sourceView = null;

        this.target = null;
    }
}
