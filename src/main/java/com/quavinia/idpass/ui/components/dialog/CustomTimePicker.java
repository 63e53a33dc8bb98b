/*
 * Extends TimePicker to change two of its internal spinners, which it looks up by reflection
 * through the platform's internal id class. setTimePickerInterval reduces the minute spinner to
 * steps of a given interval, and setHourRange bounds the hour spinner. Reflection failures are
 * logged and leave the picker as it was.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomTimePicker extends TimePicker {

    private int timePickerInterval = 1;

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The interval is stored before the reflection attempt, so getTimePickerInterval returns it
     * even when the spinner could not be changed.
     */
    public void setTimePickerInterval(int timePickerInterval) {
        this.timePickerInterval = timePickerInterval;

        try {
            // The minute spinner is only reachable through the platform's internal id.
            Class<?> classForID = Class.forName("com.android.internal.R$id");
            Field field = classForID.getField("minute");

            NumberPicker minutePicker;

            minutePicker = (NumberPicker) findViewById(field.getInt(this));

            minutePicker.setMinValue(0);
            // An interval of 15 gives a maximum of 60/15-1 = 3 and labels "00","15","30","45", so
            // the spinner's value is an index and value 2 displays "30"; an interval of 0 throws
            // ArithmeticException here.
            minutePicker.setMaxValue((60 / timePickerInterval) - 1);
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += timePickerInterval) {
                displayedValues.add(String.format("%02d", i));
            }
            // The range is set before the labels because NumberPicker rejects a label array
            // shorter than its current range.
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));

        } catch (ClassNotFoundException e) {
            Log.e("CustomTimePicker", "setTimePickerInterval: ", e);
        } catch (IllegalAccessException e) {
            Log.e("CustomTimePicker", "setTimePickerInterval: ", e);
        } catch (NoSuchFieldException e) {
            Log.e("CustomTimePicker", "setTimePickerInterval: ", e);
        }
    }

    public void setHourRange(int min, int max) {
        try {
            // The hour spinner is only reachable through the platform's internal id.
            Class<?> classForID = Class.forName("com.android.internal.R$id");
            Field field = classForID.getField("hour");

            NumberPicker hourPicker;

            hourPicker = (NumberPicker) findViewById(field.getInt(this));

            // The bounds are applied to the spinner as given, with no check that min is not
            // greater than max.
            hourPicker.setMinValue(min);
            hourPicker.setMaxValue(max);

        } catch (ClassNotFoundException e) {
            Log.e("CustomTimePicker", "setIntervalHourEnable: ", e);
        } catch (IllegalAccessException e) {
            Log.e("CustomTimePicker", "setIntervalHourEnable: ", e);
        } catch (NoSuchFieldException e) {
            Log.e("CustomTimePicker", "setIntervalHourEnable: ", e);
        }
    }

    public int getTimePickerInterval() {
        return timePickerInterval;
    }

}
