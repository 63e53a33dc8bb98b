/*
 * Builds a collapsible section: a title, a toggle icon and a divider above a list layout that
 * callers fill with result rows. Views are bound right after tab_with_toggle is inflated, and XML
 * attributes, when present, supply the title and toggle drawable. The create methods only build
 * rows: a TabContent for a station or an IdcabAddress, or a FavoriteButton for a favourite. Adding
 * those rows to getListAddressLayout is left to the caller. Tapping toggle_click hides the
 * keyboard through the host BaseActivity and switches the list between VISIBLE and GONE, swapping
 * the icon to match.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.StationType;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.IdcabAddress;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

public class TabToggle extends LinearLayout {

    @BindView(R.id.title)
    protected TextView titleText;

    @BindView(R.id.toggle)
    protected ImageView toggleImage;

    @BindView(R.id.list_address)
    protected LinearLayout listAddressLayout;

    @BindView(R.id.divider)
    protected View divider;

    public TabToggle(Context context) {
        super(context);
        initView((AttributeSet) null);
    }

    public TabToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TabToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Returns plain text, so any spans set through the SpannableString overload are dropped.
     */
    public String getTitleText() {
        return this.titleText.getText().toString();
    }

    public void setTitleText(String text) {
        this.titleText.setText(text);
    }

    public void setTitleText(SpannableString text) {
        this.titleText.setText(text);
    }

    public ImageView getToggleImage() {
        return toggleImage;
    }

    public void setToggleImage(Drawable image) {
        this.toggleImage.setImageDrawable(image);
    }

    public LinearLayout getListAddressLayout() {
        return listAddressLayout;
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.tab_with_toggle, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            loadAttributes(attrs);
        }
    }

    public void hideDivider(){
        divider.setVisibility(GONE);
    }

    private void loadAttributes(AttributeSet attrs) {
        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.TabToggle, 0, 0);

        // Index 0 is the title and index 1 the toggle drawable; an unset drawable gives null,
        // which clears the image.
        String titleStr = a.getString(0);
        titleText.setText(titleStr);

        Drawable drawable = a.getDrawable(1);
        toggleImage.setImageDrawable(drawable);

        a.recycle();
    }

    /**
     * Pour la remplissage de l'onglet avec la liste des résultat.
     */
    public TabContent createStationTab(StationRef stationRef, String accessibilityInfo) {
        TabContent tabContent = new TabContent(getContext());
        // StationType maps the accessibility info to a drawable id; a result of 0 means no icon is
        // set and the row keeps its layout default.
        int stationTypeDrawable = StationType.getDrawable(accessibilityInfo);
        if (stationTypeDrawable != 0) {
            tabContent.setIconImage(ContextCompat.getDrawable(getContext(), stationTypeDrawable));
        }
        // The StationRef is kept on the row so that a tap returns it. The title and address are
        // read from it, so stationRef and its address must be non-null.
        tabContent.setStationRef(stationRef);
        tabContent.setTitleText(stationRef.getName());
        tabContent.setAddressText(stationRef.getAddress().getFullAddress());
        return tabContent;
    }

    /**
     * Pour la remplissage de l'onglet avec la liste des résultat.
     */

    public FavoriteButton createFavoriteButton(FavoriteOutput favoriteOutput) {
        // The row is built with the Context constructor, so no XML attributes apply; its icon,
        // title and address come from code. Because the FavoriteOutput is set, tapping the row
        // returns it. INVISIBLE keeps the add/modify label's space but stops it from receiving
        // taps.
        FavoriteButton favoriteButton = new FavoriteButton(getContext());
        favoriteButton.setIconImage(ContextCompat.getDrawable(getContext(), R.drawable.favoris));
        favoriteButton.setFavoriteOutput(favoriteOutput);
        favoriteButton.setTitleText(favoriteOutput.getFavoriteName());
        favoriteButton.setAddressText(favoriteOutput.getCompleteAddress());
        favoriteButton.setVisibilityAddModifyButton(INVISIBLE);
        return favoriteButton;
    }

    /**
     * Pour la remplissage de l'onglet avec la liste des résultat.
     */
    public TabContent createAddressTab(IdcabAddress idcabAddress) {
        TabContent tabContent = new TabContent(getContext());
        tabContent.setIconImage(AppCompatResources.getDrawable(getContext(), R.drawable.ic_bus));
        new GoogleAddress();
        GoogleAddress googleAddress = new GoogleAddress();

        // The complete address is used when it is non-null, otherwise the label address; the same
        // choice fills the visible complete-address line, while the title and address texts stay
        // unset.
        googleAddress.setLabel(idcabAddress.getCompleteAddress() != null ? idcabAddress.getCompleteAddress() : idcabAddress.getLabelAddress());
        googleAddress.setLocation(idcabAddress.getLocation());
        // Only a GoogleAddress is set, never a StationRef, so a tap always runs
        // onTabContentClick's address branch or selectAddress.
        tabContent.setGoogleAddress(googleAddress);
        tabContent.setCompleteAddress(idcabAddress.getCompleteAddress() != null ? idcabAddress.getCompleteAddress() : idcabAddress.getLabelAddress());
        return tabContent;
    }

    /**
     * Affiche/cache la liste des résultat de la recherche de station/Favoris.
     */
    @OnClick(R.id.toggle_click)
    public void onToggleClick() {
        ((BaseActivity) getContext()).hideKeyboard();
        // The list's visibility holds the state: VISIBLE collapses to GONE with toggle_open and
        // clears focus. Any other value expands to VISIBLE with toggle_close, requests focus and
        // makes the section focusable, including in touch mode.
        if (listAddressLayout.getVisibility() == VISIBLE) {
            listAddressLayout.setVisibility(GONE);
            toggleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toggle_open));
            clearFocus();

        } else {
            listAddressLayout.setVisibility(VISIBLE);
            toggleImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toggle_close));

            requestFocus();
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
    }
}
