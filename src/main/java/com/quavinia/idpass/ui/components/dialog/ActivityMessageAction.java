/*
 * When onPositive is called, passes the stored message to callPhone on the context, which must be
 * a BaseActivity or the cast throws ClassCastException.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;

import com.quavinia.idpass.ui.components.BaseActivity;

public class ActivityMessageAction extends DialogActionListener {

    private Context context;
    private String message;

    public ActivityMessageAction(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onPositive() {
        ((BaseActivity) context).callPhone(message);
    }

}
