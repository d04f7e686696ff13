package com.obretra.android.notifyshare;

import android.database.Cursor;

/**
 * Null-safe cursor steps.
 */
public class CursorUtil {

    public static boolean moveToFirst(Cursor cursor) {
        return cursor != null && cursor.moveToFirst();
    }

    public static boolean moveToNext(Cursor cursor) {
        return cursor != null && cursor.moveToNext();
    }

    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed())
            cursor.close();
    }
}
