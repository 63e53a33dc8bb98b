/*
 * Shows the connection choice screen. On creation it checks for an active network and, if there is
 * none, shows the no-network dialog, which needs no action to close. Each of the three buttons,
 * wired by TutorialActivity_ViewBinding, logs its own analytics event and opens ConnectionActivity
 * with the matching ConnectionAction.
 */
package com.quavinia.idpass.ui._1_tutorial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.interactor.FidSynchronizer;
import com.quavinia.idpass.model.profile.ProfileModelHandler;
import com.quavinia.idpass.ui._2_connection.ConnectionActivity;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.DialogUtils;

/**
 * Tutoriel de l'application
 */

public class TutorialActivity extends BaseActivity {

    /**
     * Assigned by TutorialActivity_MembersInjector during the inject call in onCreate.
     */
    protected FidSynchronizer appService;
    protected ProfileModelHandler profileModelHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);
        // Injection runs before the layout is set, so the injected fields are ready before any
        // bound click can fire.
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        checkNetwork();
    }

    private void checkNetwork() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means no active network at all; a network that exists but is neither
        // connected nor connecting is treated the same way.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            // The dialog is only a warning: the screen stays usable, and the network is not
            // checked again after it closes.
            runOnUiThread(() -> DialogUtils.show(this,
                    DialogType.NO_NETWORK.getDialogInformations(this), new DialogActionListener() {
                        @Override
                        public void onPositive() {
                            // No action on positive
                        }
                    }));
        }
    }

    @OnClick(R.id.voyageur_btn)
    public void onClickVoyageurBtn() {
        trackEvent(AnalyticsEvent.CONNEXION_FID);
        // Each of the three buttons follows the same pattern: log its event, then navigate with
        // its own ConnectionAction.
        navigateToConnection(ConnectionActivity.ConnectionAction.GRAND_VOYAGEUR);
    }

    @OnClick(R.id.idpass_btn)
    public void onClickIdpassBtn() {
        trackEvent(AnalyticsEvent.CONNEXION_IDP);
        navigateToConnection(ConnectionActivity.ConnectionAction.IDPASS);
    }

    @OnClick(R.id.create_account_btn)
    public void onClickCreateAccount() {
        trackEvent(AnalyticsEvent.CONNEXION_CREATE);
        navigateToConnection(ConnectionActivity.ConnectionAction.CREATE_ACCOUNT);
    }

    @Override
    protected ScreenPage getScreenInfo() {
        // The screen reports itself as the connection page, not as a tutorial page.
        return ScreenPage.CONNEXION;
    }
}
