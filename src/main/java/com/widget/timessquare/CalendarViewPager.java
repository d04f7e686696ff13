/*
 * ViewPager of month pages running from the earlier of the recording start date and the opened day
 * up to the current month, each page a MonthFragment built from year and month arguments. init
 * must run before anything else: it fixes firstMonth, the page count and the opening page, then
 * reports each newly selected month to the title listener with its paging direction. A tapped day
 * goes from the fragment back to onDayClicked, which reports it with whether any use was recorded
 * that day.
 */
package com.widget.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obretra.android.db.SettingsDatabase;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.widget.timessquare.data.model.DayDescriptor;

import java.util.Calendar;

/**
 * Month pages from the month recording began (or the opened day's, if earlier) to the current
 * month. A tapped day is reported with whether it has recorded use.
 */
public class CalendarViewPager extends ViewPager {

    /**
     * Gets the tapped day and whether hasEvent found recorded use for it.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DayDescriptor day, boolean hasEvent);
    }

    /**
     * First day of the earliest month; page 0, and the base that monthAt adds to.
     */
    private Calendar firstMonth;
    /**
     * Page shown before the latest change, used to tell forward from backward paging.
     */
    private int lastPosition;
    private OnDateSelectedListener dateListener;
    private DateCalendar.OnSetTitleGregorianListener titleListener;

    public CalendarViewPager(Context context) {
        super(context);
    }

    /**
     * The page count is fixed here from the current month, so pages are not added later.
     */
    void init(FragmentManager fm, Calendar day) {
        long begin = SettingsDatabase.getInstance(getContext()).getBeginDate();
        firstMonth = Calendar.getInstance();
        // The earlier of the recording start and the opened day decides the first page.
        firstMonth.setTimeInMillis(Math.min(begin, day.getTimeInMillis()));
        // Moving to day 1 makes every page's month begin on the 1st.
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Inclusive count: a start in some March and a current month of the next February gives
        // 12*1 + 1 - 2 = 11, so 12 pages.
        final int count = monthsFrom(firstMonth, Calendar.getInstance()) + 1;
        setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // MonthFragment reads the year and a zero-based month from these arguments.
                Calendar month = monthAt(position);
                Bundle args = new Bundle();
                args.putInt("year", month.get(Calendar.YEAR));
                args.putInt("month", month.get(Calendar.MONTH));
                MonthFragment fragment = new MonthFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return count;
            }
        });
        // Opens on the opened day's month without scrolling.
        lastPosition = monthsFrom(firstMonth, day);
        setCurrentItem(lastPosition, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 0 when paging forward (or to the same page), 1 when paging back, as
                // OnSetTitleGregorianListener expects.
                int actionType = position >= lastPosition ? 0 : 1;
                lastPosition = position;
                if (titleListener != null) {
                    titleListener.onSetTitleGregorian(new DayDescriptor(monthAt(position)), actionType);
                }
            }
        });
    }

    /**
     * Counts month steps, ignoring days and times: from a March (2) to the following February (1)
     * it is 12 + 1 - 2 = 11.
     */
    private static int monthsFrom(Calendar from, Calendar to) {
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }

    /**
     * Works on a clone so firstMonth stays untouched.
     */
    private Calendar monthAt(int position) {
        Calendar month = (Calendar) firstMonth.clone();
        month.add(Calendar.MONTH, position);
        return month;
    }

    void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    void setTitleListener(DateCalendar.OnSetTitleGregorianListener listener) {
        titleListener = listener;
    }

    /**
     * Called by MonthFragment when one of its day cells is clicked.
     */
    void onDayClicked(Calendar day) {
        if (dateListener != null) {
            dateListener.onDateSelected(new DayDescriptor(day), hasEvent(getContext(), day));
        }
    }

    /**
     * Only a non-negative day count from the day to now is looked up; a negative count means no
     * event without asking AppUtils.
     */
    static boolean hasEvent(Context context, Calendar day) {
        int daysAgo = DateUtils.daysBetween(day.getTimeInMillis(), System.currentTimeMillis());
        return daysAgo >= 0 && AppUtils.getUsedMilliseconds(context, daysAgo) > 0;
    }

    /**
     * One month: a row of week day names, then the weeks; days with recorded use are green, today
     * is bold.
     */
    public static class MonthFragment extends Fragment implements View.OnClickListener {
        /**
         * Sunday comes first, matching Calendar's DAY_OF_WEEK numbering (Sunday = 1) used for the
         * leading blanks below.
         */
        private static final int[] WEEK_DAYS = {R.string.calendar_sunday, R.string.calendar_monday,
                R.string.calendar_tuesday, R.string.calendar_wednesday, R.string.calendar_thursday,
                R.string.calendar_friday, R.string.calendar_saturday};

        private CalendarViewPager pager;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment relies on being hosted directly by a CalendarViewPager; a different
            // container fails this cast.
            pager = (CalendarViewPager) container;
            View view = inflater.inflate(R.layout.frag_month_view, container, false);
            LinearLayout monthView = (LinearLayout) view.findViewById(R.id.monthView);
            Context context = inflater.getContext();

            LinearLayout header = newRow(context, monthView);
            for (int name : WEEK_DAYS) {
                newCell(context, header).setText(name);
            }
            Calendar day = Calendar.getInstance();
            // clear drops the time fields, so day starts at midnight on the 1st.
            day.clear();
            day.set(getArguments().getInt("year"), getArguments().getInt("month"), 1);
            int month = day.get(Calendar.MONTH);
            LinearLayout row = newRow(context, monthView);
            // One blank cell per weekday before the 1st: Sunday (1) gives none, Wednesday (4)
            // gives three.
            for (int i = 1; i < day.get(Calendar.DAY_OF_WEEK); i++) {
                newCell(context, row);
            }
            Calendar today = Calendar.getInstance();
            // Walks the month a day at a time until adding a day rolls into the next month.
            while (day.get(Calendar.MONTH) == month) {
                // A new row starts after every seventh cell; the last row is left short.
                if (row.getChildCount() == 7) {
                    row = newRow(context, monthView);
                }
                TextView cell = newCell(context, row);
                cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                // A copy is stored because day keeps advancing; onClick reads it back.
                cell.setTag(day.clone());
                cell.setOnClickListener(this);
                if (hasEvent(context, day)) {
                    cell.setTextColor(0xFF2E7D32);
                }
                // A day count of 0 between the cell and now marks today.
                if (DateUtils.daysBetween(day.getTimeInMillis(), today.getTimeInMillis()) == 0) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return view;
        }

        /**
         * Zero height with weight 1 shares the height equally among all rows.
         */
        private static LinearLayout newRow(Context context, LinearLayout parent) {
            LinearLayout row = new LinearLayout(context);
            parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            return row;
        }

        /**
         * Zero width with weight 1 gives seven equal columns; grey text is the default that green
         * or bold may override.
         */
        private static TextView newCell(Context context, LinearLayout row) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF757575);
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            return cell;
        }

        @Override
        public void onClick(View v) {
            // Only day cells have this listener and a Calendar tag; header and blank cells do
            // neither.
            pager.onDayClicked((Calendar) v.getTag());
        }
    }
}
