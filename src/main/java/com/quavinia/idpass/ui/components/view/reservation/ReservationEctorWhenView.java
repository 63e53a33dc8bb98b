/*
 * Reuses the address view layout as a date-time picker row. A container click opens
 * DateTimeDialog; the chosen time is clamped into the 05:00–22:59 band and stored in both dateTime
 * and initialDateTime, so the next dialog opens on it. The formatted time becomes the main line,
 * and the listener receives the stored value.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.dialog.DateTimeDialog;
import com.quavinia.idpass.ui.components.dialog.DateTimeDialogListener;
import com.quavinia.idpass.utils.DateFormatEnum;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * The address source fields inherited from the superclass are not used by this class.
 */
public class ReservationEctorWhenView extends ReservationDriverAddressView {

    public static final String TAG = ReservationEctorWhenView.class.getSimpleName();

    /**
     * Optional; when it is null the chosen time is only shown and stored.
     */
    public DateTimeChangedListener listener;

    /**
     * Stays null until a time is chosen or setDateTime is called.
     */
    private DateTime dateTime = null;
    private DateTime initialDateTime = DateTime.now();

    //region constructors
    public ReservationEctorWhenView(Context context) {
        super(context);
    }

    public ReservationEctorWhenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationEctorWhenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //endregion

    @Override
    public void onContainerClick(View container) {


        // The dialog reports only a date here: picking "as soon" or a train time does nothing in
        // this view.
        DateTimeDialogListener dateTimeDialogListener = new DateTimeDialogListener() {
            @Override
            public void onDateTimeSet(Date date) {
                DateTime setDate = new DateTime(date);

                // The clamped value is stored before the text is set again and the listener is
                // notified, so both see the adjusted time.
                setAndShowDateTime(setDate);

                setTextAddress(DateFormatEnum.DATE_AND_HOUR.getDateTimeStringFromFormat(dateTime));

                if (listener != null)
                    listener.onDateTimeChanged(getDateTime());

            }
        };

        // open dialog
        DateTimeDialog.DateTimeDialogBuilder builder = new DateTimeDialog.DateTimeDialogBuilder(((FragmentActivity) getContext()).getSupportFragmentManager());
        // Start hour 5 and end hour 22 match the clamp in setAndShowDateTime, which still bounds
        // the value whatever the dialog returns.
        builder
                .setListener(dateTimeDialogListener)
                .setIs24HourTime(true)
                .setInitialDate(initialDateTime.toDate())
                .setMinDate(DateTime.now().toDate())
                .setColor(ContextCompat.getColor(getContext(), R.color.colorBondiBlue))
                .setMinDelay(15)
                .setStartHour(5)
                .setEndHour(22)
                .build()
                .show();
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    /**
     * Stores the value without touching the text or initialDateTime.
     */
    public void setDateTime(DateTime dateTime) { this.dateTime = dateTime; }

    public void setOnDateChangedListener(DateTimeChangedListener listener) { this.listener = listener; }

    /**
     * Set datetime interval 5am - 10pm
     *
     * @param dateTime
     */
    public void setAndShowDateTime(DateTime dateTime) {

        // Set date time range
        if (dateTime.getHourOfDay() < 5) { // min hour = 05am
            // setCopy changes only the hour, so 03:40 becomes 05:40 on the same day.
            dateTime = dateTime.hourOfDay().setCopy(5);

        } else if (dateTime.getHourOfDay() > 22) { // after 10pm: next day at 05am
            // Hour 23 moves to 05 on the next day, so 23:15 becomes 05:15 the day after; 22:50 is
            // kept, since only hours above 22 are moved.
            dateTime = dateTime.plusDays(1).hourOfDay().setCopy(5);
        }

        this.dateTime = dateTime;
        // The dialog's next initial date follows the last shown value.
        this.initialDateTime = dateTime;

        // Set date
        setTextAddress(DateFormatEnum.DATE_AND_HOUR.getDateTimeStringFromFormat(dateTime));
    }


    /**
     * Changes only where the dialog opens; dateTime and the text are left as they are.
     */
    public void setInitialDateTime(DateTime initialDateTime) {
        this.initialDateTime = initialDateTime;
    }

    public DateTime getInitialDateTime() {
        return initialDateTime;
    }

    public interface DateTimeChangedListener {

        /**
         * Receives the clamped time from getDateTime after the text has been updated.
         */
        void onDateTimeChanged(DateTime dateTime);
    }
}
