/*
 * Shows one day's usage summary: total screen time over a wave circle, the counts of apps used,
 * launches and screen-ons, and a list of time records. The "day" argument counts days back from
 * today and selects the data. initView binds the views once, and onResume reloads the statistics
 * and records each time the page comes back. Clicks on the date, wave, app and rank areas all pass
 * through handleClick, which opens the calendar popup or an activity for the same day. The values
 * stored in statistics are returned by getExtras.
 */
package com.app.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obretra.android.activity.BubbleActivity;
import com.obretra.android.activity.ClassifyActivity;
import com.obretra.android.activity.DetailInfoForDayActivity;
import com.obretra.android.adapter.ConditionLabels;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.listener.DaySelectListener;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.notifyshare.AppForegroundUtil;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.android.notifyshare.DensityUtils;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.androidnsbaqg.R;
import com.github.mikephil.charting.charts.TimeWaveCircleView;
import com.umeng.a.f;
import com.widget.TodayInfoView;

import java.util.List;

public class HistoryFragment extends BaseFragment {
    /**
     * Read from the "isHistory" argument in onCreate and passed on by showDatePicker.
     */
    private boolean historyMode;
    protected ShareBarController shareHelper;

    /**
     * Set only when the host activity implements DaySelectListener; otherwise it stays null and
     * the calendar popup reports no day back.
     */
    private DaySelectListener callback;

    public static final int SECONDS_PER_MINUTE = 60;
    /**
     * 60 * 60 = 3600 seconds per hour, which makes SECONDS_PER_DAY 86 400.
     */
    public static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE
            * SECONDS_PER_MINUTE;
    public static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;

    /**
     * Days back from today, where 0 is today, the same meaning the calendar popup gives it.
     */
    private int day = 0;
    protected TodayInfoView appCountView, startCountView, unlockCountView;

    protected View rootView;

    protected LinearLayout appLayout, testLayout, settingLayout, rankLayout;

    /**
     * Result of AppUtils.getRangeState for the day; a negative value disables the wave view's
     * content.
     */
    protected int rangeState;
    public static final String MINUTE_SUFFIX = "分钟";
    public static final String HOUR_SUFFIX = "小时";
    public static final String DAY_SUFFIX = "天";

    protected TextView dateText;
    protected TimeWaveCircleView waveView;
    protected Context context;

    /**
     * Keys are written only when data is found, so a refresh with no data keeps any values stored
     * by an earlier refresh.
     */
    protected Bundle statistics = new Bundle();

    protected RelativeLayout homeLayout;

    /**
     * One listener instance shared by all four clickable areas.
     */
    View.OnClickListener clickListener = new HistoryClickListener(this);

    @Override
    protected String getPageName() {
        return "FragmentHistory";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DaySelectListener) {
            this.callback = (DaySelectListener)activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        day = getArguments().getInt("day");
        historyMode = getArguments().getBoolean("isHistory");
    }

    /**
     * Puts day and mode into the arguments bundle that onCreate reads back; shareHelper is
     * assigned straight to the field.
     */
    public static HistoryFragment newInstance(int day, boolean historyMode,
                                              ShareBarController shareBarController) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("day", day);
        bundle.putBoolean("isHistory", historyMode);
        fragment.setArguments(bundle);

        fragment.shareHelper = shareBarController;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waterview;
    }

    @Override
    protected void initView(View view) {
        rootView = view;
        String dateString = DateUtils.formatDay(getActivity(), day);

        context = getActivity();

        homeLayout = (RelativeLayout) view.findViewById(R.id.home);
        waveView = (TimeWaveCircleView) view.findViewById(R.id.wave_view);
        testLayout = (LinearLayout) view.findViewById(R.id.app_test);
        appLayout = (LinearLayout) view.findViewById(R.id.app_fragment);
        settingLayout = (LinearLayout) view.findViewById(R.id.app_setting);
        rankLayout = (LinearLayout) view.findViewById(R.id.app_rank_list);
        dateText = (TextView) view.findViewById(R.id.dateTxt);
        Drawable dateDrawable = getResources().getDrawable(R.drawable.icon_calendar);
        // Shrinks the calendar icon to 85% of its own size; setCompoundDrawables draws only
        // drawables whose bounds are already set, which is why the bounds come first.
        dateDrawable.setBounds(0, 0, (int) (dateDrawable.getIntrinsicWidth() * 0.85),
                (int) (dateDrawable.getIntrinsicHeight() * 0.85));
        dateText.setCompoundDrawables(null, null, dateDrawable, null);
        dateText.setText(dateString);

        settingLayout.setVisibility(View.GONE);
        testLayout.setVisibility(View.GONE);

        // Days before today show the wave without animation.
        if (day > 0) {
            waveView.setRunAnimation(false);
        }

        appCountView = (TodayInfoView) view.findViewById(R.id.app_count);
        startCountView = (TodayInfoView) view.findViewById(R.id.app_start_count);
        unlockCountView = (TodayInfoView) view.findViewById(R.id.unlock_count);

        waveView.setDrawShadow(false);

        rangeState = AppUtils.getRangeState(day);
        if (rangeState < 0) {
            waveView.setContentDisabled(true);
        }
        setClickListeners();
    }

    /**
     * Overridable source of the day's records, read by showTimeRecords.
     */
    protected List<TimeRecord> loadTimeRecords() {
        return AppUtils.getTimeRecords(getActivity(), day);
    }

    /** One row per record of the day: type, app, condition with the duration, and remark. */
    private void showTimeRecords() {
        LinearLayout list = (LinearLayout) rootView.findViewById(R.id.time_record_list);
        // Old rows are cleared first, because onResume rebuilds this list each time the page
        // returns.
        list.removeAllViews();
        for (TimeRecord record : loadTimeRecords()) {
            TextView row = new TextView(context);
            row.setText(record.typeName + " " + record.appName + " "
                    + getString(ConditionLabels.LABELS[record.timeCondition]) + " "
                    + DateUtils.formatDuration(context, record.time) + " " + record.remark);
            list.addView(row);
        }
    }

    protected void onDateClicked(View v) {
        f.b(context, "click_pop_window");
        showDatePicker(v);
        // The calendar guide is marked as seen on the first date tap; later taps find it already
        // set.
        if (!AppSettings.CalendarGuide.isShown()) {
            AppSettings.CalendarGuide.setShown();
        }
    }

    protected void showDatePicker(View parentView) {
        showCalendar(parentView, historyMode);
    }

    /**
     * The popup reads "day" to open at the date shown and reports a new choice to callback, which
     * may be null.
     */
    public void showCalendar(View v, boolean historyMode) {
        CalendarPopupFragment calendarPopup = new CalendarPopupFragment();
        calendarPopup.setCallback(callback);
        Bundle arg = new Bundle();
        arg.putInt("day", day);
        calendarPopup.setArguments(arg);
        calendarPopup.show(getFragmentManager(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not in initView, refreshes the figures whenever the page comes back to
        // the front.
        refreshStatistics();
        showTimeRecords();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void setClickListeners() {
        appLayout.setOnClickListener(new TrackingClickListener(
                getActivity().getApplication(), clickListener, null));
        rankLayout.setOnClickListener(new TrackingClickListener(
                getActivity().getApplication(), clickListener, null));
        dateText.setOnClickListener(new TrackingClickListener(
                getActivity().getApplication(), clickListener, null));
        waveView.setOnClickListener(new TrackingClickListener(
                getActivity().getApplication(), clickListener, null));
    }

    protected void onRankListClick() {
        openDetailActivity();
    }

    protected void openDetailActivity() {
        startActivityForDay(DetailInfoForDayActivity.class);
    }

    private void openBubbleActivity() {
        startActivityForDay(BubbleActivity.class);
    }

    /**
     * Maps the clicked view's id to an action; ids without a case are ignored.
     */
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.dateTxt:
                onDateClicked(v);
                break;
            case R.id.wave_view:
                openClassifyActivity();
                break;
            case R.id.app_fragment:
                openBubbleActivity();
                break;
            case R.id.app_rank_list:
                onRankListClick();
                break;
        }
    }

    private void openClassifyActivity() {
        startActivityForDay(ClassifyActivity.class);
    }

    /**
     * Each activity opened from here gets the same "day" extra, and the screen change uses the
     * right-enter and left-exit animations.
     */
    protected void startActivityForDay(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("day", day);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_left_exit);
    }

    /**
     * Reads the day's combined app info and its screen-on info, then fills the time text, the wave
     * fill and the three count views. With no app info the counts show 0 and the time shows "<1"
     * with the minute suffix.
     */
    protected void refreshStatistics() {
        Context context = getActivity();
        AppInfo info = AppUtils.getDayAppInfo(context, day);

        List<AppInfo> screenOnInfos = AppUtils.getScreenOnInfos(context, day);

        SpannableStringBuilder ss = new SpannableStringBuilder();
        if (info != null) {
            // Share of a full day (86 400 000 ms) spent using apps
            float totalPercent = info.getUsageTimeMilliseconds() / 8.64E07F;
            // Wave fill is the unused share of the day minus a fixed 0.25; 6 hours of use gives 1
            // - 0.25 - 0.25 = 0.5.
            float leftPercent = 1f - totalPercent - 0.25f;
            // The share times 86 400 gives seconds of use; 6 hours is 0.25 * 86 400 = 21 600
            // seconds.
            float totalUsedSeconds = SECONDS_PER_DAY * totalPercent;

            int totalSeconds = (int) totalUsedSeconds;

            // Picks the unit by size. Under 60 seconds shows "<1" minute. 150 seconds rounds up to
            // 3 minutes. 21 600 seconds passes 6.0 hours with 1 to k.a. A full day or more rounds
            // up in days.
            if (totalSeconds < SECONDS_PER_MINUTE) {
                setTimeText("<1", MINUTE_SUFFIX);
            } else if (totalSeconds < SECONDS_PER_HOUR) {
                setTimeText(String.valueOf((int) Math.ceil(totalSeconds / (double) SECONDS_PER_MINUTE)),
                        MINUTE_SUFFIX);
            } else if (totalSeconds < SECONDS_PER_DAY) {

                setTimeText(com.github.mikephil.charting.f.k.a(totalSeconds * 1f / SECONDS_PER_HOUR, 1),
                        HOUR_SUFFIX);
            } else {
                setTimeText(String.valueOf((int) Math.ceil(totalSeconds / (double) SECONDS_PER_DAY)),
                        DAY_SUFFIX);
            }
            waveView.setPercentFill(leftPercent);
            // Stores the raw usage in whole seconds, truncated, so 90 500 ms is stored as 90.
            statistics.putInt("usageTimeSeconds", (int) (info.getUsageTimeMilliseconds() / 1000L));

            int countOfApp = info.getCountOfApp();
            // The number's digit count is the length of the number at the start of the styled
            // text; 12 apps gives 2.
            int intLength = String.valueOf(countOfApp).length();
            AppForegroundUtil.applyNumberStyle(context, ss, intLength, countOfApp +
                    context.getString(R.string.individual));
            appCountView.setTitle(ss);
            statistics.putInt("appUsed", countOfApp);

            int launchCount = info.getLaunchCount();
            intLength = String.valueOf(launchCount).length();
            // The same builder is reused for each count view, so it is cleared before each new
            // title.
            ss.clear();
            AppForegroundUtil.applyNumberStyle(context, ss, intLength, launchCount +
                    context.getString(R.string.count));
            startCountView.setTitle(ss);
            statistics.putInt("appLaunched", launchCount);
        } else {
            setTimeText("<1", MINUTE_SUFFIX);

            int countOfApp = 0;
            int intLength = String.valueOf(countOfApp).length();
            AppForegroundUtil.applyNumberStyle(context, ss, intLength, countOfApp +
                    context.getString(R.string.individual));
            appCountView.setTitle(ss);

            ss.clear();
            int launchCount = 0;
            intLength = String.valueOf(launchCount).length();
            AppForegroundUtil.applyNumberStyle(context, ss, intLength, launchCount +
                    context.getString(R.string.count));
            startCountView.setTitle(ss);
        }

        if (screenOnInfos != null && screenOnInfos.size() > 0) {
            // Only the first screen-on entry's launch count is shown and stored as the screen-on
            // count.
            int screenOn = screenOnInfos.get(0).getLaunchCount();
            int intLength = String.valueOf(screenOn).length();
            ss.clear();
            AppForegroundUtil.applyNumberStyle(context, ss, intLength, screenOn +
                    context.getString(R.string.count));
            unlockCountView.setTitle(ss);

            statistics.putInt("screenOn", screenOn);
        } else {
            ss.clear();
            int screenOn = 0;
            int intLength = String.valueOf(screenOn).length();
            AppForegroundUtil.applyNumberStyle(context, ss, intLength, screenOn +
                    context.getString(R.string.count));
            unlockCountView.setTitle(ss);
        }
    }

    private void setTimeText(String time, String suffix) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(time + suffix);
        // Enlarges only the number to 64 dp; with SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the
        // span's end also takes the large size.
        spanStr.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(context, 64.0F)),
                0, time.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView screenTimeText = (TextView)
                getView().findViewById(R.id.time);
        screenTimeText.setText(spanStr);
    }

    @Override
    public Bundle getExtras() {
        return statistics;
    }
}
