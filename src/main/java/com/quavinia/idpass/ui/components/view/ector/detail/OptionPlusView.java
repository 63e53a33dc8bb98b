/*
 * Shows one Option as a tile with its name, its price in euros, and either an add button (not
 * enabled) or the option's own icon (enabled). Both click handlers first require valid number
 * input on the hosting EctorDetailReservationActivity. They then flip the Option's enabled flag
 * and ask the activity to create a booking. The callback hides loading; on a true result it
 * updates the tile and pricing, and on a false result it restores the flag. While the booking is
 * pending, the Option's flag and the tile's shown state can differ.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.ector.detail.EctorDetailReservationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.functional.ValueConsumer;
import com.quavinia.idpass.utils.options.ServiceOption;
import com.quavinia.idpass.ws.model.Option;

public class OptionPlusView extends LinearLayout {

    @BindView(R.id.select_option)
    protected FloatingActionButton optionButton;

    @BindView(R.id.unselect_option)
    protected ImageView optionImage;

    @BindView(R.id.price_option)
    protected TextView priceOptionText;

    @BindView(R.id.title_option)
    protected TextView titleOptionText;

    private Option option;

    public OptionPlusView(Context context, Option option) {
        super(context);
        // Inflation and binding happen inside bindOption, and a null option throws at getName.
        bindOption(option);
    }

    private void bindOption(Option option) {
        inflate(getContext(), R.layout.ector_option_plus, this);

        ButterKnife.bind(this);

        this.option = option;

        setTitleOptionText(option.getName());
        // The price is an integer that MoneyUnit.EUROS turns into display text.
        setPriceOptionText(MoneyUnit.EUROS.getAmountFromInteger(option.getPrice()));

        // The initial state comes from the option's enabled flag, so a tile built for an enabled
        // option starts with its icon shown.
        refreshState();
    }

    public void setTitleOptionText(String text) {
        titleOptionText.setText(text);
    }

    public void setPriceOptionText(String text) {
        priceOptionText.setText(text);
    }

    public void refreshState() {
        if (option.getEnabled()) {
            showSelectedState();
        } else {
            showUnselectedState();
        }
    }

    private void showUnselectedState() {
        optionImage.setVisibility(GONE);
        optionButton.setVisibility(VISIBLE);
    }

    private void showSelectedState() {
        // The icon is chosen from the option id through ServiceOption, and only the selected state
        // shows it.
        optionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), ServiceOption.getDrawable(option.getId())));
        optionImage.setVisibility(VISIBLE);
        optionButton.setVisibility(GONE);
    }

    @OnClick(R.id.select_option)
    public void onSelectedOptionClick() {
        if (((EctorDetailReservationActivity) getContext()).getInformationNumberStationView().validateInput()) {
            // The flag is set before the booking call, and the callback turns it back to false if
            // the result is false.
            option.setEnabled(true);

            ValueConsumer<Boolean> callback = selected -> {
                ((EctorDetailReservationActivity) getContext()).hideLoading();

                if (selected) {
                    showSelectedState();

                    // Tracking is limited to adds and guarded by instanceof, although the
                    // surrounding casts assume the activity type.
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.VALET_OPTION_ADD);
                    }

                    ((EctorDetailReservationActivity) getContext()).updatePricing();
                } else {
                    // On failure, the tile is left unchanged, since it was never switched to the
                    // selected state.
                    option.setEnabled(false);
                }
            };

            ((EctorDetailReservationActivity) getContext()).createBooking("onOptionClick", callback);
        }
    }

    @OnClick(R.id.unselect_option)
    public void onUnselectedOptionClick() {
        if (((EctorDetailReservationActivity) getContext()).getInformationNumberStationView().validateInput()) {
            // Removal mirrors adding: the flag is cleared first, and the callback restores it if
            // the result is false.
            option.setEnabled(false);

            ValueConsumer<Boolean> callback = selected -> {
                ((EctorDetailReservationActivity) getContext()).hideLoading();

                if (selected) {
                    showUnselectedState();

                    ((EctorDetailReservationActivity) getContext()).updatePricing();
                } else {
                    // Restoring the flag keeps the Option consistent with the icon that is still
                    // shown.
                    option.setEnabled(true);
                }
            };

            ((EctorDetailReservationActivity) getContext()).createBooking("onOptionClick", callback);
        }
    }
}
