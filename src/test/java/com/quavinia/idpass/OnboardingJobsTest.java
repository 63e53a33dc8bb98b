package com.quavinia.idpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.quavinia.idpass.ui._0_splashscreen.SplashScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-7: start, onboarding, deep links, admin screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    @BeforeClass
    public static void backend() {
        TestSupport.backend();
    }

    /** Job 1: the launcher shows its version and, past the end date, only the end-of-service popup. */
    @Test
    public void startShowsTheEndOfServicePopup() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(splash.getString(R.string.app_version, "6.3.0"),
                ((TextView) splash.findViewById(R.id.app_version_text)).getText().toString());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(TestSupport.texts(popup.getWindow().getDecorView()).contains(splash.getString(R.string.end_idpass)));
        popup.findViewById(android.R.id.button1).performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Uri.parse(splash.getString(R.string.url_idcab)), opened.getData());
        assertTrue("the popup stays", popup.isShowing());
    }
}
