package com.obretra.android.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory key-value cache. getInstance gives the shared one; TodayUsageStore keeps its own.
 */
public class ImageCache {
    private static final ImageCache instance = new ImageCache();

    private final Map<String, Object> map = new HashMap<String, Object>();

    public static ImageCache getInstance() {
        return instance;
    }

    public synchronized Object get(String key) {
        return map.get(key);
    }

    /** The value under key, or def when the key is missing. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key, T def) {
        return map.containsKey(key) ? (T) map.get(key) : def;
    }

    public synchronized void put(String key, Object value) {
        map.put(key, value);
    }

    public synchronized void remove(String key) {
        map.remove(key);
    }

    public synchronized boolean contains(String key) {
        return map.containsKey(key);
    }

    public synchronized void clear() {
        map.clear();
    }
}
