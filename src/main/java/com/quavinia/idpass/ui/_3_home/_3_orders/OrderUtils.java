package com.quavinia.idpass.ui._3_home._3_orders;

import android.content.Context;
import android.util.Log;

import com.google.common.base.Strings;
import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.PartnerType;
import com.quavinia.idpass.ws.model.Order;
import com.quavinia.idpass.ws.model.PartnerOrders;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Static methods to get the orders from WS in ListOrders form
 */
public class OrderUtils {

    private static final String TAG = OrderUtils.class.getName();

    /**
     * Convert GetOrdersOutput to a List of Orders by eliminating the PartnerOrders object.
     * Only IDCAB and ECTOR partners are kept.
     *
     * @param obj the source data (no null check!!!)
     * @return the orders inside obj
     */
    public static List<Order> toOrderList(GetOrdersOutput obj) {
        // The output keeps the partner order, and within each partner that partner's own order
        // sequence.
        List<Order> list = new ArrayList<>();

        for (PartnerOrders p : obj.getOrders()) {
            // Partner names ("idcab", "ector") are upper-cased and mapped to the enum. Anything but
            // IDCAB or ECTOR is logged and dropped.
            PartnerType partner = PartnerType.getPartnerEnum(Strings.nullToEmpty(p.getName()).toUpperCase());
            switch (partner) {
                case IDCAB:
                case ECTOR:
                    list.addAll(p.getOrders());
                    break;
                default:
                    Log.i(TAG, "getListOrdersFromWS : " + p.getName() + " - partenaire non g\u00e9r\u00e9");
            }
        }

        return list;
    }

    /**
     * Sort the given list and keep only the orders dated after the date_order resource
     *
     * @param orders   the source data (no null check!!!), sorted in place
     * @param context  app context
     * @return the orders from the source data dated after the date_order resource
     */
    public static List<Order> filterUpcoming(List<Order> orders, Context context) {
        // Sorts the caller's list in place by Order's natural ordering, so the result comes out in
        // that order too.
        Collections.sort(orders);

        List<Order> filtered = new ArrayList<>();

        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
        // The cutoff comes from the date_order string resource, parsed as day/month/four-digit
        // year at midnight. A malformed value makes Joda throw.
        DateTime today = formatter.parseDateTime(context.getString(R.string.date_order));

        for (Order o : orders) {
            // Driver (idcab) orders are judged by the pick-up time, others by the valet (ector)
            // departure date. isAfter is strict, so a departure exactly at the cutoff is
            // dropped.
            if (o.getIdcab() != null) {
                if (o.getIdcab().getPickUp() != null && o.getIdcab().getPickUp().getTime() != null && o.getIdcab().getPickUp().getTime().isAfter(today)) {
                    filtered.add(o);
                }
            } else {
                if (o.getEctor() != null && o.getEctor().getDepartureDate().isAfter(today)) {
                    filtered.add(o);
                }
            }
        }

        return filtered;
    }

    /**
     * Keep only the first order for each booking reference; orders without a booking are dropped
     * @param orders   the source data (no null check!!!), sorted in place
     * @param context  app context
     * @return only uniques orders from the source data
     */
    public static List<Order> removeDuplicates(List<Order> orders, Context context) {
        // Sorting first means the order kept for each reference is the first in natural order.
        Collections.sort(orders);

        List<Order> filtered = new ArrayList<>();
        Map<Object, Order> duplicateCheckMap = new HashMap<>();

        for (Order o : orders) {
            if (o.getIdcab() != null) {
                // Reference values are compared with equals and hashCode. An order whose reference
                // was already seen is skipped.
                if (duplicateCheckMap.get(o.getIdcab().getRefOrder()) == null){
                    filtered.add(o);
                    duplicateCheckMap.put(o.getIdcab().getRefOrder(), o);
                }
            }
        }
        return filtered;
    }
}
