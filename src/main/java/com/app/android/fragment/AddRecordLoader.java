/*
 * Inserts one TimeRecord into the record content provider off the main thread and reports success
 * to AddRecordFragment as a Boolean. loadInBackground takes the record from the "record" key of
 * the fragment's Bundle, maps its fields to column names and returns whether the insert produced a
 * row URI.
 */
package com.app.android.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.obretra.android.activity.CachedResultLoader;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.db.RecordTable.RecordContract;
import com.obretra.android.notifyshare.LogUtils;

class AddRecordLoader extends CachedResultLoader
{
    private final AddRecordFragment fragment;
    private final Bundle args;

    AddRecordLoader(AddRecordFragment fragment, Context context, Bundle args)
    {
        super(context);
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public Object loadInBackground()
    {
        return loadRecord();
    }

    /**
     * Expects args to hold a TimeRecord under "record", as AddRecordFragment.insertRecord stores
     * it.
     */
    public Boolean loadRecord()
    {
        TimeRecord record = (TimeRecord) args.getSerializable("record");
        return insertRecord(record);
    }

    protected Boolean insertRecord(final TimeRecord record)
    {
        ContentResolver cr = fragment.getActivity().getContentResolver();
        Uri url = RecordContract.CONTENT_URI;
        ContentValues cv = new ContentValues();
        cv.put("app_name", record.appName);
        cv.put("pkg_name", record.pkgName);
        cv.put("type", record.typeName);
        cv.put("type_id", record.typeId);
        cv.put("time", record.time);
        cv.put("time_condition", record.timeCondition);
        cv.put("content", record.remark);
        cv.put("create_time", record.createTime);
        // The provider returns the new row's URI, or null when no row was inserted, which gives
        // false; the path is only logged.
        Uri newRow = cr.insert(url, cv);
        if (newRow != null)
        {
            String urlId = newRow.getPath();
            LogUtils.d("test", "------->" + urlId);
            return true;
        }
        return false;
    }
}
