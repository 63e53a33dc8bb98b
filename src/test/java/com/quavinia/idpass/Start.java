package com.quavinia.idpass;

import android.app.Dialog;
import android.content.Intent;

import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way a phone would, under its host Robolectric: the application class and the
 * launcher SplashScreenActivity, against the backend stand-in on 127.0.0.1; prints what the screen
 * shows. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        System.out.println("Backend stand-in: " + TestSupport.backend().getBaseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        TestSupport.await(() -> true);
        System.out.println("== Screen: " + splash.getClass().getSimpleName());
        for (String text : TestSupport.texts(splash.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog over it:");
            for (String text : TestSupport.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }
}
