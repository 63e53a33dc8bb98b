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

        // A booking takes precedence over a ticket; with neither, the row is left unfilled.
        if (orders.get(position).getBooking() != null) {
            orderItemView.setOrderInfo(orders.get(position).getBooking());
        } else if (orders.get(position).getTicket() != null) {
            orderItemView.setOrderInfo(orders.get(position).getTicket());
        }

        return orderItemView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderTitleView titleView = new HeaderTitleView(context);
        // Booking date first, then ticket order date, otherwise an empty header title.
        String formattedMonth = orders.get(position).getBooking() != null ?
            DateFormatEnum.MONTH_YEAR.getDateTimeStringFromFormat(
                orders.get(position).getBooking().getDetails().getDate()) :
            orders.get(position).getTicket() != null ?
                DateFormatEnum.MONTH_YEAR.getDateTimeStringFromFormat(
                    orders.get(position).getTicket().getOrderDate()) : "";
        titleView.setTitleText(formattedMonth);
        return titleView;
    }

    @Override
    public long getHeaderId(int pos) {
        // Ticket is checked before booking here, the reverse of getView and getHeaderView. The id
        // is only the month number, so March of two different years both give 3 and share a header
        // when adjacent; no date gives 0.
        if (orders.get(pos).getTicket() != null) {
            return orders.get(pos).getTicket().getOrderDate().getMonthOfYear();
        } else if (orders.get(pos).getBooking() != null) {
            return orders.get(pos).getBooking().getDetails().getDate() != null ?
                orders.get(pos).getBooking().getDetails().getDate().getMonthOfYear() : 0;
        }
        return 0;
    }
}
