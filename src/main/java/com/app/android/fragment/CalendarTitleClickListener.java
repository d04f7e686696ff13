package com.app.android.fragment;

import android.view.View;

/**
 * A tap on the month title goes back to the current month.
 */
class CalendarTitleClickListener implements View.OnClickListener {
    final CalendarPopupFragment owner;

    CalendarTitleClickListener(CalendarPopupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.calendar.showToday();
    }
}
