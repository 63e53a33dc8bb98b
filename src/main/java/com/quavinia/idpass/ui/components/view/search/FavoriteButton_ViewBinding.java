/*
 * Connects a FavoriteButton to its child views and click handlers, and undoes that on unbind. The
 * constructor finds the four views by id and stores them in the target's fields. It then attaches
 * debouncing listeners that forward add_modify taps to onAddModifyClick and favorite_content taps
 * to onFavoriteClick. Both clickable views are kept so unbind can detach their listeners; unbind
 * then nulls everything and may run only once.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class FavoriteButton_ViewBinding<T extends FavoriteButton> implements Unbinder {

    protected T target;

    private View addModifyView;

    private View favoriteContentView;

    public FavoriteButton_ViewBinding(T target, View view) {
        this.target = target;

        target.iconImage = Utils.findRequiredViewAsType(view, R.id.icon_myfav, "field 'iconImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.title_myfav, "field 'titleText'", TextView.class);
        target.addressText = Utils.findRequiredViewAsType(view, R.id.address_myfav, "field 'addressText'", TextView.class);

        // add_modify is both a bound field and a click source, so it is found once as a plain
        // View, cast to TextView for the field, and kept for listener removal.
        View addModifyButtonview = Utils.findRequiredView(view, R.id.add_modify, "field 'addModifyButton' and method 'onAddModifyClick'");
        target.addModifyButton = Utils.castView(addModifyButtonview, R.id.add_modify, "field 'addModifyButton'", TextView.class);
        this.addModifyView = addModifyButtonview;
        addModifyButtonview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddModifyClick(v);
            }
        });
        // The view parameter is reused to hold favorite_content, since the root is no longer
        // needed after this lookup.
        view = Utils.findRequiredView(view, R.id.favorite_content, "method 'onFavoriteClick'");
        this.favoriteContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavoriteClick(v);
            }
        });

    }


    @Override
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of passing silently.
        if (t != null) {
            this.target = null;
            t.iconImage = null;
            t.titleText = null;
            t.addressText = null;
            t.addModifyButton = null;
            this.addModifyView.setOnClickListener(null);
            this.addModifyView = null;
            this.favoriteContentView.setOnClickListener(null);
            this.favoriteContentView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
