/*
 * Ends BubbleView's animation chain: when the third set finishes, it sets animationStage to 4 and
 * invalidates the view so it redraws in that final stage.
 */
package com.zenratra.androidcharts;

import android.animation.Animator;

import com.obretra.android.notifyshare.LogUtils;

class BubbleAnimatorThreeListener implements Animator.AnimatorListener {

	final BubbleView view;

	BubbleAnimatorThreeListener(BubbleView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		LogUtils.d(BubbleView.TAG, "animator set three started!");
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.animationStage.set(4);
		view.invalidate();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}


}
