/*
 * Builds the driver address picker's lists from injected services: favourites, recent drop-off
 * addresses, train stations and airports, plus a 'my position' entry. onResume empties the lists,
 * then loadTabs starts four independent Rx loads whose results are appended on the main thread in
 * whatever order they finish. Favourites named DOMICILE and TRAVAIL, in any letter case, fill the
 * home and work buttons. Any other name goes into the favourites tab, and favFavori is moved to
 * the front of that tab. Services are injected in onCreateView, which the lifecycle runs before
 * onResume starts the loads.
 */
package com.quavinia.idpass.ui._4_reservation.driver.destination;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.mapsearch.MapMarkerManager;
import com.quavinia.idpass.orders.FinishedOrdersService;
import com.quavinia.idpass.f.repository.TravelOfferService;
import com.quavinia.idpass.ui._3_home._3_orders.OrderUtils;
import com.quavinia.idpass.ui.components.BaseFragment;
import com.quavinia.idpass.ui.components.view.search.FavoriteButton;
import com.quavinia.idpass.ui.components.view.search.TabToggle;
import com.quavinia.idpass.utils.GeocoderUtils;
import com.quavinia.idpass.utils.StationType;
import com.quavinia.idpass.ws.api.StationsApi;
import com.quavinia.idpass.ws.model.IdcabAddress;
import com.quavinia.idpass.ws.model.Location;
import com.quavinia.idpass.ws.model.Order;
import com.quavinia.idpass.ws.model.StationRef;
import com.quavinia.idpass.ws.model.inoutput.FavoriteOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Fragment de recherche d'adresse pour les demandes de reservation
 */

public class FavoriteDestinationFragment extends BaseFragment {

    private final static String TAG = FavoriteDestinationFragment.class.getSimpleName();
    protected StationsApi orderService;
    /**
     * Supplies both the train offers and the airport offers read by loadTrainStations and
     * loadAirports.
     */
    protected TravelOfferService stationService;
    protected ProfileRepository favoriteService;
    protected FinishedOrdersService orderHistoryService;
    /**
     * getDestination() gives the location that is geocoded into the 'my position' entry; a null
     * location hides that entry.
     */
    protected MapMarkerManager locationProvider;
    @BindView(R.id.favori_home)
    protected FavoriteButton favHome;
    @BindView(R.id.favori_pro)
    protected FavoriteButton favPro;
    @BindView(R.id.favori_favori)
    protected FavoriteButton favFavori;
    @BindView(R.id.tab_favori)
    protected TabToggle tabFavoriList;
    @BindView(R.id.tab_history)
    protected TabToggle tabHistoryList;
    @BindView(R.id.tab_train)
    protected TabToggle tabTrainList;
    @BindView(R.id.tab_airports)
    protected TabToggle tabAirportsList;
    @BindView(R.id.my_position)
    protected FavoriteButton favPosition;
    @BindView(R.id.divider)
    protected View divider;
    /**
     * Set by storeOrders and read by the history callback right after it. Once a non-empty load
     * succeeds, it holds at most five orders.
     */
    private List<Order> orders;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_favorite_destination, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen. The favourites list is cut back to its
        // first child and the other lists emptied before the reload.
        clearFavoriteTabs();
        loadTabs();
    }

    private void clearFavoriteTabs() {
        // Keeping child 0 preserves the entry that moveFavFavoriToList inserted at the front. With
        // four children, removeViews(1, 3) leaves one.
        if (tabFavoriList.getListAddressLayout().getChildCount() > 1) {
            tabFavoriList.getListAddressLayout().removeViews(1,
                    tabFavoriList.getListAddressLayout().getChildCount() - 1);
        }
        tabHistoryList.getListAddressLayout().removeAllViews();
        tabTrainList.getListAddressLayout().removeAllViews();
        tabAirportsList.getListAddressLayout().removeAllViews();
    }

    private void loadTabs() {
        // Each loader only appends views, so loadTabs depends on clearFavoriteTabs having run
        // first to avoid duplicate entries.
        loadHistory();
        loadFavorites();
        loadTrainStations();
        loadAirports();
    }

    private void loadFavorites() {
        favoriteService.getFavorites(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites -> {
                    for (FavoriteOutput favorite : favorites.getFavorites()) {
                        // Names are upper-cased before matching, so "Domicile" and "domicile" both
                        // fill favHome. Any other name adds a list entry and then moves favFavori
                        // to the front.
                        switch (favorite.getFavoriteName().toUpperCase()) {
                            case "DOMICILE":
                                bindFavorite(favHome, favorite);
                                break;
                            case "TRAVAIL":
                                bindFavorite(favPro, favorite);
                                break;
                            default:
                                addFavoriteToList(favorite);
                                moveFavFavoriToList();
                                break;
                        }
                    }
                }, error -> Log.i(TAG, "initTrainsTab: "));
        // Runs right away rather than after the favourites arrive, so the 'my position' entry is
        // filled independently of that load.
        setPositionFavorite();
    }

    private void setPositionFavorite() {
        Location location = locationProvider.getDestination();
        if (location == null) {
            divider.setVisibility(View.GONE);
            favPosition.setVisibility(View.GONE);
        } else {
            // The reverse geocode runs on the io scheduler, and its result is handled on the main
            // thread, where views may be touched.
            GeocoderUtils
                    .getAddressObservable(getContext(), location.getLat(), location.getLon())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(address -> {
                        // The geocoder result can arrive after the fragment was removed or
                        // detached. getString needs an attached fragment, so the button is left
                        // untouched then.
                        if (isAdded()) {
                            // Only the first address line is used as the complete address.
                            final String addressLine = address.getAddressLine(0);

                            FavoriteOutput favoriteOutput = new FavoriteOutput();
                            favoriteOutput.setLocation(location);
                            favoriteOutput.setFavoriteName(getString(R.string.reservation_my_position));
                            favoriteOutput.setCompleteAddress(addressLine);

                            favPosition.setFavoriteOutput(favoriteOutput);
                            favPosition.setAddressText(favoriteOutput.getCompleteAddress());
                        }
                    }, error -> Log.i(TAG, "setMapStyle: error"));
        }
    }

    private void bindFavorite(
                              FavoriteButton favoriteButton, FavoriteOutput favoriteOutput) {
        favoriteButton.setFavoriteOutput(favoriteOutput);
        favoriteButton.setAddressText(favoriteOutput.getCompleteAddress());
        // Once a favourite is bound, the button's add action is relabelled with the MODIFY string.
        favoriteButton.getAddModifyButton().setText(R.string.MODIFY);
    }

    private void addFavoriteToList(FavoriteOutput favorite) {
        // The favourites tab becomes visible as soon as one favourite other than home or work
        // exists.
        tabFavoriList.setVisibility(View.VISIBLE);
        tabFavoriList.getListAddressLayout().addView(tabFavoriList.createFavoriteButton(favorite));
    }

    private void loadHistory() {
        orderHistoryService.getCurrentAndXFinishedOrders(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ordersOutput -> {
                    // storeOrders must run first, because the loop below reads the orders field it
                    // sets.
                    storeOrders(ordersOutput);
                    for (Order order : orders) {
                        IdcabAddress idcabAddress = order.getIdcab().getDropOff().getAddress();
                        // Orders without a drop-off address are skipped, so the history tab can
                        // show fewer than five entries.
                        if (idcabAddress != null) {
                            tabHistoryList.getListAddressLayout().addView(tabHistoryList.createAddressTab(idcabAddress));
                        }
                    }
                }, this::handleError);

    }

    private void storeOrders(GetOrdersOutput ordersOutput) {
        try {
            orders = OrderUtils.toOrderList(ordersOutput);
            // Visibility is decided on the count before removeDuplicates. For example, eight
            // orders that dedupe to six are cut by subList(0, 5) to five, while three orders stay
            // three.
            if (!orders.isEmpty()) {
                tabHistoryList.setVisibility(View.VISIBLE);
                orders = OrderUtils.removeDuplicates(orders, getContext());
                // keep at most the 5 first orders
                orders = orders.subList(0, orders.size() <= 5 ? orders.size() : 5);
            }
        } catch (NullPointerException e) {
            // A NullPointerException from the conversion or the deduplication is logged and
            // swallowed, and orders keeps whatever was last assigned to it.
            Log.i(TAG, "initListOrders " + e);
        }
    }

    private void handleError(
            Throwable error) {
        Log.e(TAG, "init", error);
    }

    private void loadTrainStations() {
        stationService.fetchTrainOffers(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stationOffers -> {
                    for (StationRef station : stationOffers.getStations()) {
                        // Each station becomes one entry tagged with the TRAIN type; loadAirports
                        // tags its entries with the AIRPORT type instead.
                        tabTrainList.getListAddressLayout().addView(tabTrainList.createStationTab(station, StationType.TRAIN.getType()));
                    }
                }, error -> Log.i(TAG, "initTrainsTab: "));
    }

    private void loadAirports() {
        stationService.fetchAirportOffers(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stationOffers -> {
                    for (StationRef station : stationOffers.getStations()) {
                        tabAirportsList.getListAddressLayout().addView(tabAirportsList.createStationTab(station, StationType.AIRPORT.getType()));
                    }
                }, error -> Log.i(TAG, "initTrainsTab: "));
    }

    private void moveFavFavoriToList() {
        if (favFavori != null) {
            if (favFavori.getVisibility() == View.VISIBLE) {
                FavoriteButton favFavoriCopyView = favFavori;
                // A view can have only one parent, so favFavori is removed from its current parent
                // before addView reinserts it at index 0. On later calls it is already there and
                // simply stays first. An invisible favFavori is left where it is.
                ViewManager viewManager = (ViewManager) favFavori.getParent();
                viewManager.removeView(favFavori);
                tabFavoriList.getListAddressLayout().addView(favFavoriCopyView, 0);
            }
        }
    }
}
