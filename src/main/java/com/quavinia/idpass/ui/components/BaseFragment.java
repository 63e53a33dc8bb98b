/*
 * Base class for the app's fragments. It reports the fragment's screen to analytics once its view
 * is created and forwards tracking and keyboard calls to the hosting BaseActivity. Tracking calls
 * do nothing when the host is another kind of activity. It also releases a subclass's view binding
 * when the view is destroyed.
 */
package com.quavinia.idpass.ui.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Subclasses store their binding here. It is released in onDestroyView so that views of a
     * destroyed layout are not kept.
     */
    protected Unbinder unbinder = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getScreenInfo() != null) {
            trackScreen(getScreenInfo());
        }
    }

    public void trackEvent(AnalyticsEvent event) {
        trackEvent(event.getCategorie(), event.getAction());
    }

    protected void trackScreen(ScreenPage screen) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).trackScreen(screen);
        }
    }

    protected void trackEvent(String category, String action) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).trackEvent(category, action);
        }
    }

    protected ScreenPage getScreenInfo() {
        return null;
    }

    public void hideKeyboard() {
        // Unlike the tracking helpers, this casts without a type check, so the host must be a
        // BaseActivity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideKeyboard();
        }
    }

    /**
     * BaseActivity.replaceFragment uses this as the back stack entry name. The hash code tells
     * apart instances of the same class.
     */
    public String getUniqueTag() {
        // Get class name + hashcode
        return getClass().getName() + " " + hashCode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected boolean isDetachedOrNoActivity() {
        // Subclasses can use this to skip UI work once the fragment is detached or has no host
        // activity.
        return isDetached() || getActivity() == null;
    }
}
