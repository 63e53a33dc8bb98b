/*
 * Hosts the address-picking screen in one of two modes chosen from the intent extras. In the
 * driver mode, keyed by DRIVER_REQUEST_KEY, the screen starts on FavoriteDestinationFragment; in
 * the favourite-editing mode it may open FavoriteNameFragment for a given favourite. Each edit of
 * the search field runs updateSearchResults through the bound TextWatcher, which picks between the
 * favourites list, a SearchDestinationFragment and fragment removal by text length and mode.
 * onCreate must bind the views and read DEST_ADDRESS before initFromIntent, because the mode setup
 * writes to searchInputText and compares it with destinationAddress.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui._3_home._2_favorite.FavoriteNameFragment;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.StationType;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

public class DestinationActivity extends BaseActivity {

    private static final String TAG = DestinationActivity.class.getName();
    protected FavoriteDestinationFragment favoriteDestinationFragment;
    protected FavoriteNameFragment favoriteNameFragment;
    protected SearchDestinationFragment searchDestinationFragment;
    /**
     * Stays zero when the intent has no DRIVER_REQUEST_KEY; the search hint and the tracked screen
     * both depend on it.
     */
    public int requestCode;
    @BindView(R.id.back_btn)
    protected ImageView backBtn;
    @BindView(R.id.search_input)
    protected EditText searchInputText;
    @BindView(R.id.clear_button)
    protected ImageView clearBtn;
    private FavoriteOutput favoriteAddress;
    /**
     * Holds the string value of whichever of DOMICILE, TRAVAIL or FAVORITE matched first, and
     * stays null when none of them is present.
     */
    private String addressType;
    private String destinationAddress;

    @Override
    protected void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);

        ((IdPassApplication) getApplication())
                .getComponent()
                .inject(this);
        ButterKnife.bind(this);
        readDestinationAddress();
        initFromIntent();
    }

    private void readDestinationAddress() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            destinationAddress = bundle.getString("DEST_ADDRESS");
        }
    }

    private void initFromIntent() {
        if (getIntent().getExtras()
                .containsKey("DRIVER_REQUEST_KEY")) {
            requestCode = getIntent().getIntExtra("DRIVER_REQUEST_KEY", 0);
            showFavoriteDestination();
        } else {
            // Only the first matching key is used, so FAVORITE_ADDRESS_KEY is read only when none
            // of the three type keys is present. In those three cases favoriteAddress stays null
            // and showFavoriteName does nothing.
            if (getIntent().getExtras()
                    .containsKey("DOMICILE")) {
                addressType = getIntent().getStringExtra("DOMICILE");
            } else if (getIntent().getExtras()
                    .containsKey("TRAVAIL")) {
                addressType = getIntent().getStringExtra("TRAVAIL");
            } else if (getIntent().getExtras()
                    .containsKey("FAVORITE")) {
                addressType = getIntent().getStringExtra("FAVORITE");
            } else if (getIntent().getExtras()
                    .containsKey("FAVORITE_ADDRESS_KEY")) {
                favoriteAddress = getIntent().getParcelableExtra("FAVORITE_ADDRESS_KEY");
            }
            showFavoriteName();
        }
    }

    private void showFavoriteDestination() {
        favoriteDestinationFragment = new FavoriteDestinationFragment();
        showFragment(favoriteDestinationFragment);
        setupSearchHint();
    }

    private void showFavoriteName() {
        if (favoriteAddress != null) {
            hideKeyboard();
            // setText fires onSearchTextChanged synchronously, before the name fragment is
            // created. With three or more characters, that call already opens a
            // SearchDestinationFragment, unless the text equals destinationAddress.
            searchInputText.setText(favoriteAddress.getCompleteAddress());
            favoriteNameFragment = FavoriteNameFragment.newInstance(favoriteAddress, addressType);
            replaceFragment(favoriteNameFragment);
        }
    }

    private void setupSearchHint() {
        if (destinationAddress != null) {
            // This setText also fires updateSearchResults, but the equality check there returns at
            // once, so no search fragment replaces the favourites fragment for the prefilled
            // address.
            searchInputText.setText(destinationAddress);
        } else {
            // 1111: origin address requested, 2222: destination address requested
            if (requestCode == 1111) {
                searchInputText.setHint(getString(R.string.search_hint_from));
            } else if (requestCode == 2222) {
                searchInputText.setHint(getString(R.string.search_hint_to));
            }
        }
        // Only 2222 maps to DRIVER_DESTINATION; 1111, 0 and any other code are tracked as
        // DRIVER_PROVENANCE.
        trackScreen(
                (requestCode ==
                 2222) ? ScreenPage.DRIVER_DESTINATION : ScreenPage.DRIVER_PROVENANCE);
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.search_input)
    public void onSearchTextChanged() {
        updateSearchResults();

        if (searchInputText.getText()
                .length() > 0) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.clear_button)
    public void onClearClick() {
        searchInputText.setText("");
        clearBtn.setVisibility(View.GONE);
        updateSearchResults();
    }

    private void updateSearchResults() {
        // Text equal to the DEST_ADDRESS extra, such as the prefill from setupSearchHint, leaves
        // the fragments unchanged.
        if (!searchInputText.getText()
                .toString()
                .equals(destinationAddress)) {
            // Three characters are the threshold. In driver mode, "Par" opens a search limited to
            // StationType.TRAIN_AIRPORT, while "Pa" falls through to the favourites fragment
            // again. In favourite mode the search is opened with a null type.
            if (searchInputText.getText()
                    .length() >= 3 && favoriteDestinationFragment != null) {
                searchDestinationFragment = SearchDestinationFragment
                        .newInstance(searchInputText.getText()
                                .toString(), StationType.TRAIN_AIRPORT.getType());
                replaceFragment(searchDestinationFragment);
            } else if (searchInputText.getText()
                    .length() >= 3) {
                searchDestinationFragment = SearchDestinationFragment
                        .newInstance(searchInputText.getText()
                                .toString(), null);
                replaceFragment(searchDestinationFragment);
            } else if (favoriteDestinationFragment != null) {
                replaceFragment(favoriteDestinationFragment);
            } else if (favoriteNameFragment != null && searchDestinationFragment != null) {
                removeFragment(favoriteNameFragment);
                removeFragment(searchDestinationFragment);
            } else if (searchDestinationFragment != null) {
                removeFragment(searchDestinationFragment);

            }
        }
    }

    public void selectAddress(
            GoogleAddress googleAddress) {
        hideKeyboard();
        // Setting the label fires the text watcher, which may open a search fragment for it; the
        // name fragment is created after that call.
        searchInputText.setText(googleAddress.getLabel());
        if (favoriteAddress != null) {
            favoriteAddress.setCompleteAddress(googleAddress.getLabel());
        }
        // favoriteAddress can be null here, and then FavoriteNameFragment receives null along with
        // the chosen address.
        favoriteNameFragment = FavoriteNameFragment.newInstance(favoriteAddress, addressType, googleAddress);
        replaceFragment(favoriteNameFragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.back_btn)
    public void onCustomBackClick(
            View view) {
        // The on-screen back button takes the same path as the system back key, ending in finish.
        onBackPressed();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return null;
    }

    public FavoriteOutput getFavoriteAddress() {
        return favoriteAddress;
    }

    public String getAddressType() {
        return addressType;
    }
}
