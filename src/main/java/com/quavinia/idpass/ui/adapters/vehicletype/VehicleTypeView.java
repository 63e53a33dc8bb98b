/*
 * Card view for one vehicle type. It inflates its layout, binds five views and a reservation
 * button, and shows a VehicleTypeItem. A click on the button reads the availability data from the
 * hosting activity's intent and picks the output whose vehicle type name matches this card. It
 * then logs an analytics event and asks the activity to open the payment details.
 */
package com.quavinia.idpass.ui.adapters.vehicletype;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ws.model.inoutput.AvailabilityBookingOutput;

public class VehicleTypeView extends LinearLayout {


    @BindView(R.id.vehicle_type_icon)
    protected ImageView typeVehicleImage;

    @BindView(R.id.type_vehicle)
    protected TextView typeVehicleText;

    @BindView(R.id.duration)
    protected TextView durationText;

    @BindView(R.id.number_people)
    protected TextView numberPeopleText;

    @BindView(R.id.text_price)
    protected TextView priceText;

    public VehicleTypeView(Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_vehicle_type_item, this, true);
        // Must come after the inflate so the binding can find the views and the reservation_button
        // click target.
        ButterKnife.bind(this);
    }

    public void setVehicleTypeItem(VehicleTypeItem vehicleTypeItem) {
        typeVehicleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), vehicleTypeItem.getImageRes()));
        typeVehicleText.setText(vehicleTypeItem.getNameRes());
        durationText.setText(vehicleTypeItem.getDuration());
        // getCapacityRes is a string id, so this picks the resource overload of setText rather
        // than the CharSequence one.
        numberPeopleText.setText(vehicleTypeItem.getCapacityRes());
        priceText.setText(vehicleTypeItem.getPrice());
    }

    @OnClick(R.id.reservation_button)
    public void onClick(View view) {
        // getContext() must be a BaseActivity here. Without the extra, the click does nothing.
        if (((BaseActivity) getContext()).getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY") != null) {
            AvailabilityBookingInformations availabilityBookingInformations = findSelectedOutput((AvailabilityBookingInformations) ((BaseActivity) getContext()).getIntent().getParcelableExtra("AVAILABILITY_BOOKING_INFORMATIONS_KEY"));
            // The event is chosen by the input's isEnabled flag. When the input is null no event
            // is logged, but navigation still proceeds.
            if (availabilityBookingInformations.getInput() != null) {
                ((BaseActivity) getContext()).trackEvent(
                        availabilityBookingInformations.getInput().isEnabled()
                        ? AnalyticsEvent.DRIVER_DEVIS_DI_RESERVER
                        : AnalyticsEvent.DRIVER_DEVIS_DA_RESERVER);
            }
            ((BaseActivity) getContext()).navigateToDetailPayment(availabilityBookingInformations);
        }
    }

    private AvailabilityBookingInformations findSelectedOutput(AvailabilityBookingInformations vehicleInputWithAllOutput) {
        for (AvailabilityBookingOutput availabilityBookingOutput : vehicleInputWithAllOutput.getOutputs()) {
            // Matching is by displayed text. Each output's vehicle type key goes through getByKey,
            // so an unknown key is compared using BERLINE's name.
            if (typeVehicleText.getText().toString().equals(getContext().getString(VehicleType.getByKey(availabilityBookingOutput.getTrip().getVehicleType()).getNameRes()))) {
                // Returns the first match, wrapping the original input with that single output.
                return new AvailabilityBookingInformations(vehicleInputWithAllOutput.getInput(), availabilityBookingOutput);
            }
        }
        return null;
    }
}
