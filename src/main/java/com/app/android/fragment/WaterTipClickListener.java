package com.app.android.fragment;

import android.view.View;

import com.obretra.android.notifyshare.AppSettings;

class WaterTipClickListener implements View.OnClickListener {
    final WaterFragment owner;
    final View tipView;

    WaterTipClickListener(WaterFragment owner, View tipView) {
        this.owner = owner;
        this.tipView = tipView;
    }

    @Override
    public void onClick(View v) {
        // The tip is hidden and marked shown so onResume never inflates it again. Then the date
        // picker opens as if the date text had been tapped.
        tipView.setVisibility(View.GONE);
        AppSettings.tipState.markTipShown();
        owner.showDatePicker(owner.dateText);
    }
}
