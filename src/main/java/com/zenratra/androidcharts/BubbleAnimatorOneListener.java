/*
 * Links BubbleView's animation chain: when the first animator set ends, it moves animationStage to
 * 2 and starts the set it was given.
 */
package com.zenratra.androidcharts;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.obretra.android.notifyshare.LogUtils;

class BubbleAnimatorOneListener implements Animator.AnimatorListener {

	final BubbleView view;
	final AnimatorSet animatorSet;

	BubbleAnimatorOneListener(BubbleView view, AnimatorSet animatorSet) {
		this.view = view;
		this.animatorSet = animatorSet;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		LogUtils.d(BubbleView.TAG, "animator set one started!");
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The stage changes before start so the next set runs with stage 2 already in place.
		// Android also calls onAnimationEnd after a cancel, so a cancelled set still advances the
		// chain.
		view.animationStage.set(2);
		this.animatorSet.start();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

}
