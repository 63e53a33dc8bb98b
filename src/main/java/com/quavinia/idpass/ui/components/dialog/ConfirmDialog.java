/*
 * Pushes true into a caller-supplied RxJava emitter when the dialog's positive action fires.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;

import io.reactivex.ObservableEmitter;

public class ConfirmDialog extends DialogActionListener {
    private final ObservableEmitter<Object> emitter;
    private Context context;

    public ConfirmDialog(Context context, ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
        this.context = context;
    }

    @Override
    public void onPositive() {
        // No onComplete follows, so subscribers stay attached after confirming.
        emitter.onNext(true);
    }
}
