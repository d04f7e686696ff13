/*
 * On the confirm click, packs the selector's current duration and condition into a result intent
 * and closes the selector with RESULT_OK.
 */
package com.obretra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the picked duration in seconds ("selectTime") and the condition ("condition").
 */
class ConfirmCallback implements View.OnClickListener {
    final TimeSelectorActivity activity;

    ConfirmCallback(TimeSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("selectTime", activity.selectTime);
        data.putExtra("condition", activity.condition);
        // Set before finish so the result goes back with the closing activity.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
