/*
 * Lists the reservation paths, each with a title, a fragment built once when the enum is
 * initialised, and a pair of icon drawables for the selected and normal look. Constants created
 * with the five-argument constructor register themselves by index in a SparseArray, but UNKNOWN
 * does not. As a result getCount counts only the three real paths, and getByPosition falls back to
 * UNKNOWN for any other index, e.g. -1 or 3.
 */
package com.quavinia.idpass.ui.adapters.reservation;

import android.util.SparseArray;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui._4_reservation.driver.ReservationDriverFragment;
import com.quavinia.idpass.ui._4_reservation.ector.ReservationEctorFragment;
import com.quavinia.idpass.ui._4_reservation.location.ReservationLocationFragment;
import com.quavinia.idpass.ui.components.BaseFragment;

import java.util.ArrayList;

public enum  ReservationPath {

    UNKNOWN         (-1, "Unknown", ReservationDriverFragment.newInstance(), false, 0, 0),
    VEHICULE_LOC    (0, "Véhicule de location", ReservationLocationFragment.newInstance(), R.drawable.ico_loc, R.drawable.ico_loc_bleu),
    CHAUFFEUR       (1, "Chauffeur", ReservationDriverFragment.newInstance(), R.drawable.ico_berline, R.drawable.ico_berline_bleu),
    PARKING         (2, "Parking voiturier", ReservationEctorFragment.newInstance(), R.drawable.ico_parking, R.drawable.ico_voiturier_bleu);
    ;

    /**
     * typesByIndex maps indexes to ReservationPath.
     */
    private static class ReservationTypeIndex {

        /**
         * map for faster lookup
         */
        private static SparseArray<ReservationPath> typesByIndex = new SparseArray<>();
    }

    /**
     * Returns the fragment instances held by the constants in index order 0 to 2, so repeated
     * calls hand back the same objects.
     */
    public static ArrayList<BaseFragment> getList(){
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(ReservationPath.getByPosition(0).getFragment());
        list.add(ReservationPath.getByPosition(1).getFragment());
        list.add(ReservationPath.getByPosition(2).getFragment());
        return list;
    }

    private final int index;
    private final BaseFragment fragment;
    private final String title;
    private final int pictoSelected;
    private final int picto;

    ReservationPath(int index, String title, BaseFragment fragment, boolean register, final int pictoSelected, final int picto){
        this.index = index;
        this.title = title;
        this.fragment = fragment;
        this.pictoSelected = pictoSelected;
        this.picto = picto;

        // The map lives in a nested holder class because an enum constructor cannot read the
        // enum's own static fields, which are initialised only after every constant; the holder is
        // initialised on its first use here.
        if (register) {
            ReservationTypeIndex.typesByIndex.put(index, this);
        }
    }

    ReservationPath(int index, String title, BaseFragment fragment, final int pictoSelected, final int picto) {
        this(index, title, fragment, true, pictoSelected, picto);
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public String getTitle(){
        return title;
    }

    public int getIndex() {
        return index;
    }

    public int getPicto() {
        return picto;
    }

    public int getPictoSelected() {
        return pictoSelected;
    }

    public static ReservationPath getByPosition(int index) {
        return ReservationTypeIndex.typesByIndex.get(index, UNKNOWN);
    }

    public static int getCount(){
        return ReservationTypeIndex.typesByIndex.size();
    }
}
