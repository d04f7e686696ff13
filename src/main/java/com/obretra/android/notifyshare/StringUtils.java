package com.obretra.android.notifyshare;

import android.text.TextUtils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True when both are null or hold the same text. */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isDifferent(String a, String b) {
        return !isEqual(a, b);
    }
}
