/*
 * Gives a CardViewLocationInfos its five view fields by looking up each id in the source view and
 * casting it to the field's type. unbind then sets those same fields, and the stored target, back
 * to null.
 */
package com.quavinia.idpass.ui.components.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quavinia.idpass.R;

public class CardViewLocationInfos_ViewBinding<T extends CardViewLocationInfos> implements Unbinder {
    protected T target;

    public CardViewLocationInfos_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted string names the field in that error.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.addressPEC = Utils.findRequiredViewAsType(source, R.id.location_pec, "field 'addressPEC'", TextView.class);
        target.descriptionCardLayout = Utils.findRequiredViewAsType(source, R.id.description_card_container, "field 'descriptionCardLayout'", LinearLayout.class);
        target.loaderEtaLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.loader_eta_loading, "field 'loaderEtaLoadingAnimation'", LottieAnimationView.class);
        target.loaderEtaFoundAnimation = Utils.findRequiredViewAsType(source, R.id.loader_eta_found, "field 'loaderEtaFoundAnimation'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.address = null;
        target.addressPEC = null;
        target.descriptionCardLayout = null;
        target.loaderEtaLoadingAnimation = null;
        target.loaderEtaFoundAnimation = null;

        this.target = null;
    }
}
