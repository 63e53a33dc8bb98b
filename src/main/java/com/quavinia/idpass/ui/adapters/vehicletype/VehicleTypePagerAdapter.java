/*
 * Feeds vehicle type cards to a ViewPager for ResultActivity. addItem appends a VehicleTypeItem
 * together with a null slot in cardViews, which keeps both lists the same length. instantiateItem
 * builds a VehicleTypeView and records its CardView in that slot, and destroyItem empties the slot
 * again. The elevation read from a card is cached and used to size each card's maximum elevation.
 */
package com.quavinia.idpass.ui.adapters.vehicletype;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui._4_reservation.driver.result.ResultActivity;

import java.util.ArrayList;
import java.util.List;

public class VehicleTypePagerAdapter extends PagerAdapter {


    private List<VehicleTypeItem> items;
    /**
     * Parallel to items by position. An entry is null while its page is not instantiated.
     */
    private List<CardView> cardViews;
    private ResultActivity activity;
    private float cardElevation;

    public VehicleTypePagerAdapter(ResultActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.cardViews = new ArrayList<>();
    }

    public void addItem(VehicleTypeItem item) {
        cardViews.add(null);
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.fragment_vehicle_type_item, null);
        final VehicleTypeView vehicleTypeView = new VehicleTypeView(activity);
        vehicleTypeView.setClipChildren(false);
        vehicleTypeView.setVehicleTypeItem(items.get(position));
        container.addView(vehicleTypeView);

        CardView cardView = (CardView) vehicleTypeView.findViewById(R.id.vehicleTypeView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setClipToPadding(false);
            cardView.setClipToOutline(false);
        }

        // Zero means not yet read, so the base comes from the first card whose elevation is
        // nonzero. For example, an elevation of 2 gives a maximum of 16.
        if (cardElevation == 0) {
            cardElevation = cardView.getCardElevation();
        }
        // Let the card rise up to 8 times its initial elevation
        cardView.setMaxCardElevation(cardElevation * 8);
        // This is set rather than add because addItem already created the slot. So position must
        // be below the number of items added.
        cardViews.set(position, cardView);

        return vehicleTypeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        cardViews.set(position, null);
    }
}
