/*
 * Only onPositive is required; onNeutral and onCancel default to doing nothing.
 */
package com.quavinia.idpass.ui.components.dialog;

public abstract class DialogActionListener {
    public abstract void onPositive();

    public void onNeutral() {

    }

    public void onCancel() {

    }
}
