/*
 * Shows the ector stations as two lists, trains and airports. On creation the activity gets its
 * service injected, binds its views, then fetches the stations once. Each station becomes a
 * StationInformationView with an icon, a name and its spots. The view goes into the train or
 * airport container according to its ector type, and stations of any other type are not added. The
 * loading indicator is shown before the request and hidden on both success and error.
 */
package com.quavinia.idpass.ui._4_reservation.ector.address;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.view.search.StationInformationView;
import com.quavinia.idpass.utils.StationType;
import com.quavinia.idpass.ws.model.StationEctor;
import com.quavinia.idpass.ws.model.inoutput.GetStationsOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class EctorAddressActivity extends BaseActivity {
    private static final String TAG = EctorAddressActivity.class.getName();
    @BindView(R.id.list_train_ector)
    protected LinearLayout tabTrain;
    @BindView(R.id.list_airport_ector)
    protected LinearLayout tabAiports;
    /**
     * Set by EctorAddressActivity_MembersInjector during the inject(this) call in onCreate, and
     * read by loadStations.
     */
    protected TravelOfferService presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((IdPassApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_ector_address);
        // Binding has to follow setContentView so that both tab containers exist before
        // loadStations adds views to them.
        ButterKnife.bind(this);

        loadStations();
    }

    private void loadStations() {
        showLoading();
        presenter.fetchEctorOffers(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<GetStationsOutput>) getStationOutput -> {
                    hideLoading();
                    for (StationEctor station : getStationOutput.getStations()) {
                        StationInformationView stationView = createStationView(station);
                        // Ector type "2" goes to the train list and "1" to the airport list. For
                        // any other type the view is still created but never attached.
                        if ("2".equals(station.getEctorType())) {
                            tabTrain.addView(stationView);
                        } else if ("1".equals(station.getEctorType())) {
                            tabAiports.addView(stationView);
                        }
                    }
                }, error -> {
                    hideLoading();
                    // A failure is only logged and both lists stay empty. String.valueOf turns a
                    // null message into the text "null" rather than passing null to the logger.
                    Log.i(TAG, String.valueOf(error.getMessage()));
                });
    }

    private Drawable getStationIcon(String stationType) {
        // Zero stands for "no drawable resource". For any type other than "1" or "2" this method
        // returns null, and createStationView then keeps the view's default icon.
        int image = 0;
        if ("2".equals(stationType)) {
            image = StationType.TRAIN.getDrawable();
        } else if ("1".equals(stationType)) {
            image = StationType.AIRPORT.getDrawable();
        }
        return image != 0
                ? ContextCompat.getDrawable(this, image) : null;
    }

    private StationInformationView createStationView(StationEctor station) {
        StationInformationView stationView = new StationInformationView(this);

        Drawable icon = getStationIcon(station.getEctorType());
        if (icon != null) {
            stationView.setIconStation(icon);
        }

        stationView.setStationEctor(station);
        stationView.setInfoStationText(station.getName());
        stationView.populateSpots();

        return stationView;
    }

    public void collapseAirportStations() {
        // The cast holds because loadStations adds only StationInformationView instances to
        // tabAiports.
        for (int i = 0; i < tabAiports.getChildCount(); i++) {
            StationInformationView aView = (StationInformationView) tabAiports.getChildAt(i);
            aView.collapseSpotList();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View v) {
        // The custom back button takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.VALET_FORM_ADDRESS;
    }
}
