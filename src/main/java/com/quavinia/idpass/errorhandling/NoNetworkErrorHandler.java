/*
 * Extends NetworkErrorHandler so failures also raise user-facing dialogs. onStart shows the
 * no-network dialog at once. onError keeps the parent's 403 handling and adds a message dialog for
 * HTTP 400. onCancel also routes the failure message to that dialog. Every dialog path casts the
 * context to BaseActivity, so callers must pass an activity of that type.
 */
package com.quavinia.idpass.errorhandling;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.utils.ErrorMessages;

import java.net.HttpURLConnection;

public class NoNetworkErrorHandler extends NetworkErrorHandler {

    private static final String TAG = NoNetworkErrorHandler.class.getSimpleName();

    @Override
    public void onError(Context context, Throwable throwable) {
        // The parent runs first, so a 403 is logged and navigates to the tutorial before the 400
        // check below is evaluated.
        super.onError(context, throwable);
        if (throwable instanceof HttpException
                && HttpURLConnection.HTTP_BAD_REQUEST == ((HttpException) throwable).code()
                && context instanceof BaseActivity) {

            showMessageDialog(context, throwable.getMessage());
        }
    }

    /**
     * The positive button has no action, so the dialog simply closes and the operation that
     * triggered it is not retried.
     */
    @Override
    public void onStart(Context context) {

        ((BaseActivity) context).runOnUiThread(
                () -> DialogUtils.show(context, DialogType.NO_NETWORK.getDialogInformations(context), new DialogActionListener() {
                    @Override
                    public void onPositive() {

                    }
                }));

    }

    @Override
    public void onCancel(final Context context, final Throwable throwable) {
        super.onError(context, throwable);
        showMessageDialog(context, throwable.getMessage());
    }

    /**
     * The dialog is skipped when the activity is finishing, and also when
     * ErrorMessages.isKnownError reports the message as known. Any other message is mapped to a
     * string resource by ErrorMessages.getErrorMessageResId before being displayed.
     */
    private void showMessageDialog(Context context, String message) {
        if (!((BaseActivity) context).isFinishing() && !ErrorMessages.isKnownError(message)) {
            showErrorDialog(context, ErrorMessages.getErrorMessageResId(context, message));
        }
    }



}
