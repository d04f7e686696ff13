/*
 * Shows a frameless dialog with a paged month calendar opened at the date currently shown, and
 * reports which day is tapped. initViews reads the "day" argument as days back from today, starts
 * the calendar at that date and sets the month title once. The calendar then calls back
 * onSetTitleGregorian, which swaps the title text only when year or month differ. A tapped date
 * becomes a day offset, goes to the DaySelectListener given through setCallback, and the dialog
 * closes.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.obretra.android.listener.DaySelectListener;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.LogUtils;
import com.obretra.android.notifyshare.ResourceUtils;
import com.obretra.androidnsbaqg.R;
import com.widget.timessquare.CalendarViewPager;
import com.widget.timessquare.DateCalendar;
import com.widget.timessquare.data.model.DayDescriptor;

import java.util.Calendar;

public class CalendarPopupFragment extends DialogFragment implements DateCalendar.OnSetTitleGregorianListener {
    private static final String TAG = "CalendarPopupWindow";
    private TextSwitcher titleSwitcher;
    DateCalendar calendar;
    private DaySelectListener callback;
    /**
     * Days back from today that the popup opened on; tapping that same day sends no callback.
     */
    private int day;

    public void setCallback(DaySelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_month, container);
        initViews(view);
        // Window.requestFeature must run before the dialog's content is added, so it is called
        // here while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    protected void initViews(View view) {
        // The popup needs arguments with a "day" int; without arguments getArguments() returns
        // null and this line throws.
        day = getArguments().getInt("day");

        Calendar calendar = Calendar.getInstance();
        // With day 3 the date moves three days back from today, and the calendar opens at that
        // date.
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        titleSwitcher = (TextSwitcher) view.findViewById(R.id.txtTitleGregorian);
        titleSwitcher.setOnClickListener(new TrackingClickListener(
                getActivity().getApplication(), new CalendarTitleClickListener(this), null));
        this.calendar = (DateCalendar) view.findViewById(R.id.pagers_container);
        this.calendar.init(
                getChildFragmentManager(), calendar);
        this.calendar.setOnSetTitleGregorian(this);
        this.calendar.setDateSelectedListener(new DateSelectedListener());

        DayDescriptor day = new DayDescriptor(calendar);
        // Sets the title once at start; actionType 0 picks the right-enter and left-exit animation
        // pair.
        onSetTitleGregorian(day, 0);
    }

    private class DateSelectedListener implements CalendarViewPager.OnDateSelectedListener {

        @Override
        public void onDateSelected(DayDescriptor day, boolean hasEvent) {
            // Turns the tapped date into a day offset from now, the same kind of value as the
            // "day" argument, so the two can be compared below.
            int daysAgo = DateUtils.daysBetween(day.getTimeInMillis(),
                    System.currentTimeMillis());

            // Dates with an event or a non-negative offset are accepted; other dates are only
            // logged, and the dialog closes in both cases.
            if (hasEvent || daysAgo >= 0) {
                LogUtils.i(TAG, "has used");
                // Skips the callback when the tapped day is the one already shown or when no
                // listener was set.
                if (daysAgo != CalendarPopupFragment.this.day && callback != null) {
                    callback.onDaySelected(daysAgo);
                }
            } else {
                LogUtils.i(TAG, "no used");
            }
            CalendarPopupFragment.this.dismiss();
        }
    }

    @Override
    public void onSetTitleGregorian(DayDescriptor dp, int actionType) {

        // Calendar months count from 0, so March yields 2 + 1 = 3; the title is the year, the year
        // label, the month and the month label.
        StringBuilder sb = new StringBuilder();
        Calendar calendar = dp.getCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        sb.append(year).append(
                ResourceUtils.getString(R.string.date_year)).
                append(month).append(ResourceUtils.getString(R.string.date_month));
        // Because the text is only replaced when it changes, moving within the same month leaves
        // the title still.
        if (!((TextView) titleSwitcher.getCurrentView()).getText().toString().equals(
                sb.toString())) {
            // actionType 0 uses the right-enter and left-exit animations; any other value uses the
            // left-enter and right-exit pair.
            if (actionType == 0) {
                titleSwitcher.setInAnimation(getActivity(), R.anim.fragment_slide_right_enter);
                titleSwitcher.setOutAnimation(getActivity(), R.anim.fragment_slide_left_exit);
            } else {
                titleSwitcher.setInAnimation(getActivity(), R.anim.fragment_slide_left_enter);
                titleSwitcher.setOutAnimation(getActivity(), R.anim.fragment_slide_right_exit);
            }
            titleSwitcher.setText(sb);
        }
    }
}
