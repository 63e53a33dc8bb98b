/*
 * Dialog fragment that lists the user's favorite addresses and lets the user delete them.
 * onCreateDialog injects favoriteRepository, places the inflated content in the inherited modal
 * container and binds the views. Each onResume trims dynamically added views and reloads
 * favorites. The modify button's label holds the edit state: enterEditMode and exitEditMode switch
 * it between CANCEL and MODIFY. onDeleteClick sends a delete request for each selected child and
 * then leaves edit mode.
 */
package com.quavinia.idpass.ui._3_home._2_favorite;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.view.favoriteaddress.FavoriteAddressView;
import com.quavinia.idpass.ws.model.inoutput.DeleteFavoriteOutputWrapper;
import com.quavinia.idpass.ws.model.inoutput.FavoriteListOutput;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ModalFavoriteAddressFragment extends MainDialogFragment {

    private static final String TAG = ModalFavoriteAddressFragment.class.getName();

    @BindView(R.id.address_favorite_container)
    protected LinearLayout addressFavoriteLayout;

    @BindView(R.id.delete_container)
    protected LinearLayout deleteLayout;

    @BindView(R.id.home_favorite)
    protected FavoriteAddressView homeFavoriteView;

    @BindView(R.id.work_favorite)
    protected FavoriteAddressView workFavoriteView;

    @BindView(R.id.favorite_favorite)
    protected FavoriteAddressView favoriteFavoriteView;

    @BindView(R.id.modify_button)
    protected TextView modifyButton;

    protected ProfileRepository favoriteRepository;

    /**
     * Factory that sets the inherited fullScreen flag before the dialog is created.
     */
    public static ModalFavoriteAddressFragment applyFullScreen() {
        final ModalFavoriteAddressFragment fragment = new ModalFavoriteAddressFragment();
        fragment.fullScreen = true;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Injection dagger
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);

        // Inflated without a parent; adding it to modalContainer places the content inside the
        // dialog.
        View view = inflater.inflate(R.layout.fragment_favorite_address, null);

        modalContainer.addView(view);
        ButterKnife.bind(this, view);

        // Screen tracking
        ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_FAV);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Trimming first keeps each resume from adding a second copy of the dynamic favorite
        // views.
        removeExtraFavorites();

        loadFavorites();
    }

    /**
     * Keeps the first two children and the last one, and drops everything between them. Example:
     * with 5 children, removeViews(2, 2) removes indexes 2 and 3, which leaves 3 children; with 3
     * or fewer, nothing happens.
     */
    private void removeExtraFavorites() {
        if (addressFavoriteLayout.getChildCount() > 3) {
            addressFavoriteLayout.removeViews(2, addressFavoriteLayout.getChildCount() - 3);
        }
    }

    private void loadFavorites() {
        // Results are observed on the main thread because the callback changes views.
        favoriteRepository.getFavorites(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<FavoriteListOutput>) result -> {
                    if (!isDetached() && getActivity() != null) {
                        ((BaseActivity) getActivity()).hideLoading();

                        for(FavoriteOutput favorite : result.getFavorites()) {
                            // Names are upper-cased, so domicile or Travail also fill the fixed
                            // views; a second favorite with the same key overwrites the first.
                            switch (favorite.getFavoriteName().toUpperCase()) {
                                case "DOMICILE":
                                    homeFavoriteView.setFavoriteOutput(favorite);
                                    break;
                                case "TRAVAIL":
                                    workFavoriteView.setFavoriteOutput(favorite);
                                    break;
                                default:
                                    final FavoriteAddressView createdFavoriteView = createFavoriteView(favorite);
                                    // Index 2 puts each new view after the first two children, so
                                    // later favorites land in front of earlier ones.
                                    addressFavoriteLayout.addView(createdFavoriteView, 2);
                                    favoriteFavoriteView.setAddressFavText(getString(R.string.no_address_recorded));
                                    break;
                            }
                        }
                    }
                }, error -> {
                    Log.e(TAG, "initFavorisList", error);
                });
    }

    /**
     * Builds a view for a custom favorite, with the generic favorite icon and its name as the
     * title.
     */
    private FavoriteAddressView createFavoriteView(FavoriteOutput favorite) {
        final FavoriteAddressView favoriteView = new FavoriteAddressView(getContext());

        favoriteView.setFavoriteOutput(favorite);

        favoriteView.setIconFavoriteImage(ContextCompat.getDrawable(getContext(), R.drawable.favoris));

        favoriteView.setTitleFavText(favorite.getFavoriteName());

        return favoriteView;
    }

    /**
     * Calls enterDeleteMode on every child; each child must be a FavoriteAddressView, or the cast
     * fails.
     */
    private void resetChildSelections() {
        for (int index = 0; index < addressFavoriteLayout.getChildCount(); index++) {
            final FavoriteAddressView child = (FavoriteAddressView) addressFavoriteLayout.getChildAt(index);
            child.enterDeleteMode();
        }
    }

    private void showChildEditState() {
        for (int index = 0; index < addressFavoriteLayout.getChildCount(); index++) {
            final FavoriteAddressView child = (FavoriteAddressView) addressFavoriteLayout.getChildAt(index);
            child.setVisibility(View.VISIBLE);
            child.showFavoriteMode();
        }
    }

    /**
     * Calls resetDeleteIcon on every child; enterEditMode runs this before putting the children
     * into delete mode.
     */
    private void hideChildEditIcons() {
        for (int index = 0; index < addressFavoriteLayout.getChildCount(); index++) {
            final FavoriteAddressView child = (FavoriteAddressView) addressFavoriteLayout.getChildAt(index);
            child.resetDeleteIcon();
        }
    }

    private void enterEditMode() {
        // The label doubles as the mode flag that onModifyClick reads.
        modifyButton.setText(getString(R.string.CANCEL));
        deleteLayout.setVisibility(View.VISIBLE);

        hideChildEditIcons();

        resetChildSelections();
    }

    private void exitEditMode() {
        modifyButton.setText(getString(R.string.MODIFY));
        deleteLayout.setVisibility(View.GONE);

        showChildEditState();
    }

    /**
     * The fixed home and work views, matched by view id, are kept and only cleared; any other view
     * is removed from the layout.
     */
    private void removeFavoriteView(FavoriteAddressView favoriteView) {
        if (favoriteView.getId() == homeFavoriteView.getId()) {
            homeFavoriteView.setAddressFavText(getString(R.string.no_address_recorded));
            homeFavoriteView.setFavoriteOutput(null);
        } else if (favoriteView.getId() == workFavoriteView.getId()) {
            workFavoriteView.setAddressFavText(getString(R.string.no_address_recorded));
            workFavoriteView.setFavoriteOutput(null);
        } else {
            addressFavoriteLayout.removeView(favoriteView);
        }

        // A count of three means no custom favorite views remain, so favoriteFavoriteView switches
        // to the add-address text.
        if (addressFavoriteLayout.getChildCount() == 3) {
            favoriteFavoriteView.setAddressFavText(getString(R.string.add_address));
        }
    }

    @Optional
    @OnClick(R.id.modify_button)
    public void onModifyClick() {
        // Compares the label with the localized MODIFY and CANCEL strings; a label that matches
        // neither does nothing.
        if (getString(R.string.MODIFY).equals(modifyButton.getText())) {
            // Screen tracking
            ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_FAV_EDIT);

            enterEditMode();
        } else if (getString(R.string.CANCEL).equals(modifyButton.getText())) {
            exitEditMode();
        }
    }

    @Optional
    @OnClick(R.id.delete_container)
    public void onDeleteClick() {
        ((BaseActivity) getActivity()).showLoading();

        // Sends one request per selected child, passing its favorite id to getFavoriteByName. Each
        // view is removed only when its own request succeeds, and a failed request leaves the view
        // in place.
        for (int index = 0; index < addressFavoriteLayout.getChildCount(); index++) {
            final FavoriteAddressView child = (FavoriteAddressView) addressFavoriteLayout.getChildAt(index);
            if (child.isDeleteIconSelected()) {
                favoriteRepository.getFavoriteByName(getContext(), child.getFavoriteOutput().getIdFavorite())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<DeleteFavoriteOutputWrapper>) result -> {
                            removeFavoriteView(child);
                        }, error -> {
                            Log.e(TAG, "onDeleteClick", error);
                        });
            }
        }

        // Edit mode ends and loading is hidden as soon as the requests have been started, before
        // any of them completes.
        exitEditMode();

        ((BaseActivity) getActivity()).hideLoading();
    }

}
