/*
 * Callbacks for the date-time dialog; only onDateTimeSet is required, and the others do nothing by
 * default.
 */
package com.quavinia.idpass.ui.components.dialog;

import java.util.Date;

public abstract class DateTimeDialogListener {
    public abstract void onDateTimeSet(Date date);

    public void onCancel(){

    }

    public void onAsSoonSelected(Date date) {
    }

    public void onTrainTimeSelected() {

    }
}
