/*
 * A two-page dialog for picking a date and a time, with optional "as soon" and "train time"
 * shortcut buttons. newInstance stores every option in the arguments Bundle and the listener in a
 * static field; onCreate reads them back and seeds one Calendar from initialDate. The date page
 * reports through onDateChanged and the time page through onTimeSet, and both write into that
 * shared Calendar and refresh the matching tab label. Each button reports to the listener and then
 * dismisses, and a missing listener throws NullPointerException.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.CustomViewPager;
import com.github.jjobes.slidedatetimepicker.DateFragment;
import com.github.jjobes.slidedatetimepicker.SlidingTabLayout;
import com.quavinia.idpass.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class CustomSlideDateTimeDialogFragment extends DialogFragment implements DateFragment.DateChangedListener, TimePickerFragment.TimeSetListener {

    @BindView(R.id.slidingTabLayout)
    public SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.containerAsSoon)
    public LinearLayout containerAsSoon;
    @BindView(R.id.containerTrainTime)
    public LinearLayout containerTrainTime;

    private Context context;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Static rather than in the Bundle, so it is shared by all instances and the latest
     * newInstance call decides which listener they all report to.
     */
    private static DateTimeDialogListener listener;
    private Calendar calendar;
    private Date minDate;
    private Date maxDate;
    private Date initialDate;
    private int indicatorColor;
    private boolean asSoonEnable = false;
    private boolean trainTimeEnable = false;
    private boolean clientSpecified24HourTime;
    private boolean is24HourTime;
    private int timeInterval;
    private int minHour;
    private int maxHour;

    /**
     * Only the listener bypasses the Bundle; everything else goes through setArguments, so
     * readArguments can recover it when the fragment is recreated.
     */
    public static CustomSlideDateTimeDialogFragment newInstance(
            DateTimeDialogListener listener, Date initialDate, Date minDate, Date maxDate,
            boolean clientSpecified24HourTime, boolean is24HourTime, int indicatorColor,
            boolean asSoonEnable, boolean trainTimeEnable, int timeInterval, int minHour, int maxHour) {

        CustomSlideDateTimeDialogFragment.listener = listener;

        CustomSlideDateTimeDialogFragment dialogFragment = new CustomSlideDateTimeDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("initialDate", initialDate);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        args.putBoolean("isClientSpecified24HourTime", clientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        args.putInt("indicatorColor", indicatorColor);
        args.putBoolean("asSoonEnable", asSoonEnable);
        args.putBoolean("trainTimeEnable", trainTimeEnable);
        args.putInt("timeInterval", timeInterval);
        args.putInt("MIN_HOUR", minHour);
        args.putInt("MAX_HOUR", maxHour);

        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its Calendar and picked values, across configuration changes;
        // onDestroyView depends on this flag.
        setRetainInstance(true);
        readArguments();
        calendar = Calendar.getInstance();
        // initialDate must not be null, because Calendar.setTime dereferences it.
        calendar.setTime(initialDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_slide_date_time_picker, container);
        ButterKnife.bind(this, view);

        // updateLabels writes into the tabs, so it has to run after setupViewPager has built them.
        applyIndicatorColor();
        setupViewPager();
        updateLabels();
        updateContainerVisibility();

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // A transparent window background lets the inflated layout supply its own
                // background and edges.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return view;
    }

    /**
     * This only shows the containers and never hides them, so a disabled option keeps whatever
     * visibility the layout gives it.
     */
    private void updateContainerVisibility() {

        if (asSoonEnable) this.containerAsSoon.setVisibility(View.VISIBLE);
        if (trainTimeEnable) this.containerTrainTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, clearing the dismiss message stops the view teardown of a
        // configuration change from closing the dialog that is kept.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    private void readArguments() {
        Bundle args = getArguments();
        initialDate = (Date) args.getSerializable("initialDate");
        minDate = (Date) args.getSerializable("minDate");
        maxDate = (Date) args.getSerializable("maxDate");
        clientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        is24HourTime = args.getBoolean("is24HourTime");
        indicatorColor = args.getInt("indicatorColor");
        asSoonEnable = args.getBoolean("asSoonEnable");
        trainTimeEnable = args.getBoolean("trainTimeEnable");
        timeInterval = args.getInt("timeInterval");
        minHour = args.getInt("MIN_HOUR");
        maxHour = args.getInt("MAX_HOUR");
    }

    private void applyIndicatorColor() {
        // A value of 0, which is also what getInt returns for a missing key, leaves the tab
        // layout's own indicator colour.
        if (indicatorColor != 0) {
            mSlidingTabLayout.setSelectedIndicatorColors(indicatorColor);
        }
    }

    private void setupViewPager() {
        // The child fragment manager makes both pickers children of this dialog; setCustomTabView
        // comes before setViewPager, which builds the tabs from the adapter.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTabLayout.setCustomTabView(R.layout.custom_tab, R.id.tabText);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    private void updateLabels() {
        updateDateLabel();
        updateTimeLabel();

    }

    @Override
    public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
        // Only the year, month and day fields change, so the time already chosen survives a date
        // change; monthOfYear is Calendar's zero-based month.
        calendar.set(year, monthOfYear, dayOfMonth);
        updateDateLabel();
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        updateTimeLabel();
    }

    private void updateDateLabel() {
        // Tab 0 shows the date with the weekday, in abbreviated form for the context's locale.
        mSlidingTabLayout.setTabText(0, DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL));
    }

    @SuppressLint("SimpleDateFormat")
    private void updateTimeLabel() {
        // For example, after onTimeSet(14, 30) the 24-hour branch shows "14:30" and the 12-hour
        // branch shows "2:30 PM" in an English locale.
        if (clientSpecified24HourTime) {
            if (is24HourTime) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                mSlidingTabLayout.setTabText(1, simpleDateFormat.format(calendar.getTime()));

            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm aa");
                mSlidingTabLayout.setTabText(1, simpleDateFormat.format(calendar.getTime()));
            }
        } else {
            // When the caller did not force a format, the device's own 12- or 24-hour setting
            // decides.
            mSlidingTabLayout.setTabText(1, DateFormat.getTimeFormat(context).format(calendar.getTimeInMillis()));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Called when the dialog is cancelled without a button, for example by the back key, so
        // the listener hears a cancel just as it does for the Cancel button.
        if (listener != null) {
            listener.onCancel();
        } else {
            throw new NullPointerException("Listener no longer exists in onCancel()");
        }
    }

    @OnClick(R.id.okButton)
    public void onOkButtonClick(View view) {
        if (listener != null) {
            // A new Date built from the Calendar's millis is passed, so later changes to the
            // Calendar do not affect what the listener received.
            listener.onDateTimeSet(new Date(calendar.getTimeInMillis()));
            dismiss();
        } else {
            throw new NullPointerException("Listener no longer exists for mOkButton");
        }
    }

    @OnClick(R.id.cancelButton)
    public void onCancelButtonClick(View view) {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        } else {
            throw new NullPointerException("Listener no longer exists for mCancelButton");
        }
    }

    @OnClick(R.id.asSoonButton)
    public void onAsSoonButtonClick(View view) {
        if (listener != null) {
            // The current moment is reported, and whatever was picked on the two pages is ignored.
            listener.onAsSoonSelected(DateTime.now().toDate());
            dismiss();
        } else {
            throw new NullPointerException("Listener no longer exists for mCancelButton");
        }
    }

    @OnClick(R.id.trainTimeButton)
    public void onTrainTimeButtonClick(View view) {
        if (listener != null) {
            // No date is passed on this path; the listener decides what this choice means.
            listener.onTrainTimeSelected();
            dismiss();
        } else {
            throw new NullPointerException("Listener no longer exists for mCancelButton");
        }
    }

    // Page 0 holds the date picker, page 1 the time picker.
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are ever requested because getCount returns 2; any other
            // position would fall through to null.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    // FragmentPagerAdapter calls getItem once per page, so each picker is seeded
                    // from the Calendar as it stands when that page is first created.
                    DateFragment mDatePickerFragment = DateFragment.newInstance(0,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            minDate, maxDate
                    );
                    fragment = mDatePickerFragment;
                    break;
                case 1:
                    TimePickerFragment timePickerFragment = TimePickerFragment.newInstance(
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            clientSpecified24HourTime,
                            is24HourTime,
                            timeInterval,
                            minHour,
                            maxHour
                    );
                    // Both children report to this dialog, their parent fragment (a target
                    // fragment must live in the same FragmentManager).
                    fragment = timePickerFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
