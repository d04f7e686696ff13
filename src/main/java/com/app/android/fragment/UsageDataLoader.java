package com.app.android.fragment;

import android.content.Context;
import android.graphics.Color;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.CollectionUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;

import java.util.ArrayList;
import java.util.Calendar;

class UsageDataLoader extends AsyncLoaderBase {

	final SingleAppUsageFragment fragment;

	UsageDataLoader(SingleAppUsageFragment singleAppUsageFragment,
			Context context, com.github.mikephil.charting.a.d data) {
		super(context, data);
		this.fragment = singleAppUsageFragment;
	}

	@Override
	public Object loadData() throws Exception {
		return computeUsageData();
	}

	public com.github.mikephil.charting.a.d computeUsageData() throws Exception {
		// Stores the records on the fragment, where startCount is read from them below.
		fragment.appInfos = AppUtils.getAppInfos(getContext(), fragment.days,
				fragment.appPackageName);
		// Midnight `days` days ago. Hour bucket i covers [midnight + i h, midnight + (i + 1) h),
		// so only that one day is bucketed; totalSeconds sums every record, each cut to the day.
		Calendar day = DateUtils.truncateToDay(Calendar.getInstance());
		day.add(Calendar.DAY_OF_MONTH, -fragment.days);
		int fragDayInSeconds = (int) (day.getTimeInMillis() / 1000);
		int[] hours = new int[24];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = 0;
		}
		int totalSeconds = 0;
		if (CollectionUtils.isNotEmpty(fragment.appInfos)) {
			for (AppInfo eachInfo : fragment.appInfos) {
				int startSec = (int) (eachInfo.getStartTime() / 1000);
				int usageSec = (int) (eachInfo.getUsageTimeMilliseconds() / 1000);
				int finishedSec = (int) ((eachInfo.getStartTime() + eachInfo
						.getUsageTimeMilliseconds()) / 1000);
				totalSeconds += usageSec;
				// A record that spans buckets is split between them. For example, a session from
				// 10:50 to 11:20 adds 600 s to hour 10 and 1200 s to hour 11.
				for (int i = 0; i < 24; i++) {
					int hourStart = fragDayInSeconds + i * 60 * 60;
					int hourEnd = fragDayInSeconds + (i + 1) * 60 * 60;
					// app's usage is inside the counted timespan
					if (startSec >= hourStart && finishedSec <= hourEnd) {
						hours[i] += usageSec;
					} else if (startSec >= hourStart && startSec <= hourEnd
							&& finishedSec > hourEnd) {
						// app's usage is cut at the boundary of the timespan by the start end
						hours[i] += hourEnd - startSec;

					} else if (startSec < hourStart && finishedSec >= hourStart
							&& finishedSec <= hourEnd) {
						// app's usage is cut at the boundary of the timespan by the finish end
						hours[i] += finishedSec - hourStart;
					} else if (startSec < hourStart && finishedSec > hourEnd) {
						// app's usage is occupying the whole timespan
						hours[i] += hourEnd - hourStart;
					}

				}
			}
		}

		// find the two-hour span with the most usage
		int peakHour = 0;
		int hourSum = 0;
		// Compares every pair of adjacent hours (0–1 through 22–23). The strict > keeps the
		// earliest of equal spans, so all-zero data gives 0.
		int currentSum = hours[0] + hours[1];
		for (int i = 1; i < 24 - 1; i++) {
			hourSum = hours[i] + hours[i + 1];
			if (hourSum > currentSum) {
				peakHour = i;
				currentSum = hourSum;
			}
		}
		ArrayList<com.github.mikephil.charting.a.g> yData = new ArrayList<com.github.mikephil.charting.a.g>(24);
		for (int i = 0; i < hours.length; i++) {
			// Converts to whole minutes, rounded down.
			yData.add(new com.github.mikephil.charting.a.g(hours[i] / 60, i));

			// Kept in seconds for the y-axis bound in onLoadFinished.
			if (hours[i] > fragment.maxHourlyUsage) {
				fragment.maxHourlyUsage = hours[i];
			}
		}
		com.github.mikephil.charting.a.i set = new com.github.mikephil.charting.a.i(yData, fragment.appName
				+ fragment.getString(R.string.service_condition));
		set.a(2f);
		set.b(3f);
		set.g(fragment.getResources().getColor(R.color.oneapp_chart_line_color));
		set.i(Color.WHITE);

		ArrayList<com.github.mikephil.charting.a.i> dataSets = new ArrayList<com.github.mikephil.charting.a.i>();
		dataSets.add(set);

		SingleAppUsageFragment.UsageData data = new SingleAppUsageFragment.UsageData(new String[] { "0", "1", "2", "3",
				"4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
				"15", "16", "17", "18", "19", "20", "21", "22", "23" }, dataSets);
		// One start is counted for each usage record.
		data.startCount = fragment.appInfos.size();
		data.totalSeconds = totalSeconds;
		data.peakHour = peakHour;
		return data;

	}

}
