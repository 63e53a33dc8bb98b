/*
 * A dialog fragment, shown full screen when built through applyFullScreen, that lists the user's
 * upcoming orders. onCreateDialog inflates the layout into the inherited modalContainer, injects
 * ordersService through the application component and binds the views. Each onResume calls
 * loadOrders, which shows the loading indicator and subscribes to the service. The result is
 * delivered on the main thread to showOrders, which either fills the list or shows the empty view.
 * onPause disposes a request that is still running and hides the indicator, so a paused screen
 * never keeps a pending callback or a stuck spinner.
 */
package com.quavinia.idpass.ui._3_home._3_orders;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.orders.FinishedOrdersService;
import com.quavinia.idpass.ui.adapters.order.OrderAdapter;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment;
import com.quavinia.idpass.ui.components.navigation.NavBar;
import com.quavinia.idpass.ws.model.Order;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ModalListOrdersFragment extends MainDialogFragment {

    private static final String TAG = ModalListOrdersFragment.class.getSimpleName();

    @BindView(R.id.no_order_view)
    protected
    RelativeLayout noOrderView;

    @BindView(R.id.navbartitle)
    protected
    NavBar navBar;

    @BindView(R.id.order_list)
    protected
    StickyListHeadersListView stickyListHeadersListView;

    protected FinishedOrdersService ordersService;

    private List<Order> orders;

    private Disposable ordersDisposable;

    public ModalListOrdersFragment() {
    }

    /**
     * Creates an instance with the inherited fullScreen flag set before the dialog is built; the
     * public constructor leaves the flag at its default.
     */
    public static ModalListOrdersFragment applyFullScreen() {
        ModalListOrdersFragment f = new ModalListOrdersFragment();
        f.fullScreen = true;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout is inflated without a parent and attached to modalContainer below, so the
        // bound views only exist once that view is built.
        View v = inflater.inflate(R.layout.fragment_list_orders, null);

        ((IdPassApplication) getActivity().getApplication())
                .getComponent()
                .inject(this);

        modalContainer.addView(v);
        // Fills the @BindView fields through the generated binding; they stay null until this
        // runs, so showOrders must not be reached earlier.
        ButterKnife.bind(this, v);

        ((BaseActivity) getActivity()).trackScreen(ScreenPage.MENU_ORDER);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    @Override
    public void onPause() {
        // Only a request still in flight is disposed; a completed one has already hidden the
        // loading indicator in its callback.
        if (ordersDisposable != null && !ordersDisposable.isDisposed()) {
            ordersDisposable.dispose();
            ((BaseActivity) getContext()).hideLoading();
        }
        super.onPause();
    }

    private void loadOrders() {
        ((BaseActivity) getContext()).showLoading();
        // The injection in onCreateDialog must run before this dereferences ordersService.
        // observeOn moves both callbacks to the main thread so they can touch views.
        ordersDisposable = ordersService.getXFirstFinishedOrders(getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (GetOrdersOutput obj) -> {
                            showOrders(obj);
                            ((BaseActivity) getContext()).hideLoading();
                        },
                        (Throwable e) -> {
                            // On failure only the indicator is hidden; the list and empty view
                            // keep whatever state they already had.
                            Log.e(TAG, "init", e);
                            ((BaseActivity) getContext()).hideLoading();
                        });
    }

    private void showOrders(GetOrdersOutput source) {
        orders = OrderUtils.toOrderList(source);

        // The empty check runs before filtering. If 4 orders arrive and all are past, the list is
        // shown with an empty adapter rather than the empty view.
        if (orders.isEmpty()) {
            showEmptyState();
        } else {
            // The count uses the unfiltered size: with 5 orders of which 2 are upcoming, the nav
            // bar shows "5" while the list holds 2.
            updateOrderCount();

            // filterUpcoming also sorts the unfiltered list in place before returning a new list.
            orders = OrderUtils.filterUpcoming(orders, getContext());

            OrderAdapter adapter = new OrderAdapter(getContext(), orders);
            stickyListHeadersListView.setAdapter(adapter);
            stickyListHeadersListView.setVisibility(View.VISIBLE);
            noOrderView.setVisibility(View.GONE);
        }
    }

    private void showEmptyState() {
        stickyListHeadersListView.setVisibility(View.GONE);
        noOrderView.setVisibility(View.VISIBLE);
    }

    private void updateOrderCount() {
        navBar.setCountOrders(String.valueOf(orders.size()));
    }

}
