/*
 * Row holder for one location option. Butter Knife binds the title and subtitle views once at
 * creation, and the holder registers itself as the row's click handler. Each bind replaces the
 * shown option, and a tap forwards the last bound option to the listener.
 */
package com.quavinia.idpass.ui.adapters.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;

public class VehiculeLocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.vehicule_location_title)
    TextView title;

    @BindView(R.id.vehicule_location_subtitle)
    TextView subtitle;

    private LocationOption location;

    private VehiculeLocationListener listener;

    public VehiculeLocationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bindLocation(LocationOption location) {
        this.location = location;
        title.setText(location.getTitle());
        subtitle.setText(location.getSubtitle());
    }

    public void setListener(VehiculeLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener must be set before the first tap, and the adapter sets it on every bind.
        listener.onLocationSelected(location);
    }
}
