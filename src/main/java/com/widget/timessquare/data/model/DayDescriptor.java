/*
 * Wraps a copy of a Calendar to stand for one day.
 */
package com.widget.timessquare.data.model;

import java.util.Calendar;

/**
 * One calendar day.
 */
public class DayDescriptor {
    private final Calendar calendar;

    public DayDescriptor(Calendar calendar) {
        // Cloned so later changes to the caller's Calendar do not reach this one.
        this.calendar = (Calendar) calendar.clone();
    }

    public Calendar getCalendar() {
        // Returns the held instance itself, so changing it changes this descriptor.
        return calendar;
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }
}
