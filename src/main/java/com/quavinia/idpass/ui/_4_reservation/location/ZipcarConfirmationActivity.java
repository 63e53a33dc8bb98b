/*
 * Shows a confirmation screen whose button text and helper text change when a given package is
 * installed on the device. The check runs once in onCreate after the views are bound, the back
 * button closes the screen, and onDestroy releases the bindings.
 */
package com.quavinia.idpass.ui._4_reservation.location;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.BaseActivity;

public class ZipcarConfirmationActivity
    extends BaseActivity {

    private static final String TAG = ZipcarConfirmationActivity.class.getSimpleName();

    @BindView(R.id.main_button)
    TextView mainButton;
    @BindView(R.id.additional_text)
    TextView additionalText;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zipcar_confirmation);
        unbinder = ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it writes to mainButton and additionalText.
        getTracker();
    }

    private void getTracker() {
        // When the package is missing, the button text and visible helper text stay as the layout
        // inflated them.
        boolean appInstalled = isAppInstalled("com.zc.android");
        if (appInstalled) {
            mainButton.setText(R.string.zipcar_confirmation_reserver);
            additionalText.setVisibility(View.GONE);
        }
    }

    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            // The returned info is discarded: only whether getPackageInfo throws
            // NameNotFoundException decides the result.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "appInstalledOrNot: not installed");
            installed = false;
        }
        return installed;
    }

    @OnClick(R.id.back_btn)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields and removes the back-button listener.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
