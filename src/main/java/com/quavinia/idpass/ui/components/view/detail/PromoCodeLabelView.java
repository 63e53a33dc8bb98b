/*
 * A compound view with a single clickable promo-code label. The booking input set through
 * setAvailabilityBookingInput is held until the label is tapped. The click then logs a screen and
 * an event when the host is a BaseActivity, and opens a BookingPromoCodeFragment built from that
 * input. setPromoCodeLabelWithAmount fills the label with the applied code and the discount in
 * euros.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.dialogs.ModalDisplayHelper;
import com.quavinia.idpass.ui.components.modals.promocode.BookingPromoCodeFragment;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingInput;

public class PromoCodeLabelView extends LinearLayout {

    @BindView(R.id.label_promo_code)
    protected TextView promoCodeText;

    /**
     * Should be set by the host before the label is clicked; a null value is passed as-is to
     * BookingPromoCodeFragment.newInstance.
     */
    private AvailabilityBookingInput availabilityBookingInput;

    public PromoCodeLabelView(Context context) {
        super(context);
        init();
    }

    public PromoCodeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoCodeLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPromoCodeText(String promoCodeText) {
        this.promoCodeText.setText(promoCodeText);
    }

    public AvailabilityBookingInput getAvailabilityBookingInput() {
        return availabilityBookingInput;
    }

    public void setAvailabilityBookingInput(AvailabilityBookingInput availabilityBookingInput) {
        this.availabilityBookingInput = availabilityBookingInput;
    }

    private void init() {
        inflate(getContext(), R.layout.my_promo_code, this);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binding's debouncing click listener. Analytics run only for a
     * BaseActivity host, but the cast to FragmentActivity below is unconditional, so the view must
     * sit in a FragmentActivity or a click throws ClassCastException.
     */
    @OnClick(R.id.label_promo_code)
    public void onPromoCodeLabelClick(View view) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).trackScreen(ScreenPage.DRIVER_RECAP_PROMO);
            ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.DRIVER_RECAP_PROMO);
        }

        ModalDisplayHelper.showDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), BookingPromoCodeFragment.newInstance(availabilityBookingInput));
    }

    public void setPromoCodeLabelWithAmount(String appliedPromoCodeLabel, Integer totalDemotionAmount) {
        setPromoCodeText(getContext().getString(R.string.label_with_promo_code,
                appliedPromoCodeLabel,
                MoneyUnit.EUROS.getAmountFromInteger(totalDemotionAmount)));
    }
}
