package com.app.android.fragment;

import com.app.android.fragment.SingleAppNotifyFragment.AppNotifyItem;

import java.util.Comparator;
import java.util.Map;

/**
 * Order: apps with shouldNotify first. Within the same flag, higher usage comes first, then
 * appName breaks ties.
 */
class NotifyComparator implements Comparator {
    final SingleAppNotifyFragment fragment;
    final Map usageTimes;

    NotifyComparator(SingleAppNotifyFragment singleappnotifyfragment, Map map) {
    	fragment = singleappnotifyfragment;
    	usageTimes = map;
    }
    
    @Override
    public int compare(Object obj, Object obj1){
    	return compareItems((AppNotifyItem) obj, (AppNotifyItem) obj1);
    }
    
    public int compareItems(AppNotifyItem item1, AppNotifyItem item2){
    	int result = -1;
    	// Both flags equal. A missing usage counts as 0, so 500 vs 0 puts the 500 app first.
    	if((item1.shouldNotify && item2.shouldNotify) || (!item1.shouldNotify && !item2.shouldNotify))
    	{
    		Long l1 = (Long)usageTimes.get(item1.packageName);
            if(l1 == null)
                l1 = Long.valueOf(0L);
            Long l2 = (Long)usageTimes.get(item2.packageName);
            if(l2 == null)
                l2 = Long.valueOf(0L);
            if(l1.longValue() < l2.longValue())
                result = 1;
            else
            if(l1.longValue() > l2.longValue())
                result = -1;
            else
                result = item1.appName.compareTo(item2.appName);
    	}
    	else if(!item1.shouldNotify)
    		result = 1;
    	
    	return result;

    }
}
