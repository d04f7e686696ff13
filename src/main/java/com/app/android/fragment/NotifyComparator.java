/*
 * Sorts notify items in two groups, with items whose shouldNotify is true before those with false.
 * Within a group, items with more usage time come first, and ties are settled by app name.
 */
package com.app.android.fragment;

import com.app.android.fragment.SingleAppNotifyFragment.AppNotifyItem;

import java.util.Comparator;
import java.util.Map;

class NotifyComparator implements Comparator {
    final SingleAppNotifyFragment fragment;
    /**
     * Maps a package name to a Long usage value; a package missing from the map counts as 0.
     */
    final Map usageTimes;

    NotifyComparator(SingleAppNotifyFragment fragment, Map usageTimes) {
    	this.fragment = fragment;
    	this.usageTimes = usageTimes;
    }
    
    @Override
    public int compare(Object o1, Object o2){
    	return compareItems((AppNotifyItem) o1, (AppNotifyItem) o2);
    }
    
    public int compareItems(AppNotifyItem item1, AppNotifyItem item2){
    	// -1 is kept only when item1 notifies and item2 doesn't; when item1 doesn't notify and
    	// item2 does, the result is 1.
    	int result = -1;
    	if((item1.shouldNotify && item2.shouldNotify) || (!item1.shouldNotify && !item2.shouldNotify))
    	{
    		Long usage1 = (Long)usageTimes.get(item1.packageName);
            if(usage1 == null)
                usage1 = Long.valueOf(0L);
            Long usage2 = (Long)usageTimes.get(item2.packageName);
            if(usage2 == null)
                usage2 = Long.valueOf(0L);
            // More usage sorts first: usage values 300 and 120 give -1, so item1 goes ahead; equal
            // values fall back to appName order.
            if(usage1.longValue() < usage2.longValue())
                result = 1;
            else
            if(usage1.longValue() > usage2.longValue())
                result = -1;
            else
                result = item1.appName.compareTo(item2.appName);
    	}
    	else if(!item1.shouldNotify)
    		result = 1;
    	
    	return result;

    }
}
