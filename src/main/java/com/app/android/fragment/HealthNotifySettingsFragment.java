/*
 * Settings page for three reminders (an all-apps interval, a single-app interval and a night
 * period) plus the choice between notification and dialog delivery. initView builds the wheel
 * adapters, binds views, wires one small listener object per control and loads stored values, in
 * that order, then binds MonitorService. The listeners share this fragment's package-private
 * fields, such as the switches, picker panels, minute counts and night hours, and write settings
 * through AppSettings.NotifySettings. The service connection creates monitorClient, which onResume
 * registers again and onDestroy unregisters.
 */
package com.app.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obretra.android.activity.MonitorService;
import com.obretra.android.common.MonitorClient;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.widget.de.ankri.views.Switch;
import com.widget.wheel.NumericWheelAdapter;
import com.widget.wheel.WheelView;

/**
 * 设置Fragment
 */

public class HealthNotifySettingsFragment extends BaseFragment {

	private View startTimeView;//  开始时间view
	private View endTimeView;// 结束时间view
	private WheelView startHourWheel;//开始时间小时
	private WheelView startMinuteWheel;//开始时间分钟
	private WheelView endHourWheel;//结束时间小时
	private WheelView endMinuteWheel;//结束时间分钟
	private TextView singleAppTimeText;
	private RadioGroup notifyModeGroup;
	private RadioButton notificationRadio;
	private RadioButton dialogRadio;

	private View singleAppClickView;
	private View allClickView;
	private View nightClickView;

	private View singleAppSettingView;
	private Button nightConfirmButton;

	/**
	 * Picker panels that the toggle and switch listeners show and hide; restoreSettings leaves all
	 * three hidden.
	 */
	View allTimeLayout;
	View singleAppTimeLayout;
	View nightTimeLayout;

	/**
	 * Shown only while dialog mode is selected.
	 */
	View tipInfoView;

	WheelView allHourWheel;
	WheelView allMinuteWheel;
	WheelView singleAppHourWheel;
	WheelView singleAppMinuteWheel;

	/**
	 * 全时段开关
	 */
	Switch allSwitch;

	/**
	 * 单应用开关
	 */
	Switch singleAppSwitch;

	/**
	 * 夜间提醒开关
	 */
	Switch nightSwitch;

	/**
	 * 开始小时
	 */
	int startHour;

	/**
	 * 开始分钟
	 */
	int startMinute;

	/**
	 * 结束小时
	 */
	int endHour;

	/**
	 * 结束分钟
	 */
	int endMinute;

	private Context context;

	/**
	 * 小时选择对象
	 */
	private NumericWheelAdapter hourAdapter;

	/**
	 * 分钟选择对象
	 */
	NumericWheelAdapter minuteAdapter;

	/**
	 * 1-59 分钟
	 */
	NumericWheelAdapter minute1To59Adapter;

	/**
	 * 夜间开始小时
	 */
	private NumericWheelAdapter startHourAdapter;

	/**
	 * 夜间提醒结束小时
	 */
	private NumericWheelAdapter endHourAdapter;

	/**
	 * Minutes for the all-apps reminder; starts at 1 and is the value the all-apps switch and
	 * confirm button save.
	 */
	int allNotifyMinutes = 1;

	/**
	 * Minutes for the single-app reminder; starts at 0, which updateSingleAppText shows as the off
	 * text.
	 */
	int singleAppNotifyMinutes = 0;

	/**
	 * 夜间提醒开始时间段
	 */
	int startHourMin = 21;

	private TextView nightNotifyText;

	ImageView allArrow;

	ImageView nightArrow;

	ImageView singleAppArrow;

	private Button singleAppConfirmButton;

	private Button allConfirmButton;

	TextView allTimeText;

	/**
	 * One connection object per fragment, so the same instance reaches unbindService in
	 * onDestroyView.
	 */
	private ServiceConnection serviceConnection = new NotifyServiceConnection(this);

	/**
	 * Set by NotifyServiceConnection when the service connects with a non-null binder.
	 */
	IBinder binder;

	/**
	 * Stays null until the service connects. onResume() registers it only once it is non-null.
	 */
	MonitorClient monitorClient;

	public static HealthNotifySettingsFragment newInstance() {
		return new HealthNotifySettingsFragment();
	}

	@Override
	protected String getPageName() {
		return "FragmentHealthNotifySettings";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_settings;
	}

	/**
	 * Takes seconds, not minutes, and fills the output of DateUtils.formatDuration into the
	 * single-app template string; needs an attached activity.
	 */
	String formatDuration(long seconds) {
		return String.format(getActivity().getString(R.string.notify_time_single_app),
				DateUtils.formatDuration(getActivity(), seconds));
	}

	private String formatSingleAppTime(int minute) {
		return String.format(getActivity().getString(R.string.notify_time_single_app), formatMinuteText(minute));
	}

	/**
	 * Splits whole hours off from 60 minutes up: 45 gives 45 plus the minute unit, 90 gives 1 hour
	 * and 30 minutes, and an exact hour still prints its minutes, so 120 gives 2 hours 0 minutes.
	 */
	private String formatMinuteText(int minute) {
		if (minute < 60) {
			return minute + getString(R.string.minute);
		} else {
			return minute / 60 + getString(R.string.hour) + minute % 60 + getString(R.string.minute);
		}
	}

	@Override
	protected void initView(View parent) {
		// context must be set before initWheels, since every adapter is created with it.
		context = getActivity();
		// bindListeners runs before restoreSettings, so a switch turned on while restoring fires
		// its listener, which opens its picker; the last lines of restoreSettings close the
		// pickers again.
		initWheels();
		bindViews(parent);
		bindListeners();
		restoreSettings();

		// Bound and later unbound through the Application context, so both calls use the same
		// Context and the same connection.
		Intent intent = new Intent(getActivity(), MonitorService.class);
		getActivity().getApplication().bindService(intent, serviceConnection, Context.BIND_IMPORTANT);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers again on every onResume() call after a client exists. The first registration happens
		// in NotifyServiceConnection.
		if (monitorClient != null) {
			AppSettings.NotifySettings.registerMonitor(getActivity(), monitorClient);
		}
	}

	private void initWheels() {

		int wheelTextColor = getResources().getColor(R.color.wheel_text_color);
		int wheelTextSize = getResources().getInteger(R.integer.wheel_text_size);

		//wheel的Adapter
		hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
		hourAdapter.setTextColor(wheelTextColor);
		hourAdapter.setTextSize(wheelTextSize);
		minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
		minuteAdapter.setTextColor(wheelTextColor);
		minuteAdapter.setTextSize(wheelTextSize);

		minute1To59Adapter = new NumericWheelAdapter(context, 1, 59, "%02d");
		minute1To59Adapter.setTextColor(wheelTextColor);
		minute1To59Adapter.setTextSize(wheelTextSize);

		// The night start wheel offers only hours 21 to 23 and the end wheel only 0 to 4.
		startHourAdapter = new NumericWheelAdapter(context, 21, 23, "%02d");
		endHourAdapter = new NumericWheelAdapter(context, 0, 4, "%02d");
		startHourAdapter.setTextSize(wheelTextSize);
		startHourAdapter.setTextColor(wheelTextColor);
		endHourAdapter.setTextSize(wheelTextSize);
		endHourAdapter.setTextColor(wheelTextColor);
	}

	private void bindViews(final View parent) {

		allArrow = (ImageView) parent.findViewById(R.id.image_show_flag);
		singleAppArrow = (ImageView) parent.findViewById(R.id.image_show_flag_single_app);
		nightArrow = (ImageView) parent.findViewById(R.id.image_show_flag_night_notify);

		nightNotifyText = (TextView) parent.findViewById(R.id.tv_night_notify);
		allTimeLayout = parent.findViewById(R.id.linearLayout_set_time_out);

		singleAppTimeLayout = parent.findViewById(R.id.linearLayout_set_time_out_single_app);
		singleAppSettingView = parent.findViewById(R.id.single_app_notify_setting);

		nightTimeLayout = parent.findViewById(R.id.linearLayout_set_time_night_notify);

		// The night panel holds two copies of the same picker layout, so the start and end wheels
		// are found inside startTimeView and endTimeView rather than in parent.
		startTimeView = nightTimeLayout.findViewById(R.id.start_time);
		endTimeView = nightTimeLayout.findViewById(R.id.end_time);

		//所有应用扫描间隔
		allTimeText = (TextView) parent.findViewById(R.id.tv_curr_time);
		singleAppTimeText = (TextView) parent.findViewById(R.id.tv_curr_time_single_app);

		// All three panels reuse the btn_confirm_time, wheel_hour and wheel_min ids, so each
		// lookup is scoped to its own panel to get the right instance.
		allConfirmButton = (Button) allTimeLayout.findViewById(R.id.btn_confirm_time);
		singleAppConfirmButton = (Button) singleAppTimeLayout.findViewById(R.id.btn_confirm_time);
		nightConfirmButton = (Button) nightTimeLayout.findViewById(R.id.btn_confirm_time);

		allHourWheel = (WheelView) allTimeLayout.findViewById(R.id.wheel_hour);
		allHourWheel.setViewAdapter(hourAdapter);
		allHourWheel.setCyclic(true);

		allMinuteWheel = (WheelView) allTimeLayout.findViewById(R.id.wheel_min);
		allMinuteWheel.setViewAdapter(minuteAdapter);
		allMinuteWheel.setCyclic(true);

		// Shares the hour and minute adapter instances with the all-apps wheels.
		singleAppHourWheel = (WheelView) singleAppTimeLayout.findViewById(R.id.wheel_hour);
		singleAppHourWheel.setViewAdapter(hourAdapter);
		singleAppHourWheel.setCyclic(true);

		singleAppMinuteWheel = (WheelView) singleAppTimeLayout.findViewById(R.id.wheel_min);
		singleAppMinuteWheel.setViewAdapter(minuteAdapter);
		singleAppMinuteWheel.setCyclic(true);

		/**
		 * 打开提醒时间选择
		 */
		startHourWheel = (WheelView) startTimeView.findViewById(R.id.wheel_hour);
		startHourWheel.setViewAdapter(startHourAdapter);
		startHourWheel.setCyclic(true);

		startMinuteWheel = (WheelView) startTimeView.findViewById(R.id.wheel_min);
		startMinuteWheel.setViewAdapter(minuteAdapter);
		startMinuteWheel.setCyclic(true);
		/**
		 * 关闭提醒时间选择
		 */
		endHourWheel = (WheelView) endTimeView.findViewById(R.id.wheel_hour);
		endHourWheel.setViewAdapter(endHourAdapter);
		endHourWheel.setCyclic(true);

		endMinuteWheel = (WheelView) endTimeView.findViewById(R.id.wheel_min);
		endMinuteWheel.setViewAdapter(minuteAdapter);
		endMinuteWheel.setCyclic(true);

		allClickView = parent.findViewById(R.id.click_to_set_time);
		singleAppClickView = parent.findViewById(R.id.click_to_set_time_single_app);
		nightClickView = parent.findViewById(R.id.click_to_set_time_night_notify);

		allSwitch = (Switch) parent.findViewById(R.id.switch_all);
		nightSwitch = (Switch) parent.findViewById(R.id.switch_night);

		singleAppSwitch = (Switch) parent.findViewById(R.id.switch_notify_single_app);

		tipInfoView = parent.findViewById(R.id.tip_info);

		notifyModeGroup = (RadioGroup) parent.findViewById(R.id.rg_notify_mode);
		dialogRadio = (RadioButton) parent.findViewById(R.id.rb_dialog);
		notificationRadio = (RadioButton) parent.findViewById(R.id.rb_notification);
		int notifyMode = AppSettings.NotifySettings.getNotifyMode(getActivity());

		// Any stored mode other than MODE_NOTIFICATION is shown as dialog mode, with the tip
		// visible.
		if (notifyMode == AppSettings.NotifySettings.MODE_NOTIFICATION) {
			notificationRadio.setChecked(true);
			tipInfoView.setVisibility(View.GONE);
		} else {
			dialogRadio.setChecked(true);
			tipInfoView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 恢复数据
	 */
	private void restoreSettings() {

		allHourWheel.setCurrentItem(1);
		singleAppHourWheel.setCurrentItem(1);

		int allTime = AppSettings.NotifySettings.getAllMinutes();
		boolean isAllEnabled = AppSettings.NotifySettings.isAllEnabled();

		// Splits total minutes into wheel positions: 90 gives hour 1 and minute item 30, while
		// under an hour the minute item is one less, so 45 gives hour 0 and item 44.
		int allHour = allTime / 60;
		int allMin = allHour == 0 ? allTime % 60 - 1 : allTime % 60;

		allHourWheel.setCurrentItem(allHour);
		allMinuteWheel.setCurrentItem(allMin);
		// The summary shows a duration only when the reminder is on and the minutes are non-zero;
		// otherwise it shows the off text.
		if (isAllEnabled && allTime != 0) {
			allTimeText.setText(formatDuration(allTime * 60));
		} else {
			allTimeText.setText(getString(R.string.notify_time_single_app_false));
		}

		int singleAppMinutes = AppSettings.NotifySettings.getSingleAppMinutes();
		boolean isSingleAppEnabled = AppSettings.NotifySettings.isSingleAppEnabled();
		// Passing 0 makes updateSingleAppText show the off text, while the stored minutes are
		// still used for the wheels below.
		if (isSingleAppEnabled) {
			updateSingleAppText(singleAppMinutes);
		} else {
			updateSingleAppText(0);
		}

		int singleAppHour = singleAppMinutes / 60;
		// Same split as for the all-apps wheels, e.g. 125 minutes gives hour 2 and minute item 5.
		int singleAppMin = singleAppHour == 0 ? singleAppMinutes % 60 - 1 : singleAppMinutes % 60;
		singleAppHourWheel.setCurrentItem(singleAppHour);
		singleAppMinuteWheel.setCurrentItem(singleAppMin);

		String nightStartTime = AppSettings.NotifySettings.getNightStart(getActivity());
		String nightEndTime = AppSettings.NotifySettings.getNightEnd(getActivity());

		// Draws the summary from the stored strings; later wheel changes redraw it from the int
		// fields through updateNightTimeText.
		updateNightText(nightStartTime, nightEndTime);

		// These four fields feed updateNightTimeText and are overwritten by the night wheel
		// listeners.
		startHour = AppSettings.NotifySettings.getHour(nightStartTime);
		startHourWheel.setCurrentItem(startHour);

		startMinute = AppSettings.NotifySettings.getMinute(nightStartTime);
		startMinuteWheel.setCurrentItem(startMinute);

		endHour = AppSettings.NotifySettings.getHour(nightEndTime);
		endHourWheel.setCurrentItem(endHour);

		endMinute = AppSettings.NotifySettings.getMinute(nightEndTime);
		endMinuteWheel.setCurrentItem(endMinute);

		// Switch states are set after the wheels and texts, and because the listeners are already
		// attached, a switch that changes state runs its listener.
		allSwitch.setChecked(AppSettings.NotifySettings.isAllEnabled());
		nightSwitch.setChecked(AppSettings.NotifySettings.isNightEnabled());
		singleAppSwitch.setChecked(isSingleAppEnabled);

		// Runs last so every picker starts collapsed even if a switch listener opened it during
		// the calls above.
		allTimeLayout.setVisibility(View.GONE);
		singleAppTimeLayout.setVisibility(View.GONE);
		nightTimeLayout.setVisibility(View.GONE);
	}


	private void bindListeners() {
		// Each listener gets this fragment and works on its package-private fields.
		allConfirmButton.setOnClickListener(new AllConfirmClickListener(this));
		singleAppConfirmButton.setOnClickListener(new SingleAppConfirmClickListener(this));
		nightConfirmButton.setOnClickListener(new SaveSettingsClickListener(this));

		allHourWheel.addChangingListener(new AllHourListener(this));
		allMinuteWheel.addChangingListener(new AllMinuteListener(this));

		singleAppHourWheel.addChangingListener(new SingleAppHourListener(this));
		singleAppMinuteWheel.addChangingListener(new SingleAppMinuteListener(this));

		startHourWheel.addChangingListener(new StartHourListener(this));
		startMinuteWheel.addChangingListener(new StartMinuteListener(this));
		endHourWheel.addChangingListener(new EndHourListener(this));
		endMinuteWheel.addChangingListener(new EndMinuteListener(this));

		allClickView.setOnClickListener(new AllTimeToggleListener(this));
		singleAppClickView.setOnClickListener(new SingleAppTimeToggleListener(this));
		nightClickView.setOnClickListener(new NightTimeToggleListener(this));

		allSwitch.setOnCheckedChangeListener(new AllSwitchListener(this));
		singleAppSwitch.setOnCheckedChangeListener(new SingleAppSwitchListener(this));
		nightSwitch.setOnCheckedChangeListener(new NightSwitchListener(this));

		// Taps on the single-app entry go through TrackingClickListener, which wraps
		// AppSettingClickListener.
		singleAppSettingView.setOnClickListener(new TrackingClickListener(context,
				new AppSettingClickListener(this), null));

		// Attached last, after bindViews has preselected the mode, so that preselection does not
		// write the mode back through NotifyModeListener.
		notifyModeGroup.setOnCheckedChangeListener(new NotifyModeListener(this));
	}

	void updateSingleAppText(int singleAppTime) {
		// Any value of zero or less shows the off text; positive minutes go through
		// formatSingleAppTime.
		if (singleAppTime > 0) {
			singleAppTimeText.setText(formatSingleAppTime(singleAppTime));
		} else {
			singleAppTimeText.setText(getString(R.string.notify_time_single_app_false));
		}
	}

	private void updateNightText(String startTime, String endTime) {
		// Compares both times as minutes since midnight: 22:30 is 1350 and 01:00 is 60, so a start
		// later than the end picks the next-day text.
		int startTimeInt = AppSettings.NotifySettings.getHour(startTime) * 60 + AppSettings.NotifySettings.getMinute(startTime);
		int endTimeInt = AppSettings.NotifySettings.getHour(endTime) * 60 + AppSettings.NotifySettings.getMinute(endTime);
		if (startTimeInt > endTimeInt) {
			nightNotifyText.setText(String.format(getString(R.string.notify_sleep_late_sub_next_day),
					startTime, endTime));
		} else {
			nightNotifyText.setText(String.format(getString(R.string.notify_sleep_late_sub),
					startTime, endTime));
		}
	}

	/**
	 * Makes the same choice as updateNightText but from the four int fields, so a wheel listener
	 * can redraw without a stored string; equal start and end use the same-day text.
	 */
	final void updateNightTimeText() {
		int startTime = startHour * 60 + startMinute;
		int endTime = endHour * 60 + endMinute;

		if (startTime > endTime) {
			nightNotifyText.setText(String.format(getString(R.string.notify_sleep_late_sub_next_day),
					formatClock(startHour, startMinute),
					formatClock(endHour, endMinute)));
		} else {
			nightNotifyText.setText(String.format(getString(R.string.notify_sleep_late_sub),
					formatClock(startHour, startMinute),
					formatClock(endHour, endMinute)));
		}
	}

	/**
	 * Zero-pads both parts, so hour 7 and minute 5 give 07:05.
	 */
	String formatClock(int hour, int minute) {
		StringBuilder clock = new StringBuilder();
		appendTwoDigits(clock, hour);
		clock.append(":");
		appendTwoDigits(clock, minute);
		return clock.toString();
	}

	private void appendTwoDigits(StringBuilder clock, int num) {
		if (num < 10) {
			clock.append("0" + num);
		} else {
			clock.append(num);
		}
	}

	/**
	 * Stores only the enabled flag; the minutes are saved by the all-apps listeners.
	 */
	public void setAllNotify(boolean enable) {
		AppSettings.NotifySettings.setAllEnabled(enable);
	}

	public void setNightNotify(boolean enabled) {
		AppSettings.NotifySettings.setNightEnabled(enabled);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Releases the binding that initView made for this view; the next view binds again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().getApplication().unbindService(serviceConnection);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters here rather than in onDestroyView, so the client stays registered until the
		// fragment itself is destroyed.
		AppSettings.NotifySettings.unregisterMonitor(getActivity(), monitorClient);
	}
}
