package com.obretra.android.db;

import android.content.Context;

import java.util.Set;

/**
 * Statistics records waiting for upload; the uploaded rows are deleted by id.
 */
public class IdRecordDao {
    private static final String TABLE = "id_record";
    private static IdRecordDao instance;

    public static synchronized IdRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new IdRecordDao();
        }
        return instance;
    }

    public void deleteByIds(Set<Integer> ids) {
        AppDatabase.deleteByIds(TABLE, ids);
    }
}
