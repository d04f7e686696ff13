/*
 * Middle link of BubbleView's animation chain: when the second animator set ends, it sets
 * animationStage to 3 and starts the set it holds.
 */
package com.zenratra.androidcharts;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.obretra.android.notifyshare.LogUtils;

class BubbleAnimatorTwoListener implements Animator.AnimatorListener {

	final BubbleView view;
	final AnimatorSet animatorSet;

	BubbleAnimatorTwoListener(BubbleView view, AnimatorSet animatorSet) {
		this.view = view;
		this.animatorSet = animatorSet;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		LogUtils.d(BubbleView.TAG, "animator set two started!");
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// As with stage 2, the stage is updated before the next set starts, and a cancel still
		// reaches this point through onAnimationEnd.
		view.animationStage.set(3);
		this.animatorSet.start();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}


}
