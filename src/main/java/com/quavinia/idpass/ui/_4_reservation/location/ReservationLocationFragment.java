/*
 * Shows one row per LocationOption and sends a tap down one of two paths. One path opens a web
 * dialog straight from the option's own title and URL. The other refreshes the profile and, based
 * on its client status, either launches an ACTION_VIEW intent or asks locationService for a page
 * and callback URL pair. When that web dialog reaches the callback URL, a confirmation request
 * runs and then the activity navigates on. A pending action stored before the view exists is run
 * once in onCreateView, and every asynchronous result first checks getActivity() so late callbacks
 * do nothing.
 */
package com.quavinia.idpass.ui._4_reservation.location;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.service.facade.ServiceFacade;
import com.quavinia.idpass.profile.ProfileRepository;
import com.quavinia.idpass.ui._4_reservation.ReservationBaseFragment;
import com.quavinia.idpass.ui.adapters.location.LocationOption;
import com.quavinia.idpass.ui.adapters.location.VehiculeLocationAdapter;
import com.quavinia.idpass.ui.adapters.location.VehiculeLocationListener;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.DialogLauncher;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.modals.UrlMatchListener;

import java.util.Arrays;

/**
 * Fragment listing the vehicle location options (Zipcar, OuiCar)
 */
public class ReservationLocationFragment extends ReservationBaseFragment {

    /**
     * Filled by the members injector during onCreateView and null before that, so no flow that
     * uses it may start earlier.
     */
    ProfileRepository zipcarService;
    /**
     * Injected at the same time as zipcarService; used by both showZipcarWebView and
     * confirmZipcarReservation.
     */
    ServiceFacade locationService;

    @BindView(R.id.location_list)
    RecyclerView locationRecyclerView;
    /**
     * Only the exact strings "Zipcar" and "OuiCar" trigger anything; any other value, including
     * null, is simply cleared.
     */
    private String pendingAction;

    public ReservationLocationFragment() {
    }

    public static ReservationLocationFragment newInstance() {
        return new ReservationLocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        ((IdPassApplication) getActivity().getApplication()).getComponent().inject(this);
        ButterKnife.bind(this, view);
        // Runs after the inject call above, so zipcarService and locationService are already set
        // when checkZipcarStatus needs them.
        dispatchPendingAction();
        return view;
    }

    /**
     * The literal-first equals keeps a null action from throwing, and the match is case-sensitive.
     */
    private void dispatchPendingAction() {
        if ("Zipcar".equals(pendingAction)) {
            checkZipcarStatus();
        } else if ("OuiCar".equals(pendingAction)) {
            openLocationWebView(LocationOption.OUICAR);
        }
        // Clearing here stops a recreated view from replaying the same action.
        pendingAction = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound locationRecyclerView, so the list can be configured
        // here.
        setUpViews();
    }

    private void setUpViews() {
        setUpLocationList();
    }

    private void setUpLocationList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        locationRecyclerView.setLayoutManager(layoutManager);
        // Each tap shows the activity's loading indicator first, and the flows called below hide
        // it again, either directly or when their asynchronous call finishes.
        VehiculeLocationListener locationListener = option -> {
            ((BaseActivity) getActivity()).showLoading();
            switch (option) {
                case ZIPCAR:
                    trackScreen(ScreenPage.LOCATION_ZIPCAR);
                    checkZipcarStatus();
                    break;
                case OUICAR:
                    trackScreen(ScreenPage.LOCATION_OUICAR);
                    openLocationWebView(option);
                    break;
                default:
                    break;

            }
        };
        // All LocationOption constants are passed in declaration order, so each constant becomes
        // one row.
        VehiculeLocationAdapter locationAdapter = new VehiculeLocationAdapter(Arrays.asList(LocationOption.values()),
                locationListener);
        locationRecyclerView.setAdapter(locationAdapter);
        // Uses the layout manager's orientation, which is vertical by default, so the dividers
        // fall between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(locationRecyclerView.getContext(),
                layoutManager.getOrientation());
        locationRecyclerView.addItemDecoration(dividerItemDecoration);

    }


    /**
     * Needs no network call: the title and URL come from the option itself, so loading is hidden
     * before the dialog opens.
     */
    private void openLocationWebView(LocationOption option) {
        ((BaseActivity) getActivity()).hideLoading();
        DialogLauncher
                .showDialog(getFragmentManager(), MainDialogFragment.DialogType.WEB_VIEW, option.getTitle(),
                        option.getUrl());
    }

    /**
     * The refreshed account decides the route, and a failed refresh still falls back to the web
     * view.
     */
    private void checkZipcarStatus() {
        zipcarService.refreshProfile(getContext())
                .subscribe(account -> {
                    // The fragment may be detached when the result arrives; the activity casts
                    // further down would then fail.
                    if (getActivity() == null) {
                        return;
                    }
                    // Status 3 opens the Zipcar app, any other status the web view
                    if (account.getZipcarClientStatus() == 3) {
                        openZipcarApp();
                    } else {
                        showZipcarWebView();
                    }
                }, e -> {
                    if (getActivity() != null) {
                        showZipcarWebView();
                    }
                });
    }

    /**
     * The dialog receives both a page URL and a callback URL, and matching the callback triggers
     * confirmZipcarReservation. If fetch fails, only the loading indicator is hidden and no dialog
     * appears.
     */
    private void showZipcarWebView() {
        locationService.fetch(getContext())
                .subscribe(contextOutput -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).hideLoading();
                    DialogLauncher.showDialog(
                            getFragmentManager()
                            , MainDialogFragment.DialogType.WEB_VIEW
                            , LocationOption.ZIPCAR.getTitle()
                            , contextOutput.getUrl()
                            , contextOutput.getCallbackUrl(),
                            (UrlMatchListener) () -> confirmZipcarReservation());
                }, e -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).hideLoading();
                });
    }

    /**
     * If no installed activity handles the option's URL, startActivity throws
     * ActivityNotFoundException, and the fallback URL is opened instead.
     */
    private void openZipcarApp() {
        ((BaseActivity) getActivity()).hideLoading();
        try {
            openUrl(LocationOption.ZIPCAR.getUrl());
        } catch (ActivityNotFoundException e) {
            openUrl("https://play.google.com/store/apps/details?id=com.zc.android&hl=fr_FR");
        }
    }

    /**
     * Any ActivityNotFoundException from startActivity is left to the caller, and openZipcarApp
     * relies on this.
     */
    private void openUrl(String url) {
        Intent zipcarIntent = new Intent(Intent.ACTION_VIEW);
        zipcarIntent.setData(Uri.parse(url));
        startActivity(zipcarIntent);
    }

    /**
     * Loading is shown again because the web dialog path already hid it. The response content is
     * ignored: success navigates, and failure only hides loading.
     */
    private void confirmZipcarReservation() {
        ((BaseActivity) getActivity()).showLoading();
        locationService.fetchById(getContext(), 3)
                .subscribe(response -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).hideLoading();
                    ((BaseActivity) getActivity()).navigateToZipcarConfirmation();
                }, e -> {
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseActivity) getActivity()).hideLoading();

                });
    }

    /**
     * Only read in onCreateView, so it must be set before the view is created to take effect.
     */
    public void setPendingAction(String pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // Reports the list screen itself; the per-option pages are tracked separately in the tap
        // listener.
        return ScreenPage.LOCATION_FORM;
    }
}
