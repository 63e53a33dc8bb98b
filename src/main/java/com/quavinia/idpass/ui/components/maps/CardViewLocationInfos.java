/*
 * A card that inflates its own layout into itself, binds its child views with ButterKnife and
 * starts hidden. Callers fill the address through setAddressValue and drive the PEC text, both
 * Lottie loaders and the description container through their public fields. They must also make
 * the card visible themselves.
 */
package com.quavinia.idpass.ui.components.maps;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.quavinia.idpass.R;

public class CardViewLocationInfos extends CardView {

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.location_pec)
    public TextView addressPEC;
    @BindView(R.id.loader_eta_loading)
    public LottieAnimationView loaderEtaLoadingAnimation;
    @BindView(R.id.loader_eta_found)
    public LottieAnimationView loaderEtaFoundAnimation;
    @BindView(R.id.description_card_container)
    public LinearLayout descriptionCardLayout;

    public CardViewLocationInfos(Context context) {
        super(context);
        initView();
    }

    public CardViewLocationInfos(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CardViewLocationInfos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        // Passing this as root adds the layout's views to the card, and bind must follow it so
        // that the id lookups find them.
        inflate(getContext(), R.layout.card_view_location, this);
        ButterKnife.bind(this);
        setVisibility(View.GONE);

    }

    public void setAddressValue(String addressValue) {
        address.setText(addressValue);
    }

}
