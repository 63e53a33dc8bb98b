/*
 * Handles the positive action of a dialog about an order by calling getPaymentMethods on the
 * injected PriceOptionsRepository with the order's reference. It observes the result on the main
 * thread, and on success takes an EctorRecapReservationActivity context to its home screen; errors
 * are only logged.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;
import android.util.Log;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.distance.PriceOptionsRepository;
import com.quavinia.idpass.ui._4_reservation.ector.recap.EctorRecapReservationActivity;
import com.quavinia.idpass.ws.model.EctorOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class EctorRecapDialogAction extends DialogActionListener {

    private static final String TAG = EctorRecapDialogAction.class.getName();

    @Inject
    protected PriceOptionsRepository service;

    private Context context;
    private EctorOrder order;

    /**
     * The constructor injects through the application component, so service is set before
     * onPositive can run; this requires the context's application to be an IdPassApplication.
     */
    public EctorRecapDialogAction(Context context, EctorOrder order) {
        this.context = context;
        this.order = order;
        ((IdPassApplication) context.getApplicationContext()).getComponent().inject(this);

    }

    @Override
    public void onPositive() {
        service.getPaymentMethods(context, order.getRefOrder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelOrderOutput -> {
                    // For any other type of context, success has no visible effect.
                    if (context instanceof EctorRecapReservationActivity) {
                        ((EctorRecapReservationActivity) context).navigateToHome();
                    }
                }, throwable -> {
                    // A failure is only logged, so the user stays where they are and sees no
                    // message.
                    Log.e(TAG, "dialogPositiveButtonBehavior: ", throwable);

                });
    }

}
