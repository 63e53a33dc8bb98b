/*
 * Minute arithmetic: converts minutes to whole hours with a lower bound, clamps values, and snaps
 * a time to the nearest quarter hour before adding or removing a 30-minute buffer.
 */
package com.quavinia.idpass.utils;

import org.joda.time.DateTime;

public class TimeUtils {

    private static final Integer MINUTES_PER_HOUR = 60;

    private static final Integer SLOT_MINUTES = 15;

    private static final Integer BUFFER_MINUTES = 30;

    public static Integer hoursAtLeast(Integer time, int minHours) {
        if (time == null) {
            return null;
        }

        // Integer division truncates: 125 minutes gives 2 hours, which is raised to minHours when
        // smaller.
        int hours = time / MINUTES_PER_HOUR;
        return hours >= minHours ? hours : minHours;
    }

    public static Integer hours(Integer time) {
        return hoursAtLeast(time, 0);
    }

    public static Integer atLeast(Integer time, int minTime) {
        return time == null ? null : (time >= minTime ? time : minTime);
    }

    public static DateTime roundUpWithBuffer(DateTime time) {
        int minute = time.getMinuteOfHour();
        int offset = minute % SLOT_MINUTES;

        // Offsets below 8 round down and the rest round up: 10:07 becomes 10:00 then 10:30, and
        // 10:08 becomes 10:15 then 10:45.
        if (offset < 8) {
            offset = -offset;
        } else {
            offset = SLOT_MINUTES - offset;
        }

        return time.plusMinutes(offset).plusMinutes(BUFFER_MINUTES);
    }

    public static DateTime roundDownWithBuffer(DateTime time) {
        int minute = time.getMinuteOfHour();
        int offset = minute % SLOT_MINUTES;

        if (offset < 8) {
            offset = -offset;
        } else {
            offset = SLOT_MINUTES - offset;
        }


        // The same nearest-quarter rounding as above, then 30 minutes back: 10:52 becomes 10:45
        // then 10:15.
        return time.plusMinutes(offset).minusMinutes(BUFFER_MINUTES);
    }
}
