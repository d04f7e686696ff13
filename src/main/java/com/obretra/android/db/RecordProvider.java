package com.obretra.android.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves the records table under RecordContract.CONTENT_URI.
 */
public class RecordProvider extends ContentProvider {
    private static final int RECORDS = 1;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(RecordTable.RecordContract.AUTHORITY, RecordTable.TABLE, RECORDS);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private String where(Uri uri, String selection) {
        if (MATCHER.match(uri) != RECORDS) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = AppDatabase.db(getContext()).query(RecordTable.TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.obretra.record";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        long id = AppDatabase.db(getContext()).insert(RecordTable.TABLE, null, values);
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(RecordTable.RecordContract.CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = AppDatabase.db(getContext()).delete(RecordTable.TABLE, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int n = AppDatabase.db(getContext()).update(RecordTable.TABLE, values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }
}
