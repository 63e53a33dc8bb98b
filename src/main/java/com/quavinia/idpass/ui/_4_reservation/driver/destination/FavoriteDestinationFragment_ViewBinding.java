/*
 * Assigns FavoriteDestinationFragment's bound views from the inflated layout and clears them again
 * in unbind. No listeners are attached, so only the target reference needs to be kept here.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.search.FavoriteButton;
import com.quavinia.idpass.ui.components.view.search.TabToggle;

public class FavoriteDestinationFragment_ViewBinding<T extends FavoriteDestinationFragment>
        implements Unbinder {

    protected T target;

    public FavoriteDestinationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so every one of
        // these ids must exist in the layout passed to ButterKnife.bind.
        target.favHome = Utils.findRequiredViewAsType(source, R.id.favori_home, "field 'favHome'", FavoriteButton.class);
        target.favPro = Utils.findRequiredViewAsType(source, R.id.favori_pro, "field 'favPro'", FavoriteButton.class);
        target.favFavori = Utils
                .findRequiredViewAsType(source, R.id.favori_favori, "field 'favFavori'", FavoriteButton.class);
        target.tabFavoriList = Utils.findRequiredViewAsType(source, R.id.tab_favori, "field 'tabFavoriList'", TabToggle.class);
        target.tabHistoryList = Utils
                .findRequiredViewAsType(source, R.id.tab_history, "field 'tabHistoryList'", TabToggle.class);
        target.tabTrainList = Utils.findRequiredViewAsType(source, R.id.tab_train, "field 'tabTrainList'", TabToggle.class);
        target.tabAirportsList = Utils
                .findRequiredViewAsType(source, R.id.tab_airports, "field 'tabAirportsList'", TabToggle.class);
        target.favPosition = Utils
                .findRequiredViewAsType(source, R.id.my_position, "field 'favPosition'", FavoriteButton.class);
        // divider is looked up without a cast, since the fragment only changes its visibility.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run once per binding; a second call fails because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields releases the fragment's references to the views of the destroyed
        // layout.
        target.favHome = null;
        target.favPro = null;
        target.favFavori = null;
        target.tabFavoriList = null;
        target.tabHistoryList = null;
        target.tabTrainList = null;
        target.tabAirportsList = null;
        target.favPosition = null;
        target.divider = null;

        this.target = null;
    }
}
