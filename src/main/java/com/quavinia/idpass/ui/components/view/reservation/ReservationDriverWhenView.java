package com.quavinia.idpass.ui.components.view.reservation;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.dialog.DateTimeDialog;
import com.quavinia.idpass.ui.components.dialog.DateTimeDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Row for choosing a date. dateTime is the current selection. initialDateTime is where the dialog
 * opens and what train-time mode restores. minDateTime is the lower bound applied after a pick.
 */
public class ReservationDriverWhenView extends LinearLayout {

    @BindView(R.id.text_label) TextView textLabel;

    private DateTime dateTime = DateTime.now(); // currently selected date

    private DateChangedListener listener = null;
    private DateTime initialDateTime = DateTime.now();  // track initial date for train time mode or no change
    private boolean asSoonEnabled = true;
    private boolean trainTimeEnabled = false;
    private String customTimeInfo; // track custom info for train time mode
    private DateTime minDateTime = DateTime.now();

    //region constructors
    public ReservationDriverWhenView(Context context) {
        super(context);
        initView();
    }

    public ReservationDriverWhenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReservationDriverWhenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    //endregion

    //region private methods
    private void initView() {
        inflate(getContext(), R.layout.reservation_when, this);
        ButterKnife.bind(this);
    }
    //endregion

    public DateTime getDateTime() {
        return dateTime;
    }

    /**
     * The dialog's minimum date is "now" at the moment of the tap. This is separate from
     * minDateTime, which is only checked after the pick.
     */
    @OnClick(R.id.container)
    public void onClick(View container) {

        // listener of the date time dialog
        DateTimeDialogListener dialogListener = new DateTimeDialogListener() {
            @Override
            public void onDateTimeSet(Date date) {

                DateTime setDateTime = new DateTime(date);


                // The listener gets the date as picked, before the checks below may replace the
                // stored value with minDateTime.
                if (listener != null) {
                    listener.onDateChanged(date);
                }

                // The order matters. An unchanged pick while a custom train-time text exists keeps
                // that text and restores dateTime to initialDateTime. isEqual compares instants, not fields.
                if (customTimeInfo != null && setDateTime.isEqual(initialDateTime)) {
                    // Set custom info for train time without changes
                    dateTime = initialDateTime;
                    setTimeInfo(customTimeInfo);

                } else if (setDateTime.isBefore(minDateTime)) {
                    // Set min date if date is not valid (before min date)
                    setDateTime(minDateTime);

                } else {
                    // Show datetime
                    showDateTime(setDateTime, date);
                }


            }

            @Override
            public void onAsSoonSelected(Date date) {

                // The reset to now happens before the listener is notified, so the listener
                // receives the new "now".
                resetToAsSoon();

                if (listener != null) {
                    listener.onDateChanged(dateTime.toDate());
                }
            }

            @Override
            public void onTrainTimeSelected() {

                // Set custom info for train time
                dateTime = initialDateTime;
                setTimeInfo(customTimeInfo);
            }
        };

        // open dialog
        new DateTimeDialog.DateTimeDialogBuilder(((FragmentActivity) getContext()).getSupportFragmentManager())
                .setListener(dialogListener)
                .setIs24HourTime(true)
                .setInitialDate(initialDateTime.toDate())
                .setMinDate(DateTime.now().toDate())
                .setColor(ContextCompat.getColor(getContext(), R.color.colorBondiBlue))
                .setAsSoonEnabled(asSoonEnabled)
                .setTrainTimeEnabled(trainTimeEnabled)
                .build()
                .show();
    }

    //region public methods
    public void setMinDateTime(DateTime minDateTime) {

        // null resets the bound to the time of this call, not the time of the later pick.
        if (minDateTime == null)
            this.minDateTime = DateTime.now();
        else
            this.minDateTime = minDateTime;
    }

    /**
     * Show date time
     *
     * @param dateTime - DateTime
     * @param date - Date
     */
    private void showDateTime(DateTime dateTime, Date date) {

        this.dateTime = dateTime;

        // Set date as text
        setTimeInfo(new SimpleDateFormat("d MMM à HH'h'mm").format(date));
    }

    /**
     * Set interface
     *
     * @param listener - DateChangedListener value
     */
    public void setOnDateChangedListener(DateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Text on label
     *
     * @param str - String value
     */
    public void setTimeInfo(String str) {
        // null is ignored, so the previous label stays.
        if (str != null)
            textLabel.setText(str);
    }

    /**
     * Reset dateTime and text in as soon mode
     */
    private void resetToAsSoon() {

        this.dateTime = DateTime.now();
        textLabel.setText(getResources().getString(R.string.reservation_when_as_soon));
    }

    /**
     * Set custom string when train time mode selected
     *
     * @param str - String value
     */
    public void setCustomTimeInfo(String str) {
        this.customTimeInfo = str;
    }

    /**
     * Also updates dateTime and the label. This value is not clamped to minDateTime.
     */
    public void setInitialDateTime(DateTime initialDateTime) {
        this.initialDateTime = initialDateTime;

        setDateTime(initialDateTime);
    }

    /**
     * Set date time (text and widget internal data)
     *
     * @param dateTime - DateTime
     */
    private void setDateTime(DateTime dateTime) {
        showDateTime(dateTime, dateTime.toDate());
    }

    /**
     * Set as soon mode on / off
     *
     * @param asSoonEnabled - boolean value
     */
    public void setAsSoonEnable(boolean asSoonEnabled) {

        // As-soon and train-time are mutually exclusive. Enabling one turns the other off, while
        // disabling one leaves the other as it is.
        this.asSoonEnabled = asSoonEnabled;

        if (asSoonEnabled) {
            if (trainTimeEnabled) {
                trainTimeEnabled = false;
            }
        }
    }

    /**
     * Return true if the label shows the as soon mode
     *
     * @return - boolean
     */
    public boolean isAsSoon() {
        // Decided by the label text, so the result holds only while the as-soon string is
        // displayed.
        return textLabel.getText().equals(getResources().getString(R.string.reservation_when_as_soon));
    }

    /**
     * Set train time mode on/off
     *
     * @param trainTimeEnabled
     */
    public void setTrainTimeEnable(boolean trainTimeEnabled) {

        this.trainTimeEnabled = trainTimeEnabled;

        if (trainTimeEnabled) {
            if (asSoonEnabled) {
                asSoonEnabled = false;
            }
        }
    }
    //endregion

    /************************************************************/
    /************************** Interface ***********************/
    /************************************************************/

    public interface DateChangedListener {

        /**
         * Listener on date changed
         *
         * @param dateTime - Date
         */
        void onDateChanged(Date dateTime);
    }
}
