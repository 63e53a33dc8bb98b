/*
 * Lets the user name a favorite address and save it, either creating the favorite from a
 * GoogleAddress or renaming an existing FavoriteOutput. newInstance stores the favorite, its type
 * and the address through setters; this must happen before onCreateView, because updateNameField
 * reads them there. For the work and home types the field shows a fixed localized label and is
 * locked. onSaveClick maps those labels back to the TRAVAIL and DOMICILE keys, calls the
 * repository and, on success, finishes the hosting DestinationActivity.
 */
package com.quavinia.idpass.ui._3_home._2_favorite;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.ui._4_reservation.driver.destination.DestinationActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ws.model.GoogleAddress;
import com.quavinia.idpass.ws.model.inoutput.AddFavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteSavedOutput;

import io.reactivex.functions.Consumer;

public class FavoriteNameFragment extends BaseFragment {

    private static final String TAG = FavoriteNameFragment.class.getName();
    /**
     * Type key that is consulted only when no existing favorite is given; it is compared
     * case-sensitively.
     */
    private String favoriteType;

    public static FavoriteNameFragment newInstance(FavoriteOutput favoriteOutput, String favoriteType, GoogleAddress googleAddress) {
        final FavoriteNameFragment fnf = new FavoriteNameFragment();
        fnf.setFavoriteOutput(favoriteOutput);
        fnf.setFavoriteType(favoriteType);
        fnf.setGoogleAddress(googleAddress);
        return fnf;
    }

    public static FavoriteNameFragment newInstance(FavoriteOutput favoriteOutput, String favoriteType) {
        // Same as the three-argument factory, with a null googleAddress.
        return newInstance(favoriteOutput, favoriteType, null);
    }

    /**
     * Existing favorite being renamed; when it is null, onSaveClick creates a new favorite from
     * googleAddress.
     */
    private FavoriteOutput favoriteOutput;

    private GoogleAddress googleAddress;

    @BindView(R.id.edittext_favorite_name)
    protected TextInputEditText favoriteNameText;

    @BindView(R.id.info_name_address)
    protected TextView infoNameAddressText;

    protected ProfileRepository favoriteRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_favorite_address_name, container, false);
        ButterKnife.bind(this, view);

        // Runs after ButterKnife.bind because it writes to the bound views.
        updateNameField();

        return view;
    }

    /**
     * Chooses the initial name text. Example: a null favoriteOutput with favoriteType TRAVAIL
     * gives the work label in a locked field. An existing favorite named travail matches as well,
     * because its name is upper-cased first, while favoriteType is not. Any other existing
     * favorite shows its own name in an editable field, and a new favorite of another type leaves
     * the field as inflated.
     */
    private void updateNameField() {
        if ((favoriteOutput == null && !Strings.isNullOrEmpty(favoriteType) && "TRAVAIL".equals(favoriteType)
                || favoriteOutput != null && "TRAVAIL".equals(favoriteOutput.getFavoriteName().toUpperCase()))) {
            setFavoriteName(getString(R.string.work_label));
        } else if (favoriteOutput == null && !Strings.isNullOrEmpty(favoriteType) && "DOMICILE".equals(favoriteType)
                || favoriteOutput != null && "DOMICILE".equals(favoriteOutput.getFavoriteName().toUpperCase())) {
            setFavoriteName(getString(R.string.home_label));
        } else if (favoriteOutput != null) {
            favoriteNameText.setText(favoriteOutput.getFavoriteName());
        }
    }

    private void setFavoriteName(String name) {
        disableNameField();

        favoriteNameText.setText(name);
    }

    /**
     * Hides the info text and locks the field so the fixed home or work label cannot be edited.
     */
    private void disableNameField() {
        infoNameAddressText.setVisibility(View.GONE);
        favoriteNameText.setEnabled(false);
        favoriteNameText.setClickable(false);
    }

    public void setFavoriteOutput(FavoriteOutput favoriteOutput) {
        this.favoriteOutput = favoriteOutput;
    }

    public void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setGoogleAddress(GoogleAddress googleAddress) {
        this.googleAddress = googleAddress;
    }

    @OnClick
    public void onSaveClick() {
        ((BaseActivity) getActivity()).showLoading();
        // The visible label is turned back into a stored key, so text equal to the localized work
        // or home label is saved as TRAVAIL or DOMICILE; any other text is saved as typed.
        String favoriteName = favoriteNameText.getText().toString();

        if (getString(R.string.work_label).equals(favoriteName)) {
            favoriteName = "TRAVAIL";
        } else if (getString(R.string.home_label).equals(favoriteName)) {
            favoriteName = "DOMICILE";
        }

        // With no existing favorite, a new one is added from googleAddress; otherwise the existing
        // one is updated with the new name.
        if (favoriteOutput == null) {
            favoriteRepository.addGoogleFavorite(getContext(), googleAddress, favoriteName)
                    .subscribe((Consumer<AddFavoriteOutput>) result -> {
                        // Results can arrive after the fragment has gone, so the activity is
                        // touched only while it is still attached; the cast requires the host to
                        // be a DestinationActivity.
                        if (!isDetachedOrNoActivity()) {
                            ((BaseActivity) getActivity()).hideLoading();
                            ((DestinationActivity) getContext()).finish();
                        }
                    }, error -> {
                        // On failure, loading is hidden and the error is logged, leaving the
                        // screen open for another try.
                        if (!isDetachedOrNoActivity()) {
                            ((BaseActivity) getActivity()).hideLoading();
                            Log.e(TAG, "onSaveClick", error);
                        }
                    });
        } else {
            favoriteRepository.updateFavorite(getContext(), favoriteOutput, favoriteName)
                    .subscribe((Consumer<FavoriteSavedOutput>) result -> {
                        if (!isDetachedOrNoActivity()) {
                            ((BaseActivity) getActivity()).hideLoading();
                            ((DestinationActivity) getContext()).finish();
                        }
                    }, error -> {
                        if (!isDetachedOrNoActivity()) {
                            ((BaseActivity) getActivity()).hideLoading();
                            Log.e(TAG, "onSaveClick", error);
                        }
                    });
        }
    }
}
