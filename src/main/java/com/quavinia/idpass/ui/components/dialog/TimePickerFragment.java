/*
 * Shows a time picker set up from its arguments bundle and reports each change upward. newInstance
 * packs the start time, the 24-hour choice, the minute step and the hour range into arguments.
 * onCreateView reads them back to set up the picker and converts between minutes and spinner steps
 * in both directions.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavinia.idpass.R;

/**
 * Time page of CustomSlideDateTimeDialogFragment. Each change goes to the parent fragment, which
 * must be a TimeSetListener.
 */
public class TimePickerFragment extends Fragment {

    public interface TimeSetListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    public static TimePickerFragment newInstance(int hour, int minute, boolean clientSpecified24HourTime,
                                                 boolean is24HourTime, int timeInterval, int minHour, int maxHour) {
        TimePickerFragment fragment = new TimePickerFragment();

        // Values kept in the arguments survive when the fragment is re-created, unlike constructor
        // parameters.
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        args.putBoolean("isClientSpecified24HourTime", clientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        args.putInt("timeInterval", timeInterval);
        args.putInt("MIN_HOUR", minHour);
        args.putInt("MAX_HOUR", maxHour);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // timeInterval must not be 0, or the minute division below throws ArithmeticException.
        int timeInterval = args.getInt("timeInterval");

        View view = inflater.inflate(R.layout.fragment_time_picker, container, false);
        CustomTimePicker timePicker = (CustomTimePicker) view.findViewById(R.id.timePicker);

        // The 24-hour mode resets the hour spinner, so it is set before the hour range.
        timePicker.setIs24HourView(args.getBoolean("isClientSpecified24HourTime")
                ? args.getBoolean("is24HourTime") : DateFormat.is24HourFormat(getActivity()));
        timePicker.setTimePickerInterval(timeInterval);
        timePicker.setHourRange(args.getInt("MIN_HOUR"), args.getInt("MAX_HOUR"));
        timePicker.setCurrentHour(args.getInt("hour"));
        // The minute spinner holds indices of timeInterval steps, not minutes.
        timePicker.setCurrentMinute(args.getInt("minute") / timeInterval);

        // With a 15-minute step, a start minute of 40 becomes index 2, shown as 30 because integer
        // division rounds down, and index 3 is reported to the parent as 45. The cast throws
        // ClassCastException at the first change if the parent fragment is not a TimeSetListener.
        timePicker.setOnTimeChangedListener((picker, hourOfDay, minute) ->
                ((TimeSetListener) getParentFragment()).onTimeSet(hourOfDay, minute * timeInterval));

        return view;
    }
}
