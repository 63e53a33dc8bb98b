/*
 * Binds locationRecyclerView from the inflated view by id and clears it on unbind. Target is
 * nulled after the first unbind, so a second one throws.
 */
package com.quavinia.idpass.ui._4_reservation.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationLocationFragment_ViewBinding<T extends ReservationLocationFragment>
		implements Unbinder {

	protected T target;

	public ReservationLocationFragment_ViewBinding(T target, View source) {
		this.target = target;

		// If the layout lacks a RecyclerView with this id, this fails immediately instead of
		// leaving the field null.
		target.locationRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_list,
				"field 'locationRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.locationRecyclerView = null;

		this.target = null;
	}
}
