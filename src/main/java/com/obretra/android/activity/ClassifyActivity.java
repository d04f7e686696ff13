/*
 * Reads two tables of AppDatabase into maps: package to category, and category names with their
 * colours. It then folds the day's apps into totals per category, sorts them by time and feeds the
 * pie and the text legend. The field total is summed in the same loop and read by shareText, both
 * for the legend and for the slice-tap handler.
 */
package com.obretra.android.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.obretra.android.api.model.AppInfo;
import com.obretra.android.db.AppDatabase;
import com.obretra.android.notifyshare.AppUtils;
import com.obretra.android.notifyshare.DateUtils;
import com.obretra.androidnsbaqg.R;
import com.zenratra.androidcharts.PieSlice;
import com.zenratra.androidcharts.SimplePieView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;

/**
 * A day's use by category (the "day" extra): each app's time goes to its category from the
 * server's app info, named and coloured by the category properties; apps without one count as
 * other. A tapped slice turns to the front and its share is shown.
 */
public class ClassifyActivity extends BaseActivity {

    /**
     * Colour of the slice for apps whose category is missing or has no property row.
     */
    private static final int OTHER_COLOR = 0xff9e9e9e;
    private static final int[] COLORS = { 0xff4fc3f7, 0xff81c784, 0xffffb74d, 0xffe57373, 0xffba68c8 };

    private TextView selectedText;
    /**
     * Sum of every app's milliseconds for the day, including those counted as other.
     */
    private long total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_classify);
        // With no "day" extra the screen shows day 0.
        int day = getIntent().getIntExtra("day", 0);
        ((TextView) findViewById(R.id.dateTxt)).setText(DateUtils.formatDay(this, day));
        selectedText = (TextView) findViewById(R.id.tv_usage_percent);

        SQLiteDatabase db = AppDatabase.getInstance(this).getReadableDatabase();
        Map<String, String> categories = new HashMap<String, String>();
        Cursor c = db.rawQuery("SELECT pkg_name, classify FROM app_info", null);
        try {
            while (c.moveToNext()) {
                // If a package has more than one row, the last row read wins.
                categories.put(c.getString(0), c.getString(1));
            }
        } finally {
            c.close();
        }
        Set<String> names = new HashSet<String>();
        Map<String, Integer> colors = new HashMap<String, Integer>();
        // The sync stores each category property under its name, the name the app info gives.
        c = db.rawQuery("SELECT name, color FROM classify_property", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(0));
                // Color.parseColor throws IllegalArgumentException on an unparseable colour
                // string, and that exception ends onCreate.
                colors.put(c.getString(0), Color.parseColor(c.getString(1)));
            }
        } finally {
            c.close();
        }

        String other = getString(R.string.other);
        Map<String, Long> times = new LinkedHashMap<String, Long>();
        Map<String, Integer> sliceColors = new HashMap<String, Integer>();
        for (AppInfo app : AppUtils.getAppsOfDay(this, day)) {
            String category = categories.get(app.getPackageName());
            // An app counts under its category only when the category is known for its package and
            // also has a property row. Otherwise it counts as other.
            String name = category != null && names.contains(category) ? category : other;
            Long time = times.get(name);
            // Two apps with 10 and 20 minutes in the same category give that slice 30 minutes.
            times.put(name, (time == null ? 0 : time) + app.getUsageTimeMilliseconds());
            total += app.getUsageTimeMilliseconds();
            // A slice's colour is fixed by the first app seen for it. Later apps in the same slice
            // do not change it.
            if (!sliceColors.containsKey(name)) {
                Integer color = category != null ? colors.get(category) : null;
                sliceColors.put(name, color != null ? color
                        : other.equals(name) ? OTHER_COLOR : COLORS[sliceColors.size() % COLORS.length]);
            }
        }

        // Largest share first.
        List<Map.Entry<String, Long>> shares = new ArrayList<Map.Entry<String, Long>>(times.entrySet());
        Collections.sort(shares, new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> a, Map.Entry<String, Long> b) {
                // Sorts from largest to smallest. Collections.sort is stable, so equal times keep
                // the order in which their categories first appeared.
                return b.getValue().compareTo(a.getValue());
            }
        });
        List<PieSlice> slices = new ArrayList<PieSlice>();
        StringBuilder legend = new StringBuilder();
        for (Map.Entry<String, Long> e : shares) {
            slices.add(new PieSlice(e.getKey(), e.getValue(), sliceColors.get(e.getKey())));
            // Lines are joined by newlines, with none before the first.
            legend.append(legend.length() > 0 ? "\n" : "").append(shareText(e.getKey(), e.getValue()));
        }
        ((TextView) findViewById(R.id.content)).setText(legend);
        SimplePieView pie = (SimplePieView) findViewById(R.id.classify_chart);
        pie.setOnSliceSelectedListener(new SimplePieView.OnSliceSelectedListener() {
            @Override
            public void onSliceSelected(int index, PieSlice slice) {
                // The tapped slice's value is cast back to long and measured against the same
                // total as the legend.
                selectedText.setText(shareText(slice.getLabel(), (long) slice.getValue()));
            }
        });
        pie.setSlices(slices);
    }

    private String shareText(String name, long time) {
        // Rounds to a whole percent: 25 minutes of 120 is 20.83, shown as 21%. A zero total shows
        // 0%. The fixed locale keeps the number format the same on every device.
        return String.format(Locale.CHINA, "%s %d%%", name, total > 0 ? Math.round(time * 100.0 / total) : 0);
    }
}
