/*
 * Network error callbacks built on StateCallback, mapping failure kinds to UI reactions. onError
 * logs the error and, on an HTTP 403 inside a BaseActivity, sends the user to the tutorial.
 * onCancel records analytics only for IdpassException, and onTimeout shows a generic error dialog.
 * onStart does nothing here, and subclasses such as NoNetworkErrorHandler build on these methods
 * through super calls and the shared showErrorDialog.
 */
package com.quavinia.idpass.errorhandling;

import android.content.Context;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.ws.api.IdPassApi;
import com.quavinia.idpass.ws.api.callbacks.StateCallback;

import java.net.HttpURLConnection;

public class NetworkErrorHandler implements StateCallback {

    private static final String TAG = NetworkErrorHandler.class.getSimpleName();

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onError(Context context, Throwable throwable) {
        Log.e(TAG, "handleNetworkError: ", throwable);

        // All three checks must hold: an HttpException with code 403, raised while the context is
        // a BaseActivity, so any other context is logged and otherwise left alone.
        if (throwable instanceof HttpException
                && HttpURLConnection.HTTP_FORBIDDEN == ((HttpException) throwable).code()
                && context instanceof BaseActivity) {
            ((BaseActivity) context).navigateToTutorial();
        }

    }

    @Override
    public void onCancel(Context context, Throwable throwable) {
        Log.w(TAG, "handleWSError: ", throwable);
        if (context instanceof BaseActivity) {
            // The screen name is the ERROR page name with the exception message appended, so each
            // distinct message is tracked as its own screen.
            if (throwable instanceof IdPassApi.IdpassException) {
                ((BaseActivity) context).trackScreen(ScreenPage.ERROR.getName() + throwable.getMessage());
                ((BaseActivity) context).trackEvent(AnalyticsEvent.ERROR);
            }

        }
    }

    @Override
    public void onTimeout(Context context, Throwable throwable) {
        Log.w(TAG, "handleDefaultError: " + throwable.getMessage());
        // The underlying message is only logged, and the user always sees the same
        // DEFAULT_UNKNOWN_ERROR text.
        showErrorDialog(context, R.string.DEFAULT_UNKNOWN_ERROR);
    }

    /**
     * The context must be a BaseActivity or the cast fails, and runOnUiThread keeps the dialog on
     * the main thread whichever thread reports the error.
     */
    void showErrorDialog(Context context, int messageResId) {
        ((BaseActivity) context).runOnUiThread(() -> DialogUtils.show(context, DialogType.INFORMATION.getDialogInformations(context, context.getString(messageResId)), new DialogActionListener() {
                    @Override
                    public void onPositive() {
                        //Nothing to do
                    }
                }));
    }



}
