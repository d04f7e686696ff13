/*
 * Copies each new condition wheel position straight into the selector's condition field, which
 * ConfirmCallback later returns; the old position is ignored.
 */
package com.obretra.android.activity;

import com.widget.wheel.WheelChangedListener;
import com.widget.wheel.WheelView;

/**
 * The condition wheel's index is the TimeRecord CONDITION_ value.
 */
class ConditionChangeListener implements WheelChangedListener {
    final TimeSelectorActivity activity;

    ConditionChangeListener(TimeSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.condition = newValue;
    }
}
