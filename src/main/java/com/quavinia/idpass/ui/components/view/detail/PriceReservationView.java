/*
 * A compound view showing a price label and a price, inflated from detail_reservation_price.
 * setPrices shapes the text by whether a fixed offer price exists. With one, the label shows the
 * price_fixe text followed by the struck-through demotion amount, and the price shows the final
 * amount. Without one, only the price changes and the label keeps its earlier text.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.span.SpanStyles;

public class PriceReservationView extends LinearLayout {

    @BindView(R.id.label_price) protected TextView labelPriceText;
    @BindView(R.id.price) protected TextView priceText;

    public PriceReservationView(Context context) {
        super(context);
        init();
    }

    public PriceReservationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceReservationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPriceText(String priceText) {
        this.priceText.setText(priceText);
    }

    public void setLabelPriceText(String labelPriceText) {
        this.labelPriceText.setText(labelPriceText);
    }

    private void init() {
        inflate(getContext(), R.layout.detail_reservation_price, this);
        ButterKnife.bind(this);
    }

    /**
     * Only the nullness of offerFixedPrice picks the branch; its value is not shown. For example,
     * setPrices(5000, 4000, 3500) strikes through the 4000 amount and shows 3500 as the price,
     * both formatted by MoneyUnit.EUROS.
     */
    public void setPrices(Integer offerFixedPrice, Integer totalDemotionAmount, Integer totalFinalAmount) {
        if (offerFixedPrice != null) {
            setPriceWithPromoCode(totalDemotionAmount, totalFinalAmount);
        }
        else {
            setPriceWithoutPromoCode(totalFinalAmount);
        }
    }

    private void setPriceWithPromoCode(Integer totalDemotionAmount, Integer totalFinalAmount) {
        // setLabelPriceText resets the label before the append, so repeated calls do not pile up
        // struck-out amounts; the trailing space separates the text from the span.
        setLabelPriceText(getContext().getString(R.string.price_fixe) + " ");
        labelPriceText.append(SpanStyles.strikeSpan(MoneyUnit.EUROS.getAmountFromInteger(totalDemotionAmount)));
        setPriceText(MoneyUnit.EUROS.getAmountFromInteger(totalFinalAmount));
    }

    private void setPriceWithoutPromoCode(Integer totalFinalPrice) {
        setPriceText(MoneyUnit.EUROS.getAmountFromInteger(totalFinalPrice));
    }
}
