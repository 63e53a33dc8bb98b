package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;

import io.reactivex.o;

/**
 * Turns the user's acceptance into an emission on the given emitter.
 */
public class ConfirmDialog extends DialogActionListener {
    private final o<Object> emitter;
    private Context context;

    public ConfirmDialog(Context context, o<Object> emitter) {
        this.emitter = emitter;
        this.context = context;
    }

    @Override
    public void onPositive() {
        // The value sent is always true.
        emitter.a(true);
    }
}
