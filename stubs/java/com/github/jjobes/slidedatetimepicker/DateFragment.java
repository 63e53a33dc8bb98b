// Stand-in for slidedatetimepicker's DateFragment (com.github.jjobes, not served by the registry): a date picker page that tells its parent fragment, a DateChangedListener, each date the user picks.
package com.github.jjobes.slidedatetimepicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Date;

public class DateFragment extends Fragment {

    public interface DateChangedListener {
        void onDateChanged(int year, int month, int day);
    }

    /** month is zero-based, as in Calendar; minDate and maxDate may be null. */
    public static DateFragment newInstance(int theme, int year, int month, int day, Date minDate, Date maxDate) {
        DateFragment fragment = new DateFragment();
        Bundle args = new Bundle();
        args.putInt("theme", theme);
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        DatePicker picker = new DatePicker(getActivity());
        picker.setCalendarViewShown(false);
        Date minDate = (Date) args.getSerializable("minDate");
        Date maxDate = (Date) args.getSerializable("maxDate");
        if (minDate != null) {
            picker.setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTime());
        }
        picker.init(args.getInt("year"), args.getInt("month"), args.getInt("day"),
                (view, year, month, day) -> ((DateChangedListener) getParentFragment()).onDateChanged(year, month, day));
        return picker;
    }
}
