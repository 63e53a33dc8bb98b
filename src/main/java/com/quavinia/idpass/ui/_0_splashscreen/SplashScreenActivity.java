/*
 * Shows the launch screen with a random illustration and a version label, then decides where the
 * user goes next. Once the fixed end date is reached it shows a blocking popup instead of the
 * normal flow. Otherwise, if Play Services are available, it asks the injected FidSynchronizer for
 * a version check and then offers an optional update, forces an update, or moves on. Moving on
 * runs a synchronization: success leads to a deep-link route or home, and failure leads to one of
 * two tutorials. The resumed and versionCheckDropped flags, driven by onStart and onStop, discard
 * a version result that arrives while stopped and repeat the check on the next start.
 */
package com.quavinia.idpass.ui._0_splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.urlstore.UrlStore;
import com.quavinia.idpass.ui._0_deeplink.DeepLinkActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.PreferenceFlag;
import com.quavinia.idpass.utils.gcm.GooglePlayServicesChecker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Random;

import org.joda.time.LocalDate;

public class SplashScreenActivity extends BaseActivity {

    private static final String TAG = SplashScreenActivity.class.getSimpleName();

    @BindView(R.id.app_version_text)
    protected TextView appVersionText;
    @BindView(R.id.idpass_splashscreen)
    protected ImageView splashscreen;

    /**
     * Assigned by SplashScreenActivity_MembersInjector during the inject call in onCreate, so it
     * is null before that call.
     */
    protected FidSynchronizer appService;
    protected UrlStore urlStore;

    /**
     * Both branches of onCreate depend on this date: on or after it the end popup replaces the
     * version check.
     */
    private LocalDate idpassEndDate = LocalDate.parse("2018-12-12");

    /**
     * True between onStart and onStop, despite the name; the version-check callbacks read it to
     * decide whether to act now or defer.
     */
    private boolean resumed = false;

    /**
     * True when a version check result was dropped while stopped, so the check runs again on
     * onStart.
     */
    private boolean versionCheckDropped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views cannot be
        // found and binding fails.
        setContentView(R.layout.activity_splashscreen);
        ((IdPassApplication) getApplication()).getComponent().inject(this);
        // Binding has to happen before setRandomIllustration and showAppVersion, which both use
        // bound views.
        ButterKnife.bind(this);
        setRandomIllustration();
        showAppVersion();
        // Inclusive check: on the end date itself isBefore is false, so the popup shows, and the
        // same happens on any later day.
        if (!LocalDate.now().isBefore(idpassEndDate)) {
            Log.i(TAG, "POPUP IDPASS END");
            showEndPopup(this);
        } else if (GooglePlayServicesChecker.checkPlayServices(this)) {
            checkVersion();
        }
    }

    private void setRandomIllustration() {
        // nextInt(2) returns 0 or 1, so each of the two illustrations is picked with equal chance.
        int value = new Random().nextInt(2);
        if (value == 0) {
            splashscreen.setImageResource(R.drawable.illu_girl_img);
        } else {
            splashscreen.setImageResource(R.drawable.illu_man_img);
        }
    }

    private void showAppVersion() {
        // The label is a fixed string inserted into the app_version format resource, not read from
        // the package info.
        String appVersion = "6.3.0";
        appVersionText.setText(getString(R.string.app_version, appVersion));
    }

    private void checkVersion() {
        // Results are observed on the main thread because every branch shows a dialog or
        // navigates.
        appService.checkVersion(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The response may arrive after onStop. In that case it is ignored
                            // entirely, including the store URL, and the check runs again on onStart.
                            if (resumed) {
                                // The store URL is saved before the switch, so it is kept for
                                // every status, not only for the update cases.
                                urlStore.setUrlStore(response.getStoreUrl());
                                // UPDATE offers an optional update, NEW forces one, and any other
                                // status continues straight to synchronization.
                                switch (response.getVersionStatus()) {
                                    case UPDATE:
                                        showUpdateDialog(this, response.getStoreUrl());
                                        break;
                                    case NEW:
                                        showForceUpdateDialog(this, response.getStoreUrl());
                                        break;
                                    default:
                                        goToNextScreen();
                                }
                            } else {
                                versionCheckDropped = true;
                            }
                        },
                        throwable -> {
                            // A failed check is handled like an up-to-date result: the user moves
                            // on if the screen is started, otherwise the check is deferred.
                            Log.i(TAG, "checkVersion: error");
                            if (resumed) {
                                goToNextScreen();
                            } else {
                                versionCheckDropped = true;
                            }
                        });
    }

    /**
     * Every exit from this dialog leads somewhere: Cancel and a back-press cancel both continue to
     * synchronization, while Update opens the store URL and closes the splash screen.
     */
    private void showUpdateDialog(Context ctx, String url) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setMessage(R.string.ask_update)
                .setTitle(R.string.app_name)
                .setNegativeButton(R.string.CANCEL, (dialog, which) -> {
                    dialog.dismiss();
                    goToNextScreen();
                })
                .setPositiveButton(R.string.update, (dialog, id) -> {
                    final Uri marketUri = Uri.parse(url);
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
                    dialog.dismiss();
                    // The check lets the dialog be reused with a non-Activity context; from this
                    // class ctx is always the activity itself.
                    if (ctx instanceof Activity) {
                        ((Activity) ctx).finish();
                    }
                })
                .setOnCancelListener(dialog -> {
                    dialog.dismiss();
                    // Without this listener, dismissing the dialog with back would leave the user
                    // stuck on the splash screen.
                    goToNextScreen();
                });
        alertDialog.create().show();
    }

    /**
     * The popup is not cancellable and its only button opens a link without dismissing, so the
     * user can never get past this screen.
     */
    private void showEndPopup(Context ctx) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setMessage(R.string.end_idpass)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton(R.string.order_button, null);

        AlertDialog endDialog = alertDialog.create();
        // The button is fetched in onShow because AlertDialog buttons exist only once the dialog
        // is shown.
        endDialog.setOnShowListener(dialog -> {

            Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            // Replacing the button's own click handling stops the default dismissal, so the popup
            // stays open after the link is opened.
            positiveButton.setOnClickListener(v -> {
                final Uri marketUri = Uri.parse(getString(R.string.url_idcab));
                startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            });
        });
        endDialog.show();
    }

    private void goToNextScreen() {
        appService.synchronize(this)
                .subscribe(s -> {
                    // Routing through the deep-link router needs a registered router and a launch
                    // intent that carries extras or data; every other case goes home.
                    if (DeepLinkActivity.getDeepLinkRouter() != null && getIntent() != null && (getIntent().getExtras() != null || getIntent().getData() != null)) {
                        DeepLinkActivity.getDeepLinkRouter().route(SplashScreenActivity.this);
                    } else {
                        navigateToHome("LAUNCH_IMMINENT_ORDER", true);
                    }
                }, throwable -> {
                    Log.w(TAG, "goCheckConnexion: error authentification", throwable);
                    // FIRST_RUN_TUTORIAL selects the pager tutorial until TutorialFirstActivity
                    // clears it; after that, failed synchronizations lead to the plain tutorial.
                    if (PreferenceFlag.FIRST_RUN_TUTORIAL.getBoolean(SplashScreenActivity.this)) {
                        navigateToTutorialFirst();
                    } else {
                        navigateToTutorial();
                    }
                });
    }

    /**
     * Unlike showUpdateDialog, this dialog has no cancel button and cannot be cancelled, so the
     * only way out is opening the store URL.
     */
    private void showForceUpdateDialog(final Context ctx, final String url) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        alertDialog.setMessage(R.string.force_update)
                .setTitle(R.string.app_name)
                .setPositiveButton(R.string.update, (dialog, id) -> {
                    final Uri marketUri = Uri.parse(url);
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
                    dialog.dismiss();
                    if (ctx instanceof Activity) {
                        ((Activity) ctx).finish();
                    }
                })
                .setCancelable(false);
        alertDialog.create().show();
    }

    @Override
    protected ScreenPage getScreenInfo() {
        return ScreenPage.SPLASHSCREEN;
    }

    @Override
    protected void onStart() {
        super.onStart();
        resumed = true;
        // The flag is cleared before the check restarts, so a single dropped result causes one
        // retry; a new drop sets it again.
        if (versionCheckDropped) {
            versionCheckDropped = false;
            checkVersion();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here on, version results are deferred instead of showing dialogs on a stopped
        // activity.
        resumed = false;
    }
}
