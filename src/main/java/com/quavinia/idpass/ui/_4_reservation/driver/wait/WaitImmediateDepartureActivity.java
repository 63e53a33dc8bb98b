/*
 * Waits for a driver on an immediate-departure order by polling its status while the screen is in
 * the foreground. The order comes from the finalization output in the intent. onResume starts
 * polling unless a failure was already seen, and onPause stops it. Each status either keeps the
 * wait going, shows a no-driver dialog, or opens the reservation details. The cancel button stops
 * polling and requests cancellation through the presenter, restarting polling if that request
 * fails while the screen is resumed.
 */
package com.quavinia.idpass.ui._4_reservation.driver.wait;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.account2.EligibilityLookup;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.inoutput.CancelOrderOutput2;
import com.quavinia.idpass.ws.model.inoutput.FinalizationOutput;
import com.quavinia.idpass.ws.model.inoutput.GetOrderOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WaitImmediateDepartureActivity extends BaseActivity {

    private static final String TAG = WaitImmediateDepartureActivity.class.getSimpleName();

    /**
     * Loaded from the intent in onCreate; getTracker and onClickCancel dereference it directly, so
     * the extra has to be present.
     */
    private FinalizationOutput finalizationOutput;

    /**
     * Current polling stream; it is disposed on pause, on any final status, and before a cancel
     * request.
     */
    private Disposable pollingSubscription;

    /**
     * Set once a failed or cancelled status is seen; it keeps onResume from polling again while
     * the no-driver dialog is up.
     */
    private boolean orderFailed;

    /**
     * True between onResume and onPause; the cancel error path restarts polling only while this is
     * set.
     */
    private boolean resumed;

    @Inject
    EligibilityLookup presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_immediate_departure);

        ((IdPassApplication) getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);

        loadFinalizationOutput();
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (!orderFailed) {
            getTracker();
        }
    }

    /**
     * Subscribes to status updates for the order's reference and handles each one on the main
     * thread; every call replaces pollingSubscription.
     */
    private void getTracker() {
        pollingSubscription = presenter.pollOrderStatus(this, finalizationOutput.getOrder().getRefOrder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<GetOrderOutput>) getOrderOutput -> {
                    IdcabOrder order = getOrderOutput.getOrder();
                    // WAITING keeps polling. CANCELLED, FAILURE_IDP and FAILURE stop polling and
                    // show the dialog. FINISHED, PENDING and CURRENT stop polling and move on to
                    // the reservation details.
                    switch (order.getStatus()) {
                        case WAITING:
                            Log.i(TAG, "pollingGetOrder: WAITING");
                            break;
                        case CANCELLED:
                        case FAILURE_IDP:
                        case FAILURE:
                            Log.i(TAG, "pollingGetOrder: FAILURE");
                            // Disposing first means later emissions cannot open the dialog a
                            // second time.
                            pollingSubscription.dispose();
                            orderFailed = true;
                            showNoDriverDialog();
                            break;
                        case FINISHED:
                        case PENDING:
                        case CURRENT:
                            Log.i(TAG, "pollingGetOrder: CURRENT");
                            pollingSubscription.dispose();
                            navigateToReservationDetails(getOrderOutput.getOrder(), true, false);
                            finish();
                            break;
                    }
                }, throwable -> {
                    Log.e(TAG, "pollingGetOrder: error", throwable);
                    navigateToHome();
                    finish();
                });
    }

    private void showNoDriverDialog() {
        DialogUtils.show(this,
                DialogType.DI_NO_DRIVER_AVAILABLE.getDialogInformations(this), new DialogActionListener() {
                    @Override
                    public void onPositive() {
                        exitWithNoDriver();
                    }
                });
    }

    /**
     * Shared by the dialog's positive action and by a successful cancel.
     */
    private void exitWithNoDriver() {
        finish();
        navigateToHome();
    }


    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Polling stops whenever the screen leaves the foreground; onResume starts a fresh one.
        pollingSubscription.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadFinalizationOutput() {
        if (getIntent().getParcelableExtra("FINALIZATION_OUTPUT_KEY") != null) {
            finalizationOutput = getIntent().getParcelableExtra("FINALIZATION_OUTPUT_KEY");
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing here; the screen is left only through cancel or a final status.
        Log.i(TAG, "onBackPressed: disable");
    }

    @OnClick(R.id.cancel)
    public void onClickCancel(View v) {
        // Cancelling needs both the order and its trip; without them only the tracking event below
        // fires.
        if (finalizationOutput.getOrder() != null && finalizationOutput.getOrder().getTrip() != null) {
            // Polling stops before the request so that a status change cannot navigate away while
            // the cancel is in flight.
            pollingSubscription.dispose();
            showLoading();
            presenter.cancelBooking(this, finalizationOutput.getOrder().getTrip().getIdTrip(), finalizationOutput.getOrder().getRefOrder())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Consumer<CancelOrderOutput2>) cancelOutput -> {
                                hideLoading();
                                exitWithNoDriver();
                            }
                            , throwable -> {
                                // On failure the order stands, so polling resumes (now or on
                                // resume) and the wait continues.
                                if (resumed && (pollingSubscription == null || pollingSubscription.isDisposed())) {
                                    getTracker();
                                }
                                hideLoading();
                            });

        }

        // The cancel event is tracked whether or not a cancel request was sent.
        trackEvent(AnalyticsEvent.DRIVER_LOADER_CANCEL);

    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.DRIVER_LOADER;
    }
}
