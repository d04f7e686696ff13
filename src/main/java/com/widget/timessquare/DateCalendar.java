package com.widget.timessquare;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obretra.androidnsbaqg.R;
import com.widget.timessquare.data.model.DayDescriptor;

import java.util.Calendar;

/**
 * The month calendar: holds the month pager and reports the shown month for the title.
 */
public class DateCalendar extends FrameLayout {

    public interface OnSetTitleGregorianListener {
        /** actionType 0 when a later month is shown, 1 when an earlier one. */
        void onSetTitleGregorian(DayDescriptor dp, int actionType);
    }

    private CalendarViewPager pager;

    public DateCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the month pages with fragmentManager, opened on the month of calendar. */
    public void init(FragmentManager fragmentManager, Calendar calendar) {
        pager = new CalendarViewPager(getContext());
        pager.setId(R.id.calendar_view_month);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.init(fragmentManager, calendar);
    }

    public void setOnSetTitleGregorian(OnSetTitleGregorianListener listener) {
        pager.setTitleListener(listener);
    }

    public void setDateSelectedListener(CalendarViewPager.OnDateSelectedListener listener) {
        pager.setOnDateSelectedListener(listener);
    }

    /** Goes to the current month. */
    public void showToday() {
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
    }
}
