/*
 * Builds one day's timeline off the main thread. It clears the fragment's slot grid, loads the
 * day's app usages and their icons, and files each usage into a five-minute slot through addUsage.
 * It then walks the grid in time order, turning filled slots into usage rows and adding marks at
 * hours 0, 7, 12, 18 and 22. Screen events are appended as active and end rows, and the whole list
 * is sorted by time.
 */
package com.app.android.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.obretra.android.activity.CachedResultLoader;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.callback.IconLoaderHost;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.CollectionUtils;
import com.obretra.android.notifyshare.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class TimeLineLoader extends CachedResultLoader
{
    private final TimeLineFragment fragment;

    TimeLineLoader(TimeLineFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public Object loadInBackground()
    {
        return loadEntries();
    }

    public List<TimeLineFragment.TimeLineEntry> loadEntries()
    {
        // The grid lives on the fragment, so clearing it first keeps sessions from an earlier
        // load, such as a previous refresh, out of this one.
        for (int i = 0; i < fragment.slots.length; i++)
        {
            for (int j = 0; j < fragment.slots[0].length; j++)
            {
                fragment.slots[i][j] = null;
            }
        }
        List<TimeLineFragment.TimeLineEntry> list = new ArrayList<>();
        List<AppInfo> apps = AppUtils.getAppUsages(fragment.getActivity(), fragment.day);

        // Icons are requested once for the set of distinct package names, then attached to every
        // usage of that package.
        Set<String> pkgNames = new HashSet<>();
        for (AppInfo app : apps)
        {
            pkgNames.add(app.getPackageName());
        }
        Map<String, Bitmap> iconBmps = ((IconLoaderHost) fragment.getActivity()).loadIcons(pkgNames);
        for (AppInfo app : apps)
        {
            Bitmap bmp = iconBmps.get(app.getPackageName());
            app.setIcon(new BitmapDrawable(bmp));
        }
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DAY_OF_MONTH, -fragment.day);
        int usageDay = cal.get(Calendar.DAY_OF_MONTH);
        for (AppInfo app : apps)
        {
            // Usage time is converted from milliseconds to whole seconds, truncating: 90500 ms
            // becomes 90.
            long duration = app.getUsageTimeMilliseconds() / 1000;
            cal.setTimeInMillis(app.getStartTime());
            // A start at 07:03:20 gives 25400 seconds and slot of day 84, so hour is 84 / 12 = 7
            // and slot is 84 % 12 = 0. Usages that start within the same five minutes share one
            // session.
            long secondOfDay = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
            // Five-minute slots of the day
            int slotOfDay = (int) (secondOfDay / 300F);
            int hour = slotOfDay / TimeLineFragment.SLOTS_PER_HOUR;
            int slot = slotOfDay % TimeLineFragment.SLOTS_PER_HOUR;
            fragment.addUsage(hour, slot, app, duration);
        }

        // today is the shown day at the current time of day. thisHour limits empty future hours
        // for today, and dayStartTime from DateUtils.truncateToDay is the base for hour offsets.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -fragment.day);
        int thisHour = today.get(Calendar.HOUR_OF_DAY);
        long dayStartTime = DateUtils.truncateToDay(today).getTimeInMillis();

        // Hours then slots are walked in order, but the final sort decides the row order.
        for (int i = 0; i < TimeLineFragment.HOURS_PER_DAY; i++)
        {
            for (int j = 0; j < TimeLineFragment.SLOTS_PER_HOUR; j++)
            {
                if (fragment.slots[i][j] != null)
                {
                    // A session with an empty app list yields neither a row nor a mark.
                    if (!CollectionUtils.isNotEmpty(fragment.slots[i][j].apps))
                    {
                        continue;
                    }
                    TimeLineFragment.TimeLineEntry entry = new TimeLineFragment.TimeLineEntry();
                    entry.session = fragment.slots[i][j];
                    entry.time = fragment.slots[i][j].getStartTime();
                    entry.duration = fragment.slots[i][j].getDuration();
                    // Whole hours from the day start to the session start: 07:03:00 is 25380
                    // seconds, hour 7.
                    int entryHour = (int) ((entry.time - dayStartTime) / 1000) / 3600;
                    // It is only compared with zero; for example, 07:03:00 gives 180.
                    int secondsPastHour = (int) ((entry.time - dayStartTime) / 1000) % 3600;

                    // Only the first slot of a marked hour can carry a mark. If the session starts
                    // after the full hour, a separate mark row is added and the entry keeps type
                    // 0, TYPE_USAGE. If it starts exactly on the hour, the entry itself becomes
                    // the mark. Every other slot gives a plain usage row.
                    if (j == 0 && secondsPastHour > 0 && (entryHour == 0 || entryHour == 7 || entryHour == 12 || entryHour == 18 || entryHour == 22))
                    {
                        // Marked hour whose first entry starts after the full hour: add a separate mark
                        TimeLineFragment.TimeLineEntry markEntry = new TimeLineFragment.TimeLineEntry();
                        // The mark falls at the hour's start; at hour 22 the offset is 79,200,000
                        // ms, within int range before the long day start is added.
                        markEntry.time = entryHour * 3600 * 1000 + dayStartTime;
                        markEntry.duration = 0;
                        markEntry.type = TimeLineFragment.TimeLineEntry.TYPE_MARK;
                        list.add(markEntry);
                    } else if (j == 0 && secondsPastHour == 0 && (entryHour == 0 || entryHour == 7 || entryHour == 12 || entryHour == 18 || entryHour == 22))
                    {
                        entry.type = TimeLineFragment.TimeLineEntry.TYPE_MARK;
                    } else
                    {
                        entry.type = TimeLineFragment.TimeLineEntry.TYPE_USAGE;
                    }
                    list.add(entry);
                } else
                {
                    // For today, an empty slot past the current hour leaves only the slot loop.
                    // Later hours are still visited, but their empty first slot breaks at once, so
                    // they get no mark.
                    if (this.fragment.day == 0 && i > thisHour)
                    {
                        break;
                    }
                    // An empty first slot of a marked hour adds a bare mark row so that the hour
                    // still shows.
                    if (j == 0 && (i == 0 || i == 7 || i == 12 || i == 18 || i == 22))
                    {
                        TimeLineFragment.TimeLineEntry entry = new TimeLineFragment.TimeLineEntry();
                        entry.time = i * 3600 * 1000 + dayStartTime;
                        entry.duration = 0;
                        entry.type = TimeLineFragment.TimeLineEntry.TYPE_MARK;
                        list.add(entry);
                    }
                }
            }
        }
        // Screen events use the loader's context. Status 1 becomes TYPE_ACTIVE and any other
        // status TYPE_END, with no session and duration 0.
        List<AppInfo> screenOnOffApps = AppUtils.getScreenEvents(getContext(), this.fragment.day);
        for (AppInfo app : screenOnOffApps)
        {
            TimeLineFragment.TimeLineEntry entry = new TimeLineFragment.TimeLineEntry();
            entry.time = app.getStartTime();
            if (app.getStatus() == 1)
            {
                entry.type = TimeLineFragment.TimeLineEntry.TYPE_ACTIVE;
            } else
            {
                entry.type = TimeLineFragment.TimeLineEntry.TYPE_END;
            }
            list.add(entry);
        }
        // Sorting by time mixes marks, usage rows and screen events; Collections.sort is stable,
        // so rows with equal times keep their insertion order.
        Collections.sort(list, new EntryComparator());
        return list;
    }
}
