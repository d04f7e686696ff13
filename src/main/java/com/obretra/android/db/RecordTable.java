/*
 * Holds the records table name and the content URI through which AppUtils.getTimeRecords reads
 * time records by create time.
 */
package com.obretra.android.db;

import android.net.Uri;

/**
 * The time-records table behind RecordProvider.
 */
public class RecordTable {
    public static final String TABLE = "records";

    public static class RecordContract {
        public static final String AUTHORITY = "com.obretra.android.provider";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);
    }
}
