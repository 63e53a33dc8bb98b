/*
 * Builds and shows an AlertDialog from a DialogInformations value and routes each button press to
 * the matching DialogActionListener callback. show unpacks the title, messages and button labels
 * and passes them to showDialog. showDialog always wires the positive button, and adds the
 * negative or neutral button only when its label is non-empty. Each button handler calls the
 * listener first and then dismisses the dialog.
 */
package com.quavinia.idpass.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;

import com.google.common.base.Strings;
import com.quavinia.idpass.model.dialog.DialogInformations;
import com.quavinia.idpass.ui.components.dialog.DialogActionListener;

/**
 * Helper class to show our dialogs
 */
public class DialogUtils {

    public static void show(Context context, DialogInformations dialogInformations, DialogActionListener dialogActionListener) {
        showDialog(context, dialogActionListener,
                dialogInformations.getTitle(),
                dialogInformations.getMessage(),
                dialogInformations.getSpannedMessage(),
                dialogInformations.getPositive(),
                dialogInformations.getNegative(),
                dialogInformations.getNeutral());
    }

    /**
     * Show a dialog with the given parameters
     */
    private static void showDialog(Context context, DialogActionListener dialogActionListener, String title, String message, Spanned spannedMessage, String positiveButton, String negativeButton, String neutralButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setTitle(title).setPositiveButton(positiveButton, (dialog, which) -> {
                    dialogActionListener.onPositive();
                    dialog.dismiss();
                });
        // A non-null spanned message replaces the plain message set above, so formatted text wins
        // when both are given.
        if (spannedMessage != null) {
            builder.setMessage(spannedMessage);
        }
        if (!Strings.isNullOrEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                dialogActionListener.onCancel();
                dialog.dismiss();
            });
        }

        if (!Strings.isNullOrEmpty(neutralButton)) {
            builder.setNeutralButton(neutralButton, (dialog, which) -> {
                dialogActionListener.onNeutral();
                dialog.dismiss();
            });
        }
        // The context is cast to Activity, so callers must pass an Activity or a
        // ClassCastException is thrown; nothing is shown while that Activity is finishing.
        if (!((Activity) context).isFinishing())
            builder.create().show();
    }


}
