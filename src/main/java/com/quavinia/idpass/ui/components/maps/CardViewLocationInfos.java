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

    @BindView
    TextView address;
    @BindView
    public TextView addressPEC;
    @BindView
    public LottieAnimationView loaderEtaLoadingAnimation;
    @BindView
    public LottieAnimationView loaderEtaFoundAnimation;
    @BindView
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
    /**
     * Shared by all three constructors. It inflates the card layout into this view and binds its
     * children, then hides the card, so callers must make it visible themselves.
     */
    private void initView() {
        inflate(getContext(), R.layout.card_view_location, this);
        ButterKnife.bind(this);
        setVisibility(View.GONE);

    }

    /**
     * Only address has a setter here; the other bound views are public for callers to use
     * directly.
     */
    public void setAddressValue(String addressValue) {
        address.setText(addressValue);
    }

}
