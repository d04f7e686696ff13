package com.obretra.android.notifyshare;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads values along a path of keys, e.g. getInt(json, "res", "classify", "ver"). A missing or
 * mistyped path gives 0, "", an empty object or an empty array.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    private static JsonElement find(JsonElement json, String... path) {
        JsonElement e = json;
        for (String key : path) {
            if (e == null || !e.isJsonObject())
                return null;
            e = e.getAsJsonObject().get(key);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    public static int getInt(JsonElement json, String... path) {
        JsonElement e = find(json, path);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : 0;
    }

    public static long getLong(JsonElement json, String... path) {
        JsonElement e = find(json, path);
        return e != null && e.isJsonPrimitive() ? e.getAsLong() : 0;
    }

    public static String getString(JsonElement json, String... path) {
        JsonElement e = find(json, path);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    public static JsonObject getObject(JsonElement json, String... path) {
        JsonElement e = find(json, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static JsonArray getArray(JsonElement json, String... path) {
        JsonElement e = find(json, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static int getSize(JsonArray array) {
        return array == null ? 0 : array.size();
    }

    public static boolean isEmpty(JsonArray array) {
        return getSize(array) == 0;
    }

    public static String toJson(Object o) {
        return o instanceof JsonElement ? o.toString() : gson.toJson(o);
    }
}
