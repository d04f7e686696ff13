/*
 * Forwards every click on the view it is attached to into the owning activity's submitFeedback.
 */
package com.obretra.android.activity;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
  final FeedBackActivity activity;

  FeedbackClickListener(FeedBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitFeedback();
  }
}
