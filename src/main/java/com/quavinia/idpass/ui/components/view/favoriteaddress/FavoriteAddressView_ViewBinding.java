/*
 * ButterKnife binding for FavoriteAddressView: it finds the five required child views and, because
 * the click handler names no id, puts a debounced click listener on the root source view. unbind
 * nulls the fields, removes that listener and marks the binding as cleared.
 */
package com.quavinia.idpass.ui.components.view.favoriteaddress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class FavoriteAddressView_ViewBinding<T extends FavoriteAddressView> implements Unbinder {
    protected T target;

    private View sourceView;

    public FavoriteAddressView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.iconFavoriteImage = Utils.findRequiredViewAsType(source, R.id.icon_favorite, "field 'iconFavoriteImage'", ImageView.class);
        target.iconDeleteImage = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDeleteImage'", ImageView.class);
        target.chevronImage = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevronImage'", ImageView.class);
        target.titleFavText = Utils.findRequiredViewAsType(source, R.id.title_fav, "field 'titleFavText'", TextView.class);
        target.addressFavText = Utils.findRequiredViewAsType(source, R.id.address_fav, "field 'addressFavText'", TextView.class);
        // The root view itself is the click target, and it is kept so unbind can remove its
        // listener.
        view = source;
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteAddressClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconFavoriteImage = null;
        target.iconDeleteImage = null;
        target.chevronImage = null;
        target.titleFavText = null;
        target.addressFavText = null;

        // Detaching the listener stops the root view from holding the anonymous class and, through
        // it, the target.
        sourceView.setOnClickListener(null);
        sourceView = null;

        this.target = null;
    }
}
