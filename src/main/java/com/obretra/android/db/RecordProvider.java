/*
 * Exposes the records table to ContentResolver callers. query reads it with the caller's
 * projection, selection and order, and insert adds a row and announces its URI. delete and update
 * change nothing and return 0.
 */
package com.obretra.android.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Serves the records table under RecordContract.CONTENT_URI.
 */
public class RecordProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = AppDatabase.db(getContext()).query(RecordTable.TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to uri, so the cursor's observers hear later notifyChange calls there.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.obretra.record";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = AppDatabase.db(getContext()).insert(RecordTable.TABLE, null, values);
        // insert returns -1 on failure; the caller then gets null and nothing is announced.
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(RecordTable.RecordContract.CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
