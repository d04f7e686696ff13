/*
 * Orders timeline entries by ascending time for the final list sort. The raw compare casts both
 * arguments, so any other type throws ClassCastException.
 */
package com.app.android.fragment;

import java.util.Comparator;

class EntryComparator implements Comparator
{
    @Override
    public int compare(Object lhs, Object rhs)
    {
        return compareEntries((TimeLineFragment.TimeLineEntry) lhs, (TimeLineFragment.TimeLineEntry) rhs);
    }

    public int compareEntries(TimeLineFragment.TimeLineEntry lhs, TimeLineFragment.TimeLineEntry rhs)
    {
        // Explicit comparison avoids the overflow that casting a long difference to int would
        // risk.
        return lhs.time < rhs.time ? -1 : (lhs.time == rhs.time ? 0 : 1);
    }
}
