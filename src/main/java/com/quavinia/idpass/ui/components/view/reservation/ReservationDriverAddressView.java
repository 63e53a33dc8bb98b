/*
 * A compound LinearLayout that shows one chosen address as a main line, an optional subtitle and
 * sub-subtitle, a label and an error text, and remembers where the address came from: a favorite,
 * a station reference or a Google address. Clicking the container opens DestinationActivity for a
 * result, and the caller hands that result back through setInput, which routes it to the matching
 * setter. That setter, like setUserAddress and setCustomAddress, refreshes the text views, keeps
 * one source field and clears the other two. The bound views exist only after initView has
 * inflated and bound the layout.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.location.Address;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.CommaSplitUtils;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

public class ReservationDriverAddressView extends LinearLayout {

    public static final String TAG = ReservationDriverAddressView.class.getSimpleName();

    @BindView(R.id.address) TextView address;
    @BindView(R.id.address_label) TextView addressLabel;
    @BindView(R.id.error) TextView errorField;
    @BindView(R.id.address_subtitle) TextView addressSubtitle;
    @BindView(R.id.address_subsubtitle) TextView addressSubSubtitle;
    @BindView(R.id.container) LinearLayout container;

    /**
     * Serves as both the startActivityForResult request code and the DRIVER_REQUEST_KEY extra, so
     * the caller can tell several of these views apart in onActivityResult; it stays 0 until
     * setRequestCode is called.
     */
    private int requestCode;

    /**
     * The three source fields are set and cleared together by the setters, and getFavorite,
     * getStationRef and getGoogleAddress expose whichever one holds the current choice.
     */
    private FavoriteOutput favorite = null;
    private StationRef stationRef = null;
    private GoogleAddress googleAddress = null;

    //region constructors
    public ReservationDriverAddressView(Context context) {
        super(context);
        initView(null);
    }

    public ReservationDriverAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ReservationDriverAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
    //endregion

    //region init
    protected void initView(AttributeSet attributeSet) {
        // The layout must be inflated before ButterKnife.bind, because binding looks the ids up
        // among the inflated children.
        inflate(getContext(), R.layout.reservation_address, this);
        ButterKnife.bind(this);
        // This runs after binding, because setHint and setLabel write into the bound text views.
        applyAttributes(attributeSet);
    }

    protected void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attributeSet, AppStyleables.FloatingButtonDigitStyleable.ReservationDriverAddressView, 0, 0);
            try {
                // Index 0 of the styleable array is read as the hint and index 1 as the label;
                // recycle runs in finally so the TypedArray is released even if a setter throws.
                setHint(ta.getString(0));
                setLabel(ta.getString(1));
            } finally {
                ta.recycle();
            }
        }
    }
    //endregion

    @Override
    public void setClickable(boolean clickable) {
        // The outer view takes the clickable state while the inner container is kept
        // non-clickable.
        super.setClickable(clickable);

        // disable clickable on inside element
        container.setClickable(false);
    }

    @OnClick(R.id.container)
    public void onContainerClick(View container) {

        // A Google address label wins over a favorite's complete address; with only a station
        // reference selected, or nothing, the destination screen gets a null initial address.
        String initialAddress = null;

        if (googleAddress != null) {
            initialAddress = googleAddress.getLabel();
        } else if (favorite != null) {
            initialAddress = favorite.getCompleteAddress();
        }

        Context context = getContext();
        // The screen opens only from an Activity context, and analytics are tracked only when it
        // is a BaseActivity; with any other context the click does nothing.
        if (context instanceof Activity) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).trackEvent(AnalyticsEvent.FORMULAIRE_PEC);
            }
            Intent intent = new Intent(context, DestinationActivity.class);
            intent.putExtra("DRIVER_REQUEST_KEY", requestCode);
            intent.putExtra("DEST_ADDRESS", initialAddress);

            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    protected void setFavorite(FavoriteOutput favorite) {
        // localization
        favorite.localizeLabel(getContext());

        // set ui according to new favorite
        setTextAddress(favorite.getFavoriteName());
        // The subtitle and sub-subtitle are both taken from the same complete address; a null or
        // empty result hides that line through setSubtitle or setSubSubtitle.
        setSubtitle(CommaSplitUtils.getFirstPart(favorite.getCompleteAddress()));
        setSubSubtitle(CommaSplitUtils.combineFirstAndThird(favorite.getCompleteAddress()));

        // set data
        this.favorite = favorite;
        // Clearing the other two sources makes the favorite the only selection that getters and
        // the next container click see.
        this.stationRef = null;
        this.googleAddress = null;
    }

    /**
     * fillMissingLabel must run before this.stationRef is replaced, because it reads the previous
     * station through getStationRef(). When the new address label is null or empty, the subtitle
     * is hidden.
     */
    protected void setStationRef(StationRef stationRef) {
        // fill missing label stationRef with old stationRef infos.
        fillMissingLabel(stationRef);

        // set ui according to new stationRef
        setTextAddress(stationRef.getName());
        // The null check on getAddress guards the chained call: with no address object, or an
        // empty full address, the subtitle is hidden instead of left showing an older value.
        if (stationRef.getAddress() != null && !Strings.isNullOrEmpty(stationRef.getAddress().getFullAddress()))
            setSubtitle(stationRef.getAddress().getFullAddress());
        else
            hideSubtitle();

        // Station entries never use the third line, so it is hidden in every case.
        hideSubSubtitle();

        // set data
        this.stationRef = stationRef;
        // The other sources are cleared only after the station is stored, so getStationRef still
        // returns the old station up to the point fillMissingLabel is done with it.
        this.favorite = null;
        this.googleAddress = null;

    }

    /**
     * Copies the train number from the station currently held into the new one when the new one
     * lacks it. For example, if the old station has train 6602 and the new one has null or "", the
     * new one gets 6602; a new non-empty number is kept as is.
     */
    private void fillMissingLabel(StationRef stationRef) {

        // getStationRef() is the value before replacement, so with no previous station nothing is
        // copied.
        if (getStationRef() != null
                && getStationRef().getTrainNumber() != null
                && Strings.isNullOrEmpty(stationRef.getTrainNumber())) {
            stationRef.setTrainNumber(getStationRef().getTrainNumber());
        }
    }

    /**
     * The label is split into a main line and a subtitle; the sub-subtitle is hidden because a
     * Google address fills only two lines.
     */
    protected void setGoogleAddress(GoogleAddress googleAddress) {

        // set ui according to new google address
        setTextAddress(CommaSplitUtils.getFirstPart(googleAddress.getLabel()));
        setSubtitle(CommaSplitUtils.getSecondPart(googleAddress.getLabel()));
        hideSubSubtitle();

        // set data
        this.googleAddress = googleAddress;
        // The Google address becomes the only selection, matching setFavorite and setStationRef.
        this.stationRef = null;
        this.favorite = null;
    }

    //region public methods

    /**
     * Intercept intent result after sub activity finish
     * and select the right address item
     * @param intent
     */
    public void setInput(Intent intent) {

        // A null intent, or one with none of the three keys, leaves the view and its data
        // unchanged.
        if (intent != null) {

            // Keys are checked in a fixed order, favorite then station then Google address, so if
            // several are present only the first one found is applied.
            if (intent.getParcelableExtra("FAV_KEY") != null) {
                FavoriteOutput favorite = intent.getParcelableExtra("FAV_KEY");

                setFavorite(favorite);

            } else if (intent.getParcelableExtra("STATION_REF_KEY") != null) {
                StationRef stationRef = intent.getParcelableExtra("STATION_REF_KEY");

                setStationRef(stationRef);

            } else if (intent.getParcelableExtra("GOOGLE_ADDRESS_KEY") != null) {

                GoogleAddress googleAdr = intent.getParcelableExtra("GOOGLE_ADDRESS_KEY");

                setGoogleAddress(googleAdr);
            }
        }
    }

    /**
     * Must be set before the container is clicked for the result to come back under the expected
     * code.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public FavoriteOutput getFavorite() {
        return favorite;
    }

    public StationRef getStationRef() {
        return stationRef;
    }

    /**
     * Also filled by setUserAddress and setCustomAddress, not only by setInput.
     */
    public GoogleAddress getGoogleAddress() { return googleAddress;}

    /**
     * Set hint text view
     *
     * @param hint - String value
     */
    public void setHint(String hint) {
        // The hint is written as the real text in the default colour; setTextAddress later
        // switches to the charcoal colour, which marks a real value.
        address.setText(hint);
    }

    /**
     * Set text address
     *
     * @param text - String value
     */
    public void setTextAddress(String text) {

        // Resources.getColor(int, Theme) exists from API 23 (M) on; older devices need the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            address.setTextColor(getContext().getResources().getColor(R.color.colorCharcoal, null));
        } else {
            address.setTextColor(getContext().getResources().getColor(R.color.colorCharcoal));
        }

        address.setText(text);

    }

    /**
     * Set label view
     *
     * @param str - String value
     */
    public void setLabel(String str) {
        // Sets the small label above the address, first filled from XML in applyAttributes.
        addressLabel.setText(str);
    }

    public void setSubtitle(String str) {

        // Null and empty are treated alike and collapse the line with GONE, so it takes no layout
        // space.
        if (Strings.isNullOrEmpty(str)) {
            hideSubtitle();
        } else {
            // Visibility is restored here because an earlier call may have hidden the line.
            addressSubtitle.setVisibility(VISIBLE);
            addressSubtitle.setText(str);
        }

    }

    public void setSubSubtitle(String str) {

        // Same rule as setSubtitle: null or empty removes the line from the layout.
        if (Strings.isNullOrEmpty(str)) {
            hideSubSubtitle();
        } else {
            addressSubSubtitle.setVisibility(VISIBLE);
            addressSubSubtitle.setText(str);
        }

    }

    /**
     * GONE rather than INVISIBLE, so the remaining lines close up.
     */
    private void hideSubtitle() {
        addressSubtitle.setVisibility(GONE);
    }

    private void hideSubSubtitle() {
        addressSubSubtitle.setVisibility(GONE);
    }

    /**
     * Set error on address
     *
     * @param error - String value
     */
    public void setError(String error) {

        // Null or empty hides the error line; the text is still written below, so getError then
        // returns that empty or null text.
        if (Strings.isNullOrEmpty(error)) {
            errorField.setVisibility(GONE);
        } else {
            errorField.setVisibility(VISIBLE);
        }

        errorField.setText(error);
    }

    /**
     * Return error text
     *
     * @return - CharSequence
     */
    public CharSequence getError() {
        // Returns the text view's current content, so it reflects the last setError call.
        return errorField.getText();
    }

    /**
     * Set driver view model
     *
     * @param stationRef - StationRef value
     */
    public void setDVItemViewModel(StationRef stationRef) {
        // Only stationRef is set; favorite and googleAddress are left as they were, unlike in
        // setStationRef.
        this.stationRef = stationRef;

        // clean station name
        String name = stationRef.getName()
                .replace(getResources().getString(R.string.SNCF), "")
                .replace(getResources().getString(R.string.STATION), "");

        // The cleaned name is placed into the reservation_from_station format string.
        setTextAddress(getResources().getString(R.string.reservation_from_station, name));

        // With no train number the subtitle is not touched, so it keeps whatever it showed before.
        if (!Strings.isNullOrEmpty(stationRef.getTrainNumber())) {
            setSubtitle(getResources().getString(R.string.reservation_from_train_info, stationRef.getTrainNumber()));
        }

        // The view becomes read-only: the outer view is non-clickable and the override also turns
        // off the inner container.
        setClickable(false);
    }

    /**
     * Set user location infos
     *
     * @param address - Address value
     */
    public void setUserAddress(Address address) {

        // A null address leaves both the view and the stored sources unchanged.
        if (address != null) {
            setTextAddress(getResources().getString(R.string.reservation_my_position));
            String[] addressSplits = address.getAddressLine(0).split(",");
            // The first comma-separated part is shown. String.split drops trailing empty strings,
            // so a line such as "," gives an empty array and the whole line is shown instead.
            setSubtitle(addressSplits.length > 0 ? addressSplits[0] : address.getAddressLine(0));
            // Empty postal code or locality are turned into null and skipped. "75001" and "Paris"
            // give "75001, Paris", an empty postal code gives just "Paris", and both empty give
            // "", which hides the line.
            setSubSubtitle(Joiner.on(", ").skipNulls().join(Strings.emptyToNull(address.getPostalCode()), Strings.emptyToNull(address.getLocality())));

            favorite = null;
            stationRef = null;
            // The UI shows the "my position" text, but the stored Google address keeps the full
            // address line and its coordinates for later use.
            googleAddress = new GoogleAddress();
            googleAddress.setLabel(address.getAddressLine(0));

            Location location = new Location();
            location.setLat(address.getLatitude());
            location.setLon(address.getLongitude());
            googleAddress.setLocation(location);
        }
    }

    /**
     * Set UI text according to input address
     *
     * @param address - Address value
     */
    public void setCustomAddress(Address address) {

        // Unlike setUserAddress, the display comes from setGoogleAddress, so the label's parts are
        // shown and the other sources are cleared there.
        if (address != null) {
            googleAddress = new GoogleAddress();
            googleAddress.setLabel(address.getAddressLine(0));

            Location location = new Location();
            location.setLat(address.getLatitude());
            location.setLon(address.getLongitude());
            googleAddress.setLocation(location);

            setGoogleAddress(googleAddress);
        }
    }


    /**
     * Check if the current location is user position
     *
     * @return - boolean
     */
    public boolean isMyPosition() {
        // True only while the main line still holds the reservation_my_position text written by
        // setUserAddress; any later setter that replaces the text makes it false.
        return getResources().getString(R.string.reservation_my_position).equals(address.getText());
    }
    //endregion

    public int getRequestCode() {
        // Read back by callers to match the result of the screen this view started.
        return requestCode;
    }
}
