package com.obretra.android.db;

import android.content.Context;

import java.util.Set;

/**
 * Statistics records waiting for upload; the uploaded rows are deleted by id.
 */
public class IdRecordDao {
    private static final String TABLE = "id_record";
    private static IdRecordDao instance;
    private final Context context;

    private IdRecordDao(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IdRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new IdRecordDao(context);
        }
        return instance;
    }

    public void deleteByIds(Set<Integer> ids) {
        AppDatabase.deleteByIds(context, TABLE, ids);
    }
}
