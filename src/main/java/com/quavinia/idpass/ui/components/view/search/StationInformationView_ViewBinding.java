/*
 * Fills a StationInformationView's four view fields from its layout by id, and routes taps on
 * container_station to onStationClick through a debouncing listener. The clicked container is kept
 * so unbind can remove its listener. unbind then nulls the target and its fields, and a second
 * unbind throws IllegalStateException.
 */
package com.quavinia.idpass.ui.components.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class StationInformationView_ViewBinding<T extends StationInformationView> implements Unbinder {

    protected T target;

    private View stationContainerView;

    public StationInformationView_ViewBinding(T target, View view) {
        this.target = target;

        target.infoStationText = Utils.findRequiredViewAsType(view, R.id.info_station, "field 'infoStationText'", TextView.class);
        target.iconStation = Utils.findRequiredViewAsType(view, R.id.icon_station, "field 'iconStation'", ImageView.class);
        target.iconToggle = Utils.findRequiredViewAsType(view, R.id.icon_toggle, "field 'iconToggle'", ImageView.class);
        target.spotLayout = Utils.findRequiredViewAsType(view, R.id.container_spot, "field 'spotLayout'", LinearLayout.class);
        // container_station is only a click source, not a field, so it is the one view kept here
        // for unbind.
        view = Utils.findRequiredView(view, R.id.container_station, "method 'onStationClick'");
        this.stationContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStationClick();
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t != null) {
            // target is cleared first, so a repeated call finds null and takes the throwing
            // branch.
            this.target = null;
            t.infoStationText = null;
            t.iconStation = null;
            t.iconToggle = null;
            t.spotLayout = null;
            this.stationContainerView.setOnClickListener(null);
            this.stationContainerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
