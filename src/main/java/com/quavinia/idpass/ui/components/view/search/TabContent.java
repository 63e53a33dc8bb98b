/*
 * Shows one search result row, either a station or an address, and handles its tap inside
 * DestinationActivity. The row's creator fills the texts and sets a StationRef or a GoogleAddress.
 * On a tap, the handler either returns that object to the calling activity and finishes it, or
 * passes the address to DestinationActivity.selectAddress. Which path runs depends on the
 * activity's favourite-address and address-type state.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.StationRef;

/**
 * Composant pour afficher les résultat d'une recherche
 */
public class TabContent extends LinearLayout {

    @BindView(R.id.icon_fav)
    protected ImageView iconImage;

    @BindView(R.id.title_fav)
    protected TextView titleText;

    @BindView(R.id.address_fav)
    protected TextView addressText;

    @BindView(R.id.address_complete)
    protected TextView completeAddress;

    /**
     * When a result is returned, stationRef is checked before googleAddress, so a row that has
     * both returns only the station.
     */
    private StationRef stationRef;

    private GoogleAddress googleAddress;

    /**
     * Only the Context constructor exists; attrs is passed as null and initView does not use it.
     */
    public TabContent(Context context) {
        super(context);
        initView(context, null);
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public void setIconImage(Drawable image) {
        this.iconImage.setImageDrawable(image);
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(String text) {
        this.titleText.setText(text);
    }

    public TextView getAddressText() {
        return addressText;
    }

    public void setAddressText(String text) {
        this.addressText.setText(text);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.tab_content, this);
        ButterKnife.bind(this);
    }

    /**
     * Input A Cliquer resulat , on envoie des données dans favorite par clé.
     */
    @OnClick(R.id.tab_content)
    public void onTabContentClick(View v) {
        Context c = getContext();
        if (c instanceof DestinationActivity) {

            // && binds tighter than ||, so a result is returned when neither favorite address nor
            // address type is set, or when googleAddress is null. Otherwise selectAddress receives a
            // non-null googleAddress. Contexts other than DestinationActivity ignore the click.
            if (((DestinationActivity) c).getFavoriteAddress() == null && ((DestinationActivity) c).getAddressType() == null || googleAddress == null) {

                if (c instanceof Activity) {
                    if (c instanceof DestinationActivity) {
                        // Request code 1111 tracks DRIVER_PROV_POI and 2222 tracks
                        // DRIVER_DEST_POI; any other code tracks nothing. Tracking happens even
                        // when the row holds neither object and so returns nothing.
                        if (((DestinationActivity) c).requestCode == 1111) {
                            ((BaseActivity) c).trackEvent(AnalyticsEvent.DRIVER_PROV_POI);
                        } else if (((DestinationActivity) c).requestCode == 2222) {
                            ((BaseActivity) c).trackEvent(AnalyticsEvent.DRIVER_DEST_POI);
                        }
                    }
                    Intent intent = new Intent();
                    // With neither stationRef nor googleAddress set, no result is set and the
                    // activity stays open.
                    if (stationRef != null) {
                        intent.putExtra("STATION_REF_KEY", stationRef);
                        ((Activity) c).setResult(Activity.RESULT_OK, intent);
                        ((Activity) c).finish();

                    } else if (googleAddress != null) {
                        // The address goes back with RESULT_OK, and finishing hands it to the
                        // activity that started this one.
                        intent.putExtra("GOOGLE_ADDRESS_KEY", googleAddress);
                        ((Activity) c).setResult(Activity.RESULT_OK, intent);
                        ((Activity) c).finish();

                    }
                }

            } else {
                ((DestinationActivity) getContext()).selectAddress(googleAddress);
            }
        }

    }

    public void setStationRef(StationRef stationRef) {
        this.stationRef = stationRef;
    }

    public void setGoogleAddress(GoogleAddress googleAddress) {
        this.googleAddress = googleAddress;
    }

    /**
     * Unlike the other setters, this also forces the line VISIBLE, so rows that never call it keep
     * the layout's default visibility for it.
     */
    public void setCompleteAddress(String completeAddressStr) {
        this.completeAddress.setText(completeAddressStr);
        this.completeAddress.setVisibility(VISIBLE);
    }
}
