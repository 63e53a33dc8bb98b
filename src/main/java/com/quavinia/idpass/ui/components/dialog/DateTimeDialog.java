/*
 * Wraps a configured slide dialog fragment and shows it on a given fragment manager. Callers set
 * options on the builder in any order, call build, then show. The constructor is private, so build
 * is the only way to get an instance. Each option is forwarded unchanged to
 * CustomSlideDateTimeDialogFragment.newInstance.
 */
package com.quavinia.idpass.ui.components.dialog;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Date and time picker dialog, built by DateTimeDialogBuilder around
 * CustomSlideDateTimeDialogFragment.
 */
public class DateTimeDialog {

    private final FragmentManager fragmentManager;
    private final CustomSlideDateTimeDialogFragment dialogFragment;

    private DateTimeDialog(FragmentManager fragmentManager, CustomSlideDateTimeDialogFragment dialogFragment) {
        this.fragmentManager = fragmentManager;
        this.dialogFragment = dialogFragment;
    }

    /**
     * Shown under the fixed tag DateTimeDialog, so a lookup by that tag in the fragment manager
     * finds it.
     */
    public void show() {
        dialogFragment.show(fragmentManager, "DateTimeDialog");
    }

    /**
     * initialDate must be set. The minutes step by minDelay, and the hours run from startHour to
     * endHour.
     */
    public static class DateTimeDialogBuilder {
        private final FragmentManager fragmentManager;
        private DateTimeDialogListener listener;
        private Date initialDate;
        private Date minDate;
        /**
         * Becomes true only after setIs24HourTime. It is passed along with is24HourTime so the
         * receiver can tell an explicit false from a value that was never set.
         */
        private boolean clientSpecified24HourTime;
        private boolean is24HourTime;
        /**
         * Stays 0 unless setColor is called.
         */
        private int color;
        private boolean asSoonEnabled;
        private boolean trainTimeEnabled;
        /**
         * Together these defaults give one-minute steps and the full hour range from 0 to 23.
         */
        private int minDelay = 1;
        private int startHour = 0;
        private int endHour = 23;

        public DateTimeDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public DateTimeDialogBuilder setListener(DateTimeDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DateTimeDialogBuilder setIs24HourTime(boolean is24HourTime) {
            // Setting either value marks the choice as explicit, so setIs24HourTime(false) differs
            // from never calling it.
            this.clientSpecified24HourTime = true;
            this.is24HourTime = is24HourTime;
            return this;
        }

        public DateTimeDialogBuilder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public DateTimeDialogBuilder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public DateTimeDialogBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public DateTimeDialogBuilder setAsSoonEnabled(boolean asSoonEnabled) {
            this.asSoonEnabled = asSoonEnabled;
            return this;
        }

        public DateTimeDialogBuilder setTrainTimeEnabled(boolean trainTimeEnabled) {
            this.trainTimeEnabled = trainTimeEnabled;
            return this;
        }

        /**
         * Not checked here; it is passed on as given.
         */
        public DateTimeDialogBuilder setMinDelay(int minDelay) {
            this.minDelay = minDelay;
            return this;
        }

        public DateTimeDialogBuilder setStartHour(int startHour) {
            this.startHour = startHour;
            return this;
        }

        public DateTimeDialogBuilder setEndHour(int endHour) {
            this.endHour = endHour;
            return this;
        }

        /**
         * Each call creates a new fragment from the current values, so setter calls made later do
         * not change a dialog that is already built. This builder always passes null as the fourth
         * argument of newInstance.
         */
        public DateTimeDialog build() {
            return new DateTimeDialog(fragmentManager, CustomSlideDateTimeDialogFragment.newInstance(
                    listener, initialDate, minDate, null, clientSpecified24HourTime, is24HourTime, color,
                    asSoonEnabled, trainTimeEnabled, minDelay, startHour, endHour));
        }
    }
}
