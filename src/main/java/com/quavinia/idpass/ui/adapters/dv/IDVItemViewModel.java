/*
 * Marker type that lets header and item row models share one parcelable list.
 */
package com.quavinia.idpass.ui.adapters.dv;

import android.os.Parcelable;

public interface IDVItemViewModel extends Parcelable {
}
