/*
 * Wraps the partner orders reached through getEctor, getWatt and getIdcab of OrderBundle, and lets
 * lists of them be sorted and parcelled. Sorting is by date, newest first, using the getIdcab
 * pick-up time or the getEctor arrival date. The parcel holds the three parts in getEctor,
 * getWatt, getIdcab order, each possibly null.
 */
package com.quavinia.idpass.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ws.model.base.OrderBundle;

public class Order extends OrderBundle implements Parcelable, Comparable<Order> {

    /**
     * Delegates to compareOrders, so Collections.sort on a list of orders puts the latest date
     * first.
     */
    @Override
    public int compareTo(Order order) {
        return compareOrders(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same three values in the same order.
        dest.writeParcelable(getEctor(), flags);
        dest.writeParcelable(getWatt(), flags);
        dest.writeParcelable(getIdcab(), flags);
    }

    public Order() {
    }

    protected Order(Parcel in) {
        setEctor((EctorOrder) in.readParcelable(EctorOrder.class.getClassLoader()));
        setWatt((WattmobileOrder) in.readParcelable(WattmobileOrder.class.getClassLoader()));
        setIdcab((IdcabOrder) in.readParcelable(IdcabOrder.class.getClassLoader()));
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    // Ordre décroissant des dates
    public int compareOrders(Order otherOrder){

        // Stays 0, meaning equal, when no branch matches, such as an order carrying only a getWatt
        // part, or when either date is null. On each side the getIdcab part is preferred over the
        // getEctor part, because the getIdcab checks come first.
        int result = 0;
        if (getIdcab()!=null && otherOrder.getIdcab()!=null){
            if (otherOrder.getIdcab().getPickUp().getTime()!=null &&
                    getIdcab().getPickUp().getTime()!=null){
                // The other order's date is the receiver, which reverses natural order. If this
                // pick-up is at 10:00 and the other's is at 12:00, the result is positive, so this
                // order sorts after the later one.
                result = otherOrder.getIdcab().getPickUp().getTime().compareTo(
                         getIdcab().getPickUp().getTime());
            }
        } else if (getIdcab()!=null && otherOrder.getEctor()!=null){
            if (otherOrder.getEctor().getArrivalDate()!=null &&
                    getIdcab().getPickUp().getTime()!=null){
                result = otherOrder.getEctor().getArrivalDate().compareTo(
                        getIdcab().getPickUp().getTime());
            }
        } else if (getEctor()!=null && otherOrder.getIdcab()!=null){
            if (otherOrder.getIdcab().getPickUp().getTime()!=null &&
                    getEctor().getArrivalDate()!=null){
                result = otherOrder.getIdcab().getPickUp().getTime().compareTo(
                        getEctor().getArrivalDate());
            }
        } else if (getEctor()!=null && otherOrder.getEctor()!=null){
            if (otherOrder.getEctor().getArrivalDate()!=null &&
                    getEctor().getArrivalDate()!=null){
                result = otherOrder.getEctor().getArrivalDate().compareTo(
                        getEctor().getArrivalDate());
            }
        }
        return result;
    }
}
