/*
 * Rotates SimplePieView one frame per run and reposts itself until the selected slice's remaining
 * angle fits in one step. It reads frameRate, rotateDuration, pieSlices and selectedIndex from the
 * view, and selectedIndex must be a valid index into pieSlices. It writes rotateAngle and
 * lastFrameTime, and lastFrameTime is set back to 0 when the rotation stops.
 */
package com.zenratra.androidcharts;

import com.obretra.android.notifyshare.LogUtils;

class PieRotateTask implements Runnable {

	final SimplePieView view;

	PieRotateTask(SimplePieView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// Spreads 180 degrees over frameRate * rotateDuration frames. For example, frameRate 30
		// and rotateDuration 2 give 3 degrees every 33 ms.
		float diff = 180f / (view.frameRate * view.rotateDuration);
		int totalDelay = (int) (1000f / view.frameRate);// 设置为假设1s为frameRate hz
		PieSlice unit = view.pieSlices.get(view.selectedIndex);// 读取要选中的PieData数据
		float startAngle = unit.getStartAngle();
		float endAngle = unit.getEndAngle();
		float scanAngle = (startAngle + endAngle) / 2 + view.rotateAngle;// 获取需要结束时rotateAngle的值
		int rotateWise;// 存储顺时针逆时针标志

		scanAngle = view.normalizeAngle(scanAngle, true);// 将scanAngle的范围化为0至360

		// Turn the shorter way; the last step is clamped to the angle that remains, and ends the
		// animation.
		if (scanAngle < 180) {
			rotateWise = 0;
		} else {
			rotateWise = 1;
			scanAngle = 360 - scanAngle;
		}

		if (rotateWise != 0) {
			if (scanAngle > diff)
				view.rotateAngle -= diff;
			else
				view.rotateAngle -= scanAngle;
		} else {
			if (scanAngle > diff)
				view.rotateAngle += diff;
			else
				view.rotateAngle += scanAngle;
		}
		if (scanAngle > diff) {
			long nowTime = System.currentTimeMillis();
			// The delay is cut by the time since the last frame: 10 ms elapsed leaves 23 ms, while
			// 40 ms elapsed goes negative and reposts at once. A lastFrameTime of 0 marks the
			// first frame, which waits the full delay.
			long time = totalDelay;
			if (view.lastFrameTime > 0) {
				time -= nowTime - view.lastFrameTime;
			}
			if (time > 0) {
				view.postDelayed(this, time);
			} else {
				// 小于0,要立刻执行
				view.post(this);
			}
			view.invalidate();
			view.lastFrameTime = nowTime;
		} else {
			view.invalidate();
			view.lastFrameTime = 0;// 将计时器设为初始值0
			LogUtils.d(SimplePieView.TAG, "stop rotate animation");
		}
	}

}
