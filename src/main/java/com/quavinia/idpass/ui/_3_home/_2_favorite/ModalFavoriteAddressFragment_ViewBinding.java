/*
 * ButterKnife binding for ModalFavoriteAddressFragment that extends the dialog's base binding. The
 * constructor first lets the superclass bind its own fields. It then requires the favorites layout
 * and the home, work and generic favorite views. The modify button and the delete container are
 * looked up optionally and get click listeners only when they are present. unbind reverses this:
 * it clears the superclass bindings, nulls every field and detaches the listeners it attached.
 */
package com.quavinia.idpass.ui._3_home._2_favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment_ViewBinding;
import com.quavinia.idpass.ui.components.view.favoriteaddress.FavoriteAddressView;

public class ModalFavoriteAddressFragment_ViewBinding<T extends ModalFavoriteAddressFragment> extends MainDialogFragment_ViewBinding<T> {
    private View modifyButtonView;
    private View deleteContainerView;

    public ModalFavoriteAddressFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.addressFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.address_favorite_container,
                "field 'addressFavoriteLayout'", LinearLayout.class);
        target.homeFavoriteView = Utils.findRequiredViewAsType(source, R.id.home_favorite,
                "field 'homeFavoriteView'", FavoriteAddressView.class);
        target.workFavoriteView = Utils.findRequiredViewAsType(source, R.id.work_favorite,
                "field 'workFavoriteView'", FavoriteAddressView.class);
        target.favoriteFavoriteView = Utils.findRequiredViewAsType(source, R.id.favorite_favorite,
                "field 'favoriteFavoriteView'", FavoriteAddressView.class);
        // Optional lookup matching @Optional on onModifyClick: a layout without the button leaves
        // modifyButton null and gets no listener.
        view = source.findViewById(R.id.modify_button);
        target.modifyButton = Utils.castView(view, R.id.modify_button,
                "field 'modifyButton'", TextView.class);
        if (view != null) {
            // Kept so that unbind can later detach the listener from this exact view.
            modifyButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View _view) {
                    target.onModifyClick();
                }
            });
        }
        view = source.findViewById(R.id.delete_container);
        target.deleteLayout = Utils.castView(view, R.id.delete_container,
                "field 'deleteLayout'", LinearLayout.class);
        if (view != null) {
            deleteContainerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View _view) {
                    target.onDeleteClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below are cleared
        // on the same fragment.
        T target = this.target;

        super.unbind();

        target.addressFavoriteLayout = null;
        target.homeFavoriteView = null;
        target.workFavoriteView = null;
        target.favoriteFavoriteView = null;
        target.modifyButton = null;
        target.deleteLayout = null;

        // These null checks match the optional lookups; a view that was never found has no
        // listener to remove.
        if (modifyButtonView != null) {
            modifyButtonView.setOnClickListener(null);
            modifyButtonView = null;
        }
        if (deleteContainerView != null) {
            deleteContainerView.setOnClickListener(null);
            deleteContainerView = null;
        }
    }
}
