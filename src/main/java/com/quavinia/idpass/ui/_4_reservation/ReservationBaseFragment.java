/*
 * Base for the reservation page fragments, holding an Unbinder slot and a Parcelable that stays
 * null until setParcelable is called.
 */
package com.quavinia.idpass.ui._4_reservation;

import android.os.Parcelable;

import butterknife.Unbinder;

import com.quavinia.idpass.ui.components.BaseFragment;

/**
 * ReservationBaseFragment Fragment super class for reservation fragments
 */

public class ReservationBaseFragment extends BaseFragment {

    protected Unbinder unbinder2;
    protected Parcelable parcelable = null;

    public void setParcelable(Parcelable parcelable) {
        this.parcelable = parcelable;
    }


}
