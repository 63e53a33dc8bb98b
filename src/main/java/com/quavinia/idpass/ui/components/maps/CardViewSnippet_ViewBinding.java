/*
 * Gives a CardViewSnippet its seven view fields from the source view and wires the reserve and
 * close views to goToServicePage and closeCardView through debouncing click listeners. Those two
 * clickable views are kept in fields so that unbind can remove their listeners before it clears
 * every reference. unbind may run only once per binding.
 */
package com.quavinia.idpass.ui.components.maps;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class CardViewSnippet_ViewBinding<T extends CardViewSnippet> implements Unbinder {
    protected T target;

    private View reserveServiceView;
    private View closeView;

    public CardViewSnippet_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.typeStation = Utils.findRequiredViewAsType(source, R.id.type_station, "field 'typeStation'", TextView.class);
        target.nameStation = Utils.findRequiredViewAsType(source, R.id.name_station, "field 'nameStation'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
        target.pictoDistanceImage = Utils.findRequiredViewAsType(source, R.id.picto_distance, "field 'pictoDistanceImage'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTextView'", TextView.class);
        // The lookup is split into findRequiredView and castView because the uncast view is kept
        // as well, to carry the click listener.
        view = Utils.findRequiredView(source, R.id.reserve_service, "field 'validateBtn' and method 'goToServicePage'");
        target.validateBtn = Utils.castView(view, R.id.reserve_service, "field 'validateBtn'", TextView.class);
        reserveServiceView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks until its posted reset runs, so a
        // quick double tap calls goToServicePage once.
        reserveServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToServicePage(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'closeBtn' and method 'closeCardView'");
        target.closeBtn = Utils.castView(view, R.id.close, "field 'closeBtn'", Button.class);
        closeView = view;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeCardView();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typeStation = null;
        target.nameStation = null;
        target.distanceTextView = null;
        target.pictoDistanceImage = null;
        target.timeTextView = null;
        target.validateBtn = null;
        target.closeBtn = null;

        // Each anonymous listener captures target, so clearing the listeners stops the views from
        // reaching the card after unbind.
        reserveServiceView.setOnClickListener(null);
        reserveServiceView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
