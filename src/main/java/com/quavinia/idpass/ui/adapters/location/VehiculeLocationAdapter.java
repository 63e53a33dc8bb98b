/*
 * Lists LocationOption entries in a RecyclerView using a plainly inflated layout rather than data
 * binding. Each holder binds its own views and click handling when it is created. On every bind
 * the adapter gives the holder the option at that position and the shared listener, so a tap
 * reports the option currently shown.
 */
package com.quavinia.idpass.ui.adapters.location;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavinia.idpass.R;

import java.util.List;

public class VehiculeLocationAdapter extends RecyclerView.Adapter {

    private final List<LocationOption> locations;
    private final VehiculeLocationListener listener;

    public VehiculeLocationAdapter(List<LocationOption> locations, VehiculeLocationListener listener) {
        this.locations = locations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLocationViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((VehiculeLocationViewHolder) holder, position);
    }

    /**
     * The view type is not read, and every row uses vehicule_location_item_view.
     */
    public com.quavinia.idpass.ui.adapters.location.VehiculeLocationViewHolder createLocationViewHolder(
            final ViewGroup parent, final int i) {
        final View onView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicule_location_item_view, parent, false);
        com.quavinia.idpass.ui.adapters.location.VehiculeLocationViewHolder holder = new com.quavinia.idpass.ui.adapters.location.VehiculeLocationViewHolder(
                onView);
        return holder;
    }

    public void bindViewHolder(
            com.quavinia.idpass.ui.adapters.location.VehiculeLocationViewHolder holder, int i) {
        // Both calls run on each bind because a recycled holder keeps its previous option until it
        // is replaced.
        holder.bindLocation(locations.get(i));
        holder.setListener(listener);
    }
}
