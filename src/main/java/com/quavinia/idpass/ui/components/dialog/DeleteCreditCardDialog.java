/*
 * On a positive dialog answer, shows the activity's loading state and asks the injected
 * StripePaymentService to delete the card held by the given CreditCardItem, handling the result on
 * the main thread. On success, the host is notified only when it is a
 * ChoiceCreditCardEctorActivity. On failure, the error is logged and loading is hidden. The
 * context must be a BaseActivity, since both paths cast it.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;
import android.util.Log;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.payment.StripePaymentService;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DeleteCreditCardDialog extends DialogActionListener {
    private static final String TAG = EctorRecapDialogAction.class.getName();

    /**
     * Left protected so DeleteCreditCardDialogMembersInjector, in the same package, can assign it.
     */
    protected StripePaymentService cardRepository;

    private Context context;
    private CreditCardItem creditCardItem;

    public DeleteCreditCardDialog(Context context, CreditCardItem creditCardItem) {
        this.context = context;
        this.creditCardItem = creditCardItem;
        ((IdPassApplication)context.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public void onPositive() {
        ((BaseActivity) context).showLoading();
        // With no card on the item, no request is made and the loading state stays shown.
        if (creditCardItem.getCard() != null) {
            cardRepository.deletePaymentMethod(context, creditCardItem.getCard().getCardId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deletePaymentMethodOutput -> {
                            // Only that activity type receives a success callback.
                            if (context instanceof ChoiceCreditCardEctorActivity) {
                                ((ChoiceCreditCardEctorActivity) context).onCreditCardDeleted();
                            }
                    }, throwable -> {
                            Log.e(TAG, "dialogPositiveButtonBehavior", throwable);
                            ((BaseActivity) context).hideLoading();
                    });
        }
    }

}
