/*
 * Screen that picks a time and a condition with three wheels: hours 00–23, a second wheel showing
 * durations 01–59, and a condition wheel filled from ConditionLabels. Each wheel reports changes
 * to its own listener holding this activity, and the confirm button goes through
 * TrackingClickListener to ConfirmCallback. Styling is set on each adapter before it is attached.
 */
package com.obretra.android.activity;

import android.os.Bundle;

import com.obretra.android.adapter.ConditionLabels;
import com.obretra.android.api.model.TimeRecord;
import com.obretra.android.listener.TrackingClickListener;
import com.obretra.androidnsbaqg.R;
import com.widget.wheel.NumericWheelAdapter;
import com.widget.wheel.WheelView;

public class TimeSelectorActivity extends BaseActivity {

    WheelView hourWheel;
    WheelView minuteWheel;

    private WheelView conditionWheel;
    private NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;
    NumericWheelAdapter durationAdapter;
    private ConditionLabels conditionAdapter;

    int minMinutes = 1;

    int maxMinutes = 60;

    int selectTime = 60;

    int condition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_selector);
        initWheels();
    }

    private void initWheels() {
        hourWheel = (WheelView) findViewById(R.id.wheel_hour);
        minuteWheel = (WheelView) findViewById(R.id.wheel_min);
        conditionWheel = (WheelView) findViewById(R.id.wheel_condition);
        int wheelTextColor = getResources().getColor(R.color.wheel_text_color);
        int wheelTextSize = getResources().getInteger(R.integer.wheel_text_size);
        // Cyclic wheels wrap, so scrolling past 23 returns to 00.
        hourWheel.setCyclic(true);
        minuteWheel.setCyclic(true);
        // "%02d" pads single digits, so 5 shows as "05".
        hourAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
        minuteAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        // This adapter starts at 1, so its item 0 reads "01", not "00".
        durationAdapter = new NumericWheelAdapter(this, 1, 59, "%02d");
        conditionAdapter = new ConditionLabels(this);
        hourAdapter.setTextSize(wheelTextSize);
        hourAdapter.setTextColor(wheelTextColor);
        minuteAdapter.setTextSize(wheelTextSize);
        minuteAdapter.setTextColor(wheelTextColor);
        durationAdapter.setTextSize(wheelTextSize);
        durationAdapter.setTextColor(wheelTextColor);
        conditionAdapter.setTextSize(wheelTextSize);
        conditionAdapter.setTextColor(wheelTextColor);
        // Every listener receives this activity.
        hourWheel.addChangingListener(new HourChangeListener(this));
        minuteWheel.addChangingListener(new MinuteChangeListener(this));
        conditionWheel.addChangingListener(new ConditionChangeListener(this));
        findViewById(R.id.btn_confirm_time).setOnClickListener(new TrackingClickListener(this, new ConfirmCallback(this), null));
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(0);
        // The second wheel shows the 1–59 duration adapter, so item 0 selects "01".
        minuteWheel.setViewAdapter(durationAdapter);
        minuteWheel.setCurrentItem(0);
        conditionWheel.setViewAdapter(conditionAdapter);
        // CONDITION_AT_LEAST is used as a position in the condition labels.
        conditionWheel.setCurrentItem(TimeRecord.CONDITION_AT_LEAST);
    }
}
