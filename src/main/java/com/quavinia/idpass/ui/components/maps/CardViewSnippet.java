/*
 * A hidden card that shows one chosen Station. setStation fills the type label, name, distance
 * icon and button label from the station's CarSharingType and makes the card visible, while
 * setDistance and setTime fill the remaining text. The close button only hides the card. The
 * reserve button records an analytics event, asks the hosting HomeActivity to hide the snippet and
 * opens a reservation path chosen by the station type, so the context must be castable to both
 * BaseActivity and HomeActivity.
 */
package com.quavinia.idpass.ui.components.maps;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._3_home._0_map.CarSharingType;
import com.quavinia.idpass.ui.adapters.reservation.ReservationPath;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ws.model.Station;

public class CardViewSnippet extends CardView {

    @BindView(R.id.type_station)
    TextView typeStation;
    @BindView(R.id.name_station)
    TextView nameStation;
    @BindView(R.id.distance)
    TextView distanceTextView;
    @BindView(R.id.picto_distance)
    ImageView pictoDistanceImage;
    @BindView(R.id.time_to)
    TextView timeTextView;
    @BindView(R.id.reserve_service)
    TextView validateBtn;
    @BindView(R.id.close)
    Button closeBtn;

    /**
     * Holds the last station passed to setStation. goToServicePage reads its type, so setStation
     * must run before the reserve button can be clicked.
     */
    Station station;

    public CardViewSnippet(Context context) {
        super(context);
        initView();
    }

    public CardViewSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CardViewSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.card_view_snippet, this);
        ButterKnife.bind(this);
        setVisibility(View.GONE);
    }

    public void setStation(Station station) {
        this.station = station;
        // getByType is called once for each of the three station-dependent views; its result
        // supplies the label text, the distance icon resource and the reserve button text.
        typeStation.setText(CarSharingType.getByType(station.getType()).getStationName());
        nameStation.setText(station.getName());
        pictoDistanceImage.setImageResource(CarSharingType.getByType(station.getType()).getPictoDistance());
        validateBtn.setText(CarSharingType.getByType(station.getType()).getReservationName());
        setVisibility(View.VISIBLE);
    }

    public void setDistance(int distance) {
        // The number is joined directly to the meter string with no space added here, so 350 is
        // followed at once by that string's text.
        distanceTextView.setText(distance + getResources().getString(R.string.meter));
    }

    public void setTime(Integer durationFormatted) {
        // Integer concatenation prints a null value as the word null in front of the minute text.
        timeTextView.setText(durationFormatted + getResources().getString(R.string.minute));
    }

    @OnClick(R.id.close)
    public void closeCardView () {
        setVisibility(View.GONE);
    }

    @OnClick(R.id.reserve_service)
    public void goToServicePage (View view){

        // Any type other than ECTOR and ZIP_CAR matches no case, so the click does nothing.
        switch (CarSharingType.getByType(station.getType())) {
            case ECTOR: {
                ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.ACCEDER_VALET);
                ((HomeActivity) getContext()).setCardSnippetVisibility(View.GONE);
                ((BaseActivity) getContext()).navigateToReservation(ReservationPath.PARKING, station);

                break;
            }
            case ZIP_CAR: {
                ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.ACCEDER_ZIPCAR);
                ((HomeActivity) getContext()).setCardSnippetVisibility(View.GONE);
                ((BaseActivity) getContext()).navigateToReservation(ReservationPath.VEHICULE_LOC, null);

                break;
            }
        }
    }

    public Button getCloseBtn() {
        return closeBtn;
    }
}
