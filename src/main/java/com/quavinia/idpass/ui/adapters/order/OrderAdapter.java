package com.quavinia.idpass.ui.adapters.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavinia.idpass.ui.components.orders.OrderItemView;
import com.quavinia.idpass.ui.components.title.HeaderTitleView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.Order;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter used for displaying a list of orders grouped by the month of the year
 */
public class OrderAdapter
    extends BaseAdapter
    implements StickyListHeadersAdapter {

    private Context context;
    private List<Order> orders;

    public OrderAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // No row is clickable or selectable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call builds a new row view.
        OrderItemView orderItemView = new OrderItemView(context);

        // A driver order takes precedence over a valet order; with neither, the row is left unfilled.
        if (orders.get(position).getIdcab() != null) {
            orderItemView.setOrderInfo(orders.get(position).getIdcab());
        } else if (orders.get(position).getEctor() != null) {
            orderItemView.setOrderInfo(orders.get(position).getEctor());
        }

        return orderItemView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderTitleView titleView = new HeaderTitleView(context);
        // Driver order date first, then valet departure date, otherwise an empty header title.
        String formattedMonth = orders.get(position).getIdcab() != null ?
            DateFormatEnum.MONTH_YEAR.getDateTimeStringFromFormat(
                orders.get(position).getIdcab().getDate()) :
            orders.get(position).getEctor() != null ?
                DateFormatEnum.MONTH_YEAR.getDateTimeStringFromFormat(
                    orders.get(position).getEctor().getDepartureDate()) : "";
        titleView.setTitleText(formattedMonth);
        return titleView;
    }

    @Override
    public long getHeaderId(int pos) {
        // The driver order is checked before the valet order here, as in getView and getHeaderView. The id
        // is only the month number, so March of two different years both give 3 and share a header
        // when adjacent; no date gives 0.
        if (orders.get(pos).getIdcab() != null) {
            return orders.get(pos).getIdcab().getDate() != null ?
                orders.get(pos).getIdcab().getDate().getMonthOfYear() : 0;
        } else if (orders.get(pos).getEctor() != null) {
            return orders.get(pos).getEctor().getDepartureDate().getMonthOfYear();
        }
        return 0;
    }
}
