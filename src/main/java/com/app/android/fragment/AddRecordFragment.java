/*
 * Provides a form for adding a time record. Tapping the type, duration or app field opens a picker
 * activity for a result; onActivityResult stores the picked values in fields and shows them in the
 * matching TextView. Save checks that all three TextViews have text, builds a TimeRecord and
 * restarts loader 0 with it in a Bundle while a loading dialog shows. AddRecordLoader inserts the
 * record. onLoadFinished shows a toast, dismisses the dialog and posts SaveDoneRunnable to leave
 * the page.
 */
package com.app.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obretra.android.adapter.ConditionLabels;
import com.obretra.android.activity.AppSelectorActivity;
import com.obretra.android.activity.TimeSelectorActivity;
import com.obretra.android.activity.TypeSelectorActivity;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.DensityUtils;
import com.obretra.android.notifyshare.LoadingDialog;
import com.obretra.android.notifyshare.StringUtils;
import com.obretra.androidnsbaqg.R;

public class AddRecordFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Boolean>, View.OnClickListener
{
    /**
     * Request codes that onActivityResult switches on to send a picker's result to its handler.
     */
    private static final int REQUEST_TYPE = 1793;
    private static final int REQUEST_TIME = 1794;
    private static final int REQUEST_RESERVED = 1795;
    private static final int REQUEST_APP = 1796;

    private TextView typeText;
    private TextView timeText;
    private TextView appText;
    private EditText remarkInput;

    /**
     * Picker results are kept here until saveRecord copies them into a TimeRecord; each stays null
     * or 0 until its picker returns OK.
     */
    private String typeName;
    private int typeId;
    private String pkgName;
    private String appName;
    private int selectedTime;
    private int selectedIndex;
    private int timeCondition;
    private int extraIndex;
    private TextView labelText;

    public static AddRecordFragment newInstance()
    {
        return new AddRecordFragment();
    }

    @Override
    protected String getPageName()
    {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_time_record;
    }

    @Override
    protected void initView(View contentView)
    {
        typeText = (TextView) contentView.findViewById(R.id.add_type);
        appText = (TextView) contentView.findViewById(R.id.add_app);
        timeText = (TextView) contentView.findViewById(R.id.add_time);
        remarkInput = ((EditText) contentView.findViewById(R.id.add_remark));

        // Each clickable view is wrapped in a TrackingClickListener around this fragment, so
        // onClick below receives the ids add_app_layout, add_time, add_type, button1 and button2.
        contentView.findViewById(R.id.add_app_layout).setOnClickListener(new TrackingClickListener(getActivity(), this, null));

        timeText.setOnClickListener(new TrackingClickListener(getActivity(), this, null));
        typeText.setOnClickListener(new TrackingClickListener(getActivity(), this, null));
        contentView.findViewById(android.R.id.button1).setOnClickListener(new TrackingClickListener(getActivity(), this, null));
        contentView.findViewById(android.R.id.button2).setOnClickListener(new TrackingClickListener(getActivity(), this, null));
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.add_type:
                startPickerActivity(REQUEST_TYPE, TypeSelectorActivity.class);
                break;
            // The app picker is bound to the add_app_layout container rather than to appText, so
            // it is matched by the container id.
            case R.id.add_app_layout:
                startPickerActivity(REQUEST_APP, AppSelectorActivity.class);
                break;
            case R.id.add_time:
                startPickerActivity(REQUEST_TIME, TimeSelectorActivity.class);
                break;
            case android.R.id.button1:
                saveRecord();
                break;
            case android.R.id.button2:
                getActivity().onBackPressed();
                break;
        }
    }

    private void saveRecord()
    {
        // Validation reads the displayed text, not the fields, so a value counts as chosen only
        // once its handler has set the text. The first empty field shows its toast and stops the
        // save. The remark may be empty.
        if (StringUtils.isEmpty(this.typeText.getText().toString()))
        {
            showToast("请选择类别");
            return;
        }
        if (StringUtils.isEmpty(this.timeText.getText().toString()))
        {
            showToast("请设置持续时间");
            return;
        }
        if (StringUtils.isEmpty(this.appText.getText().toString()))
        {
            showToast("请选择要提醒的应用");
            return;
        }
        TimeRecord record = new TimeRecord();
        record.appName = appName;
        record.pkgName = pkgName;
        record.time = selectedTime;
        record.timeCondition = timeCondition;
        record.typeName = typeName;
        record.typeId = typeId;
        record.remark = remarkInput.getEditableText().toString();
        // createTime is wall-clock milliseconds at the moment of saving.
        record.createTime = System.currentTimeMillis();

        insertRecord(record);
    }

    private void insertRecord(final TimeRecord record)
    {
        // The dialog stays up until onLoadFinished dismisses it.
        LoadingDialog.show(getActivity(), "");
        Bundle args = new Bundle();
        args.putSerializable("record", record);
        // restartLoader discards any earlier loader with id 0, so each save runs with the new
        // Bundle; initLoader would reuse an existing loader with its old arguments.
        getLoaderManager().restartLoader(0, args, this);
    }

    private void startPickerActivity(int requestCode, Class claz)
    {
        Intent intent = new Intent(getActivity(), claz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the fields and texts unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_TYPE:
                    handleTypeResult(data);
                    break;
                case REQUEST_APP:
                    handleAppResult(data);
                    break;
                case REQUEST_TIME:
                    handleTimeResult(data);
                    break;

            }
        }
    }

    private void showToast(final String info)
    {
        Toast.makeText(getActivity().getApplication(), info, Toast.LENGTH_LONG).show();
    }

    private void handleTypeResult(final Intent data)
    {
        // The picker returns a serializable TypeItem under "result". typeName resolves its label
        // resource to a string, while typeId takes its icon resource id.
        TypeSelectorActivity.TypeItem result = (TypeSelectorActivity.TypeItem) data.getSerializableExtra("result");
        typeName = getString(result.labelRes);
        typeId = result.iconRes;
        typeText.setText(typeName);
    }

    private void handleAppResult(final Intent data)
    {
        // Name and icon are both loaded through the PackageManager from the returned PackageInfo.
        // The icon is bounded to a 24 dp square before setCompoundDrawables, which draws with the
        // bounds already on the drawable.
        PackageInfo resultInfo = (PackageInfo) data.getParcelableExtra("result");
        appName = resultInfo.applicationInfo.loadLabel(getActivity().getPackageManager()).toString();
        pkgName = resultInfo.packageName;
        appText.setText(appName);
        Drawable icon = resultInfo.applicationInfo.loadIcon(getActivity().getPackageManager());
        icon.setBounds(0, 0, DensityUtils.dpToPx(getActivity(), 24.0F), DensityUtils.dpToPx(getActivity(), 24.0F));
        appText.setCompoundDrawables(icon, null, null, null);
    }

    private void handleTimeResult(final Intent data)
    {
        // Missing extras default to 0. timeCondition indexes ConditionLabels.LABELS, so it must be
        // a valid index into that array. The text is the condition label, a space, then the
        // duration formatted by DateUtils.
        this.selectedTime = data.getIntExtra("selectTime", 0);
        this.timeCondition = data.getIntExtra("condition", 0);
        StringBuffer timeContent = new StringBuffer();
        timeContent.append(getString(ConditionLabels.LABELS[timeCondition])).append(" ").append(DateUtils.formatDuration(getActivity(), selectedTime));
        timeText.setText(timeContent);
    }

    @Override
    public Loader<Boolean> onCreateLoader(final int id, final Bundle args)
    {
        // Each loader gets this fragment and the Bundle that holds the record.
        return new AddRecordLoader(this, getActivity(), args);
    }

    @Override
    public void onLoadFinished(final Loader<Boolean> loader, final Boolean data)
    {
        // data is the insert result: true when the provider returned a row URI.
        if (data)
        {
            showToast("添加成功");
        } else
        {
            showToast("添加失败");
        }
        LoadingDialog.dismiss();

        // Posting to the main looper runs SaveDoneRunnable, which presses back, after this
        // callback returns. The page closes after a failed insert as well as a successful one.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SaveDoneRunnable(this));
    }

    @Override
    public void onLoaderReset(final Loader<Boolean> loader)
    {

    }
}
