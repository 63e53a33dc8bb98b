/*
 * Reads the user's orders from OrdersApi in two ways. The current-plus-finished query goes
 * straight to the API. The first-finished query saves every successful response through
 * FinishedOrdersModelHandler and, when the request fails, returns the last saved copy, or an empty
 * output when nothing is saved.
 */
package com.quavinia.idpass.orders;

import android.content.Context;

import com.quavinia.idpass.model.orders.FinishedOrdersModel;
import com.quavinia.idpass.model.orders.FinishedOrdersModelHandler;
import com.quavinia.idpass.ws.api.OrdersApi;
import com.quavinia.idpass.ws.model.inoutput.GetOrdersOutput;
import com.quavinia.idpass.ws.model.inoutput.SearchOrdersInput;
import com.quavinia.idpass.ws.model.inoutput.dto.GetOrdersInput;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

public class FinishedOrdersService {

    private final OrdersApi api;
    private final FinishedOrdersModelHandler ordersHandler;

    public FinishedOrdersService(OrdersApi api, FinishedOrdersModelHandler ordersHandler) {
        this.api = api;
        this.ordersHandler = ordersHandler;
    }

    public Single<GetOrdersOutput> getCurrentAndXFinishedOrders(Context context) {
        SearchOrdersInput searchOrdersInput = new SearchOrdersInput();
        searchOrdersInput.setOrderType(GetOrdersInput.OrderType.CURRENT_AND_X_FINISHED);
        // Only the "idcab" partner is requested here, whereas getXFirstFinishedOrders asks for
        // both "idcab" and "ector".
        searchOrdersInput.setPartners(Arrays.asList("idcab"));

        return api.searchOrders(context, searchOrdersInput);
    }

    public Single<GetOrdersOutput> getXFirstFinishedOrders(Context context) {
        SearchOrdersInput searchOrdersInput = new SearchOrdersInput();
        searchOrdersInput.setOrderType(GetOrdersInput.OrderType.X_FIRST_FINISHED);
        searchOrdersInput.setPartners(Arrays.asList("idcab", "ector"));

        // loadCachedFinishedOrders() runs only when the request fails, so the fallback holds the
        // orders saved by an earlier call.
        return api.searchOrders(context, searchOrdersInput).doOnSuccess((Consumer<GetOrdersOutput>) getOrdersOutput -> {
            saveFinishedOrders(getOrdersOutput);
        }).onErrorReturn(throwable -> loadCachedFinishedOrders());
    }

    private void saveFinishedOrders(GetOrdersOutput getOrdersOutput) {
        // The save is subscribed without a callback and runs on its own, so the response is
        // emitted without waiting for it to be stored.
        ordersHandler.updateFinishedOrdersModel(getOrdersOutput).subscribe();
    }

    public GetOrdersOutput loadCachedFinishedOrders() {
        // blockingGet holds the calling thread until the stored model is read. In
        // getXFirstFinishedOrders that is the thread that delivered the error.
        final FinishedOrdersModel finishedOrdersModel = ordersHandler.getFinishedOrders().blockingGet();
        // An empty GetOrdersOutput is returned when no model or no stored output exists, so
        // callers never get null from this method.
        return (finishedOrdersModel != null && finishedOrdersModel.getGetOrdersOutput() != null) ? finishedOrdersModel.getGetOrdersOutput() : new GetOrdersOutput();
    }
}
