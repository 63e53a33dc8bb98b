/*
 * Connects a ResultActivity to its layout. The constructor looks up the pager, indicator and nav
 * bar into the activity's fields and wires the back button to onCustomBackClick, and unbind undoes
 * each of these. The findRequired lookups throw when an id is missing or holds the wrong view
 * type, so layout changes must keep these ids and types.
 */
package com.quavinia.idpass.ui._4_reservation.driver.result;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.navigation.NavBar;

import me.relex.circleindicator.CircleIndicator;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View backButton;

    public ResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.vehicleTypePager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vehicleTypePager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.navbartitle, "field 'navBar'", NavBar.class);
        backButton =  Utils.findRequiredView(source, R.id.back_btn, "method 'onCustomBackClick'");
        // The debouncing listener drops a second click that arrives before the next frame, so a
        // fast double tap calls onCustomBackClick once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomBackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vehicleTypePager = null;
        target.indicator = null;
        target.navBar = null;
        backButton.setOnClickListener(null);
        backButton = null;
        this.target = null;
    }
}
