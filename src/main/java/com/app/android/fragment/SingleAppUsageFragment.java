/*
 * A screen showing one app's usage: its icon and name, total time with launch count, the busiest
 * two-hour window, and an hourly bar chart. initView reads the app from the arguments and fills
 * the chart with random placeholder bars. Each onResume restarts loader 0. UsageDataLoader fills
 * appInfos and maxHourlyUsage on this fragment and returns a UsageData. onLoadFinished formats the
 * text and replaces the chart data. The tap listeners call back into showToast, and a help overlay
 * is inflated from a ViewStub on start.
 */
package com.app.android.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenratra.androidcharts.ChartMarkerView;
import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.LogUtils;
import com.obretra.android.notifyshare.ResourceUtils;
import com.obretra.android.notifyshare.ShareBarController;
import com.obretra.android.notifyshare.ShareTextFormatter;
import com.obretra.androidnsbaqg.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader is typed on a.d, but UsageDataLoader returns a UsageData, which onLoadFinished relies
 * on.
 */
public class SingleAppUsageFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<com.github.mikephil.charting.a.d> {
	/**
	 * Days back from today's midnight to the day the loader buckets by hour; 0, the default when
	 * no arguments are given, means today.
	 */
	int days;
	String appName, appPackageName;
	private ImageView appIconView;
	private TextView appNameView;

	private BarChart usageChart;
	private TextView usageTimeView;
	private TextView mainUsageTimeView;

	/**
	 * Holds only appName; getExtras returns it and onPageHide reads it back with "" as the
	 * fallback.
	 */
	protected Bundle extras = new Bundle();
	private Toast toast;

	public static SingleAppUsageFragment newInstance(Bundle bundle) {
		SingleAppUsageFragment f = new SingleAppUsageFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	protected String getPageName() {
		return "FragmentOneAppUsage";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragmentlayout_singleapp_usage;
	}

	private ShareBarController shareHelper;

	@Override
	protected void initView(View v) {
		shareHelper = new ShareBarController(getActivity());
		// The share bar starts with text from share_content_one_app; onPageHide later replaces it
		// with the template formatted with the app name.
		String shareContent = ShareTextFormatter.pick(ResourceUtils
				.getStringArray(R.array.share_content_one_app));
		shareHelper.bindShareBar(v, "one_app", shareContent);
		shareHelper.setCallback(this);

		appIconView = (ImageView) v.findViewById(R.id.app_icon);
		appNameView = (TextView) v.findViewById(R.id.appName);

		usageChart = (BarChart) v.findViewById(R.id.linechart_view);
		// setupChart needs usageChart assigned above and a non-null getActivity() for its marker
		// view.
		setupChart();

		usageTimeView = (TextView) v.findViewById(R.id.usage_time);
		mainUsageTimeView = (TextView) v.findViewById(R.id.main_usage_time);

		// Without arguments, appName and appPackageName stay null, days stays 0 and no icon is
		// set.
		Bundle b = getArguments();
		if (b != null) {
			appName = b.getString("appName");
			extras.putString("appName", appName);
			appPackageName = b.getString("appPackageName");
			days = b.getInt("day");
			Bitmap appicon = b.getParcelable("appIcon");
			appIconView.setImageBitmap(appicon);
		}

		appNameView.setText(appName);

		v.findViewById(R.id.usage_time_layout).setOnClickListener(
				new UsageTimeClickListener(this));
		v.findViewById(R.id.main_time_layout).setOnClickListener(
				new MainTimeClickListener(this));

		// Only the stub is kept here; showTips inflates it later.
		tipsStub = (ViewStub) v.findViewById(R.id.singleapp_viewstub_layer);
	}

	private ViewStub tipsStub;

	/**
	 * Cancels the previous toast so quick taps replace it instead of queueing. Nothing is shown
	 * while getActivity() returns null.
	 */
	void showToast(String text) {

		if (toast != null) {
			toast.cancel();
		}
		if (getActivity() != null) {
			toast = Toast.makeText(getActivity().getApplication(), text,
					Toast.LENGTH_SHORT);
			toast.show();
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// The check runs on every start, so the overlay can come back after the app returns from
		// the background.
		if (AppSettings.helpTips.shouldShow()) {
			showTips();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void showTips() {
		try {
			// A ViewStub inflates once; a later call throws, and the catch below logs it.
			final View view = tipsStub.inflate();
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(new TipsClickListener(this, view));
			Animation enterAnimation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.tips_enter);
			// The help_tips_delay integer delays the enter animation after it starts.
			enterAnimation.setStartOffset(getResources().getInteger(
					R.integer.help_tips_delay));
			view.startAnimation(enterAnimation);
		} catch (Exception e) {
			LogUtils.e(tag, "failed to show tips for one app usage", e);
		}
	}

	private void setupChart() {
		com.github.mikephil.charting.a.h chartData = createRandomChartData();
		usageChart.setDrawYValues(false); // 曲线旁不显示文字
		usageChart.setDrawXLabels(true); // 继续显示x轴文字
		// 0xffffff has zero alpha, so the chart background is transparent; the grid below is white
		// at alpha 0x28.
		usageChart.setBackgroundColor(0xffffff);
		usageChart.setDrawVerticalGrid(true);
		usageChart.setDrawHorizontalGrid(true);
		usageChart.setDrawGridBackground(false);
		usageChart.setDrawBorder(true);
		usageChart.setBorderPositions(new BarLineChartBase.a_2[] { BarLineChartBase.a_2.BOTTOM,
				BarLineChartBase.a_2.LEFT });
		usageChart.setDrawUnitsInChart(false);
		usageChart.setDrawLegend(false);
		usageChart.setHighlightEnabled(false);
		usageChart.getXLabels().a(true);
		usageChart.getXLabels().a(com.github.mikephil.charting.f.l.a_2.BOTTOM);
		usageChart.getYLabels().b(true);
		usageChart.getYLabels().b(true);
		usageChart.getYLabels().a(com.github.mikephil.charting.f.m.a_2.LEFT);
		usageChart.setDescription("");
		usageChart.a(12).setColor(Color.WHITE);
		usageChart.setValueTextColor(Color.WHITE);
		usageChart.setGridColor(0x28ffffff);
		usageChart.a(6).setColor(Color.WHITE);
		usageChart.a(5).setColor(Color.WHITE);
		// These random bars stay until onLoadFinished replaces the data.
		usageChart.setData(createBarData(chartData));

		ChartMarkerView mv = new ChartMarkerView(
				getActivity().getApplicationContext(), R.layout.markerview_simple);

		mv.setOffsets(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());
		// set the marker to the chart
		usageChart.setMarkerView(mv);
		usageChart.c(2000);
		usageChart.a(0, 60, true);
		usageChart.setMaxScaleY(1);
	}

	// random placeholder data for the initial chart
	private com.github.mikephil.charting.a.h createRandomChartData() {
		int count = 24;
		float range = 120;
		ArrayList<com.github.mikephil.charting.a.g> yVals = new ArrayList<com.github.mikephil.charting.a.g>();

		for (int i = 0; i < count; i++) {
			int minutes = (int) (Math.random() * range);
			// Draws 0 to 119 and maps anything under 60 to 0, else minutes - 59; for example 90
			// gives 31, so values run from 0 to 60.
			float val = minutes < 60 ? 0 : minutes - 59;
			com.github.mikephil.charting.a.g v = new com.github.mikephil.charting.a.g(val, i);
			yVals.add(v);

		}

		// create a dataset
		com.github.mikephil.charting.a.i set1 = new com.github.mikephil.charting.a.i(yVals,
				"New DataSet (1)");
		set1.a(1f);
		set1.b(5f);
		set1.a(true);
		ArrayList<com.github.mikephil.charting.a.i> dataSets = new ArrayList<com.github.mikephil.charting.a.i>();
		dataSets.add(set1);

		// create a data object with the datasets
		return new com.github.mikephil.charting.a.h(createHourLabels(), dataSets);
	}

	/**
	 * Written by the loader; its size becomes UsageData.startCount.
	 */
	List<AppInfo> appInfos;
	/**
	 * The loader raises this to the largest hourly total in seconds; onLoadFinished scales the y
	 * axis from it.
	 */
	int maxHourlyUsage = 0;

	/**
	 * Takes both the placeholder from createRandomChartData and the loader's UsageData, since both
	 * are of type a.h, and pairs them with the 24 hour labels.
	 */
	private com.github.mikephil.charting.a.a_2 createBarData(com.github.mikephil.charting.a.h lineData) {
		com.github.mikephil.charting.a.b_2 ds = new com.github.mikephil.charting.a.b_2(lineData.a(0).l(), "");

		ds.a(0xffffff);
		ds.g(Color.argb(175, 140, 234, 255));
		ArrayList<com.github.mikephil.charting.a.b_2> bardataset = new ArrayList<com.github.mikephil.charting.a.b_2>();
		bardataset.add(ds);
		return new com.github.mikephil.charting.a.a_2(
				createHourLabels(), bardataset);
	}

	/**
	 * Labels "0" to "23", one for each of the 24 hourly entries.
	 */
	private ArrayList<String> createHourLabels() {
		ArrayList<String> strs = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {
			strs.add(String.format("%d", i));
		}
		return strs;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarting instead of reusing the loader means every resume recomputes usage.
		loadUsageData();
	}

	public void loadUsageData() {
		// No data is requested while getActivity() returns null.
		if (getActivity() != null)
			getLoaderManager().restartLoader(0, null, this);
	}

	/**
	 * The loader fills these fields: startCount is the number of usage records, totalSeconds their
	 * summed duration, peakHour the first hour of the busiest two-hour window.
	 */
	public static class UsageData extends com.github.mikephil.charting.a.h {

		public UsageData(String[] xVals,
				ArrayList<com.github.mikephil.charting.a.i> dataSets) {
			super(xVals, dataSets);
		}

		int startCount;
		int totalSeconds;
		int peakHour;
	}

	@Override
	public Loader<com.github.mikephil.charting.a.d> onCreateLoader(int id, Bundle args) {
		// A new loader is built for each restart, with no initial data.
		return new UsageDataLoader(this, getActivity(), null);
	}

	/**
	 * Only the first length characters, the number, get the title size, so the unit text after
	 * them keeps the normal size.
	 */
	private void appendSpan(SpannableStringBuilder sb, int length, String text) {
		int start = sb.length();
		sb.append(text);
		sb.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(
				R.dimen.gen_title_size)), start, start + length,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
	}

	@Override
	public void onLoadFinished(Loader<com.github.mikephil.charting.a.d> loader, com.github.mikephil.charting.a.d data) {
		// getString and getResources need an attached fragment, so results that arrive after
		// detach are dropped.
		if (getActivity() == null) {
			return;
		}
		UsageData d = (UsageData) data;
		SpannableStringBuilder sb = new SpannableStringBuilder();
		// Picks units by size; for example, 754 s gives "12" minutes, 3725 s gives 1 hour 2
		// minutes, and 90000 s gives 1 day 1 hour.
		if (d.totalSeconds < 60) {
			// The length of 2 covers "<1".
			appendSpan(sb, 2, "<1" + getString(R.string.minute));
		} else if (d.totalSeconds < 60 * 60) {
			int minutes = (int) Math.ceil(d.totalSeconds / 60);
			String text = String.valueOf(minutes);
			appendSpan(sb, text.length(), text + getString(R.string.minute));
		} else if (d.totalSeconds < 24 * 60 * 60) {
			int hours = (int) Math.ceil(d.totalSeconds / (60 * 60));
			String text = String.valueOf(hours);
			appendSpan(sb, text.length(), text + getString(R.string.hour));

			int minutes = (int) Math.ceil((d.totalSeconds % (60 * 60)) / 60);
			text = String.valueOf(minutes);
			appendSpan(sb, text.length(), text + getString(R.string.minute));
		} else {
			int days = (int) Math.ceil(d.totalSeconds / (24 * 60 * 60));
			String text = String.valueOf(days);
			appendSpan(sb, text.length(), text + getString(R.string.day));
			int hours = (int) Math.ceil((d.totalSeconds % (24 * 60 * 60)) / (60 * 60));
			text = String.valueOf(hours);
			appendSpan(sb, text.length(), text + getString(R.string.hour));
		}

		// The launch count follows in parentheses, with only its digits enlarged.
		sb.append(" (" + getString(R.string.started));
		String text = String.valueOf(d.startCount);
		appendSpan(sb, text.length(),
				d.startCount + getString(R.string.count) + ")");
		usageTimeView.setText(sb);

		sb.clear();
		text = String.valueOf(d.peakHour);
		// The window spans peakHour and the hour after it, so peakHour 22 shows "22:00 ~ 24:00".
		appendSpan(sb, text.length(), d.peakHour + ":00" + " ~ ");
		text = String.valueOf(d.peakHour + 2);
		// Evaluated left to right, peakHour + 2 is added as ints before the string is joined,
		// giving "24:00", not "222:00".
		appendSpan(sb, text.length(), d.peakHour + 2 + ":00");
		mainUsageTimeView.setText(sb);
		usageChart.setData(createBarData(d));
		// Entries are hours[i] / 60 minutes; with a peak of 3000 s the axis top is 3000 * 1.2 / 60
		// = 60, leaving 20 % headroom.
		float shownMaxYValue = maxHourlyUsage * 1.2f / 60f;
		usageChart.a(0.0f, shownMaxYValue, true);
		usageChart.invalidate();
	}

	@Override
	public void onLoaderReset(Loader<com.github.mikephil.charting.a.d> loader) {

	}

	@Override
	public Bundle getExtras() {
		return extras;
	}

	@Override
	public void onPageHide() {
		// The share text becomes the chosen template formatted with the app name, or "" when no
		// name was stored.
		shareHelper.setShareContent(String.format(ShareTextFormatter.pick(
				ResourceUtils.getStringArray(R.array.share_content_one_app)),
				extras.getString("appName", "")));
	}

}
