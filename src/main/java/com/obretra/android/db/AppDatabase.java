/*
 * Keeps one SQLiteOpenHelper for the application context and builds every table in onCreate. It
 * gives the other db classes a writable database and a delete-by-id-set helper. onCreate runs only
 * when the database file does not exist yet, so the tables are made once per install. onUpgrade
 * does nothing at this version.
 */
package com.obretra.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obretra.android.activity.BaseApplication;

import java.util.Set;

/**
 * The app's one SQLite database, in the running application. The other db classes are views on
 * its tables.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DB_NAME = "obretra.db";
    private static final int DB_VERSION = 1;

    private static AppDatabase instance;
    private final Context appContext;

    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The helper is rebuilt only when the application context differs from the one it was made
        // with; otherwise every caller shares the same instance and its open connection.
        if (instance == null || instance.appContext != app) {
            instance = new AppDatabase(app);
        }
        return instance;
    }

    private AppDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    /**
     * Both db overloads open the database writable, creating the tables on first call. The one
     * without a context uses the running application from BaseApplication.
     */
    static SQLiteDatabase db(Context context) {
        return getInstance(context).getWritableDatabase();
    }

    static SQLiteDatabase db() {
        return db(BaseApplication.getInstance());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 应用使用记录：每次前台使用一行
        db.execSQL("CREATE TABLE app_usage (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkg_name TEXT, app_name TEXT, start_time INTEGER, duration INTEGER)");
        // The index on start_time speeds lookups and ordering of usage rows by their start time.
        db.execSQL("CREATE INDEX app_usage_start ON app_usage (start_time)");
        // 待上传的应用启动记录
        db.execSQL("CREATE TABLE pkg_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkg_name TEXT, start_time INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE screen_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE screen_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value INTEGER)");
        db.execSQL("CREATE TABLE app_config (pkg_name TEXT PRIMARY KEY, notify_time INTEGER, should_notify INTEGER, last_notify_time INTEGER)");
        db.execSQL("CREATE TABLE crash_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, content TEXT)");
        db.execSQL("CREATE TABLE id_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE classify_property (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, name TEXT, color TEXT)");
        db.execSQL("CREATE TABLE app_info (pkg_name TEXT PRIMARY KEY, classify TEXT, type INTEGER, tags_rank TEXT, self_tags TEXT)");
        // Only this table's name comes from a constant; the other tables use literal names that
        // the db classes repeat. Renaming a table means changing both this statement and every
        // query that uses it.
        db.execSQL("CREATE TABLE " + RecordTable.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, pkg_name TEXT, type TEXT, type_id INTEGER, time INTEGER, time_condition INTEGER, content TEXT, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes the rows of table whose _id is in ids; an empty set deletes nothing. */
    static int deleteByIds(String table, Set<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        // Builds one placeholder per id and passes the ids as bound arguments. For example, the
        // ids {3, 7} give "_id IN (?,?)" with args "3" and "7", in the set's iteration order.
        StringBuilder where = new StringBuilder("_id IN (");
        String[] args = new String[ids.size()];
        int i = 0;
        for (Integer id : ids) {
            where.append(i == 0 ? "?" : ",?");
            args[i++] = String.valueOf(id);
        }
        where.append(")");
        // Returns the number of rows that delete removed.
        return db().delete(table, where.toString(), args);
    }
}
