/*
 * ButterKnife binding for MapFragment: the constructor writes the view with id map into mapView,
 * and unbind clears that field and drops the fragment.
 */
package com.quavinia.idpass.ui._3_home._0_map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.quavinia.idpass.R;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
	protected T target;

	public MapFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mapView = null;

		this.target = null;
	}
}
