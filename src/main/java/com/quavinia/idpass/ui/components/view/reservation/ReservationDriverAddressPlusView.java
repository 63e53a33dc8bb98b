/*
 * Extends the reservation address view with an extra block for a train or airport number. Choosing
 * a station shows that block with only the matching field, while choosing a favorite or a Google
 * address hides it. Typing in either number field stores the text in the current station reference
 * and passes it back through the parent's setter.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

public class ReservationDriverAddressPlusView extends ReservationDriverAddressView {

    /**
     * These fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.information_plus_container)
    LinearLayout informationsPlus;
    @BindView(R.id.information_plus_label_train)
    TextInputLayout informationsPlusLabelTrain;
    @BindView(R.id.information_plus_label_airport)
    TextInputLayout informationsPlusLabelAirport;


    public ReservationDriverAddressPlusView(Context context) {
        super(context);
    }

    public ReservationDriverAddressPlusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationDriverAddressPlusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void setFavorite(FavoriteOutput fav) {
        super.setFavorite(fav);
        informationsPlus.setVisibility(GONE);
    }


    /**
     * The parent setter always runs first and stationRef must be non-null. Only train and airport
     * stations show the block; any other type is logged and returns early, leaving the block and
     * labels as they were.
     */
    @Override
    protected void setStationRef(StationRef stationRef) {
        super.setStationRef(stationRef);
        if (stationRef.isTrain()) {
            informationsPlusLabelTrain.setVisibility(VISIBLE);
            informationsPlusLabelAirport.setVisibility(GONE);
        } else if (stationRef.isAirport()) {
            informationsPlusLabelAirport.setVisibility(VISIBLE);
            informationsPlusLabelTrain.setVisibility(GONE);
        } else {
            Log.e(TAG, "setStationRef: station type non géré");
            return;
        }
        informationsPlus.setVisibility(VISIBLE);
    }

    @Override
    protected void setGoogleAddress(GoogleAddress address) {
        super.setGoogleAddress(address);
        informationsPlus.setVisibility(GONE);
    }

    /**
     * The message appears under the train field; with TextInputLayout, passing null clears the
     * error.
     */
    public void setTrainError(String message) {
        informationsPlusLabelTrain.setError(message);
    }

    public void setAirportError(String message) {
        informationsPlusLabelAirport.setError(message);
    }


    /**
     * Reads the field's current text; it relies on the TextInputLayout wrapping an EditText, since
     * getEditText returns null otherwise.
     */
    public String getAirportNumber() {
        return informationsPlusLabelAirport.getEditText().getText().toString();
    }

    public String getTrainNumber() {
        return informationsPlusLabelTrain.getEditText().getText().toString();
    }

    public TextInputLayout getInformationsPlusLabelTrain() {
        return informationsPlusLabelTrain;
    }

    public TextInputLayout getInformationsPlusLabelAirport() {
        return informationsPlusLabelAirport;
    }


    /**
     * Both number fields share this handler, and the text from either is stored with
     * setTrainNumber; nothing happens while no station is set.
     */
    @OnTextChanged({R.id.information_plus_train_number, R.id.information_plus_airport_number})
    public void onStationNumberChanged(final Editable number) {
        final StationRef stationRef = getStationRef();
        if (stationRef != null) {
            stationRef.setTrainNumber(number.toString());
            // skip this class's override so the labels are left as they are
            super.setStationRef(stationRef);
        }
    }
}
