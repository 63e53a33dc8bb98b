/*
 * Shows one station row, or one spot row nested under a station, and reacts to taps on it. When
 * populateSpots runs for a station with more than one spot, the row shows a toggle icon and adds
 * one child StationInformationView per spot to its spot container; tapping the row then expands or
 * collapses that list. A row whose toggle is INVISIBLE is a choice instead: tapping it returns its
 * StationEctor and Spot to the hosting Activity and finishes that Activity. Before a list expands,
 * EctorAddressActivity is asked to collapse its airport stations, so the toggle path needs that
 * activity as context.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui._4_reservation.ector.address.EctorAddressActivity;
import com.quavinia.idpass.ws.model.Spot;
import com.quavinia.idpass.ws.model.StationEctor;

public class StationInformationView extends LinearLayout {

    private static final String TAG = StationInformationView.class.getSimpleName();

    @BindView(R.id.info_station)
    protected TextView infoStationText;

    @BindView(R.id.icon_station)
    protected ImageView iconStation;

    @BindView(R.id.icon_toggle)
    protected ImageView iconToggle;

    @BindView(R.id.container_spot)
    protected LinearLayout spotLayout;

    /**
     * Set by the owner for station rows, or by bindSpot for spot rows; onStationClick returns both
     * as extras.
     */
    private StationEctor stationEctor;

    private Spot spot;

    /**
     * Only a Context constructor exists, so this view is built in code and cannot be inflated from
     * XML, which needs a constructor that takes an AttributeSet.
     */
    public StationInformationView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.station_information, this);
        ButterKnife.bind(this);
    }

    public void setInfoStationText(String infoStationText) {
        this.infoStationText.setText(infoStationText);
    }

    public void setIconStation(Drawable iconStation) {
        this.iconStation.setImageDrawable(iconStation);
    }

    public void setIconToggle(Drawable iconToggle) {
        this.iconToggle.setImageDrawable(iconToggle);
    }

    public void setStationEctor(StationEctor stationEctor) {
        this.stationEctor = stationEctor;
    }

    public StationEctor getStationEctor() {
        return this.stationEctor;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public Spot getSpot() {
        return spot;
    }

    public void showToggle() {
        iconToggle.setVisibility(VISIBLE);
    }

    public void populateSpots() {
        // stationEctor must be set first. With zero or one spot nothing is added and the toggle
        // keeps its layout visibility; with two or more, each spot gets its own child row. Calling
        // this again adds the children a second time.
        if (stationEctor.getSpots().size() > 1) {
            showToggle();
            for (Spot spot : stationEctor.getSpots()) {
                StationInformationView stationInformationView = new StationInformationView(getContext());
                stationInformationView.bindSpot(stationEctor, spot);
                spotLayout.addView(stationInformationView);
            }
        }
    }

    private void bindSpot(StationEctor stationEctor, Spot spot) {
        // INVISIBLE hides the station icon but keeps its space in the row.
        iconStation.setVisibility(INVISIBLE);
        setStationEctor(stationEctor);
        setSpot(spot);
        setInfoStationText(spot.getName());
    }

    public void toggleSpotList() {
        // Before this list opens, the host is asked to collapse its airport stations; the
        // unchecked cast needs the host to be an EctorAddressActivity.
        if (spotLayout.getVisibility() == VISIBLE) {
            collapseSpotList();
        } else {
            ((EctorAddressActivity) getContext()).collapseAirportStations();
            expandSpotList();
        }
    }

    public void collapseSpotList() {
        // In the collapsed state the spots are GONE, so they take no space; the background is
        // ghost white and the icon is toggle_open.
        spotLayout.setVisibility(GONE);
        this.setBackgroundResource(R.color.colorGhostWhite);
        // From Lollipop on, the two-argument getDrawable is used with a null theme; earlier
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setIconToggle(getResources().getDrawable(R.drawable.toggle_open, null));
        } else {
            setIconToggle(getResources().getDrawable(R.drawable.toggle_open));
        }
    }

    private void expandSpotList() {
        // Mirrors collapseSpotList with VISIBLE, the super-light-gray background and the
        // toggle_close icon. It is private, so expanding always goes through toggleSpotList and
        // its collapse call to the host.
        spotLayout.setVisibility(VISIBLE);
        this.setBackgroundResource(R.color.colorSuperLightGray);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setIconToggle(getResources().getDrawable(R.drawable.toggle_close, null));
        } else {
            setIconToggle(getResources().getDrawable(R.drawable.toggle_close));
        }
    }

    @OnClick(R.id.container_station)
    public void onStationClick() {
        // An INVISIBLE toggle marks a selectable row; a VISIBLE or GONE toggle makes the tap open
        // or close the spot list instead.
        if (this.iconToggle.getVisibility() == INVISIBLE) {
            Context c = getContext();
            if (c instanceof Activity) {
                Intent intent = new Intent();
                // The station and spot go back under "ECTOR_STATION_REF_KEY" and
                // "ECTOR_SPOT_REF_KEY"; spot is null for a row that was never given one.
                intent.putExtra("ECTOR_STATION_REF_KEY", this.stationEctor);
                intent.putExtra("ECTOR_SPOT_REF_KEY", spot);
                ((Activity) c).setResult(Activity.RESULT_OK, intent);
                ((Activity) c).finish();
            } else {
                // Outside an Activity no result is set and only a warning is logged.
                Log.w(TAG, "onStationClick: context non dispo");
            }
        } else {
            toggleSpotList();
        }
    }
}
