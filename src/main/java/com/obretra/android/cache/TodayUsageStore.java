/*
 * Keeps today's usage figures in an ImageCache used as a key-value store, behind one lazily
 * created shared instance. Each getter reads its key with a negative or null default and, on a
 * miss, recomputes the value from AppUtils, ScreenEventDao or the record content provider. The
 * increment and add methods read through that getter and write the new value back, so after the
 * first update the cached figure is served. clearCache empties the store so the next reads
 * recompute.
 */
package com.obretra.android.cache;

import android.content.Context;
import android.database.Cursor;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.db.RecordTable.RecordContract;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.CursorUtil;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.InfoFormatter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TodayUsageStore {
    private ImageCache store;

    /**
     * Volatile, so the unsynchronized first check sees a fully built instance.
     */
    private static volatile TodayUsageStore instance = null;

    public static TodayUsageStore getInstance() {
        if (instance == null) {
            synchronized (TodayUsageStore.class) {
                if (instance == null) {
                    // Published only with its store, so no other thread sees it without one.
                    TodayUsageStore created = new TodayUsageStore();
                    created.store = new ImageCache();
                    instance = created;
                }
            }
        }
        return instance;
    }

    private static final String usedMillisecondsKey = "todayUsedMilliseconds";
    public int getUsedMinutes(Context context) {
        // Integer division truncates at each step: 150,500 ms gives 150 seconds, then 2 minutes.
        int seconds = getUsedSeconds(context);
        return seconds / 60;
    }
    public int getUsedSeconds(Context context) {
        long ms = getUsedMilliseconds(context);
        return (int)(ms / 1000);
    }
    public long getUsedMilliseconds(Context context) {
        Long ms = store.get(usedMillisecondsKey, -1l);
        // A negative value means nothing is cached; the recount is returned but not written back,
        // so each read recounts until an add stores a total.
        if (ms < 0) {
            ms = AppUtils.getUsedMilliseconds(context, 0);
        }
        return ms;
    }
    public void addUsedMilliseconds(Context context, long ms) {
        // A missing key is recounted from the stores, which already hold the session just recorded.
        boolean cached = store.get(usedMillisecondsKey, -1l) >= 0;
        long total = getUsedMilliseconds(context);
        if (cached) total += ms;
        store.put(usedMillisecondsKey, total);
    }

    private static final String screenOnCountKey = "todayScreenOnCnt";
    public int getScreenOnCount(Context context) {
        Integer count = store.get(screenOnCountKey, -1);
        if (count < 0) {
            // Counted from the start of the current day; like the other fallbacks, this count is
            // not cached.
            count = ScreenEventDao.getInstance(context).countScreenOn(DateUtils.getStartOfDay(System.currentTimeMillis()), 1);
        }
        return count;
    }

    private static final String appStartCountKey = "todayAppStartCount";
    public int getAppStartCount(Context context) {
        Integer appStart = store.get(appStartCountKey, -1);
        if (appStart < 0) {
            appStart = AppUtils.getAppStartCount(context, 0);
        }
        return appStart;
    }
    public void incrementAppStartCount(Context context) {
        // Reads through the getter, so the first increment after a miss counts from the stores and
        // then caches that count plus one.
        int count = getAppStartCount(context);
        count++;
        store.put(appStartCountKey, count);
    }

    private static final String blackListKey = "blackList";
    public void onAppStarted(Context context, String pkgName) {
        // Starts of blacklisted packages are not counted.
        if (!getBlackList(context).contains(pkgName)) {
            incrementAppStartCount(context);
        }
    }
    public void incrementScreenOnCount(Context context) {
        int count = getScreenOnCount(context);
        count++;
        store.put(screenOnCountKey, count);
    }

    public Set<String> getBlackList(Context context) {
        // Nothing in this class writes blackListKey, so while the store has no entry the set is
        // rebuilt from AppUtils on each call.
        Set<String> blackList = store.get(blackListKey, (Set<String>)null);
        if (blackList == null) {
            blackList = new HashSet<String>();
            for (String blackPkg : AppUtils.getBlackPackageNames(context)) {
                blackList.add(blackPkg);
            }
        }
        return blackList;
    }

    private static final String appUsedCountKey = "todayAppUsedCount";
    public Set<String> getAppUsedSet(Context context) {
        Set<String> apps = store.get(appUsedCountKey, (Set<String>)null);
        if (apps == null) {
            apps = new HashSet<String>();
            // On a miss the set is seeded from AppUtils.getInstalledApps with argument 0.
            for (AppInfo ai : AppUtils.getInstalledApps(context, 0)) {
                apps.add(ai.getPackageName());
            }
        }
        return apps;
    }
    public int getAppUsedCount(Context context) {
        return getAppUsedSet(context).size();
    }

    public void clearCache() {
        store.clear();
    }

    public void onAppUsed(Context context, String packageName) {
        if (!getBlackList(context).contains(packageName)) {
            Set<String> startedApps = getAppUsedSet(context);
            // The set is changed in place and stored again under the same key; a package already
            // present or blacklisted leaves the store as it is.
            if (!startedApps.contains(packageName)) {
                startedApps.add(packageName);
                store.remove(appUsedCountKey);
                store.put(appUsedCountKey, startedApps);
            }
        }
    }

    private static final String timeRecordKey = "timeRecord";
    public Map<String, TimeRecord> getTimeRecords(Context context) {
        Map<String, TimeRecord> records = store.get(timeRecordKey, (Map<String, TimeRecord>)null);
        // An empty cached map counts as a miss, and the map is stored only when the cursor has
        // rows, so an empty record table is queried again on every call.
        if (InfoFormatter.isEmpty(records)) {
            records = new HashMap<String, TimeRecord>();
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(RecordContract.CONTENT_URI, null, null, null, null);
                if (CursorUtil.moveToFirst(cursor)) {
                    do {
                        TimeRecord tr = AppUtils.toTimeRecord(cursor);
                        // Keyed by package name, so when two rows share a package the later row
                        // wins.
                        records.put(tr.pkgName, tr);
                    } while (CursorUtil.moveToNext(cursor));
                    store.put(timeRecordKey, records);
                }
            } catch (Exception ignore) { } finally {
                CursorUtil.close(cursor);
            }
        }
        return records;
    }
    public void clearTimeRecords(Context context) {
        // Drops the cached map and reloads it from the content provider straight away.
        store.remove(timeRecordKey);
        getTimeRecords(context);
    }

    public boolean hasTimeRecord(Context context, String pkgName) {
        Map<String, TimeRecord> records = getTimeRecords(context);
        return records.containsKey(pkgName);
    }
}
