package com.obretra.android.notifyshare;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Key/value info as text lines ("key: value", CRLF between) or as a JSON object.
 */
public class InfoFormatter {

    public static class Pair {
        public final String key;
        public final String value;

        public Pair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static String format(Pair... pairs) {
        StringBuilder sb = new StringBuilder();
        for (Pair p : pairs) {
            if (sb.length() > 0)
                sb.append("\r\n");
            sb.append(p.key).append(": ").append(p.value);
        }
        return sb.toString();
    }

    public static String format(Map<String, ?> info) {
        StringBuilder sb = new StringBuilder();
        if (info != null) {
            for (Map.Entry<String, ?> e : info.entrySet()) {
                if (sb.length() > 0)
                    sb.append("\r\n");
                sb.append(e.getKey()).append(": ").append(e.getValue());
            }
        }
        return sb.toString();
    }

    public static String toJson(Pair... pairs) {
        JsonObject o = new JsonObject();
        for (Pair p : pairs)
            o.addProperty(p.key, p.value);
        return o.toString();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
