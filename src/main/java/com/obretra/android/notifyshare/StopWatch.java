package com.obretra.android.notifyshare;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Named timers: start(name) marks the time, elapsed(name) reads the milliseconds since, stop(name)
 * reads them and forgets the name. An unknown name reads 0.
 */
public class StopWatch {
    private static final Map<String, Long> starts = new HashMap<String, Long>();

    public static synchronized void start(String name) {
        starts.put(name, SystemClock.elapsedRealtime());
    }

    public static synchronized long elapsed(String name) {
        Long start = starts.get(name);
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }

    public static synchronized long stop(String name) {
        long elapsed = elapsed(name);
        starts.remove(name);
        return elapsed;
    }
}
