package com.zenratra.androidcharts;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The day's apps as bubbles, the area of each following its share of the day's use. The biggest
 * sits in the middle, the others around it. Drawn in stages: 1 the middle bubble grows, 2 the
 * others grow, 3 the labels fade in, 4 all shown.
 */
public class BubbleView extends View {

	static final String TAG = "BubbleView";
	private static final int[] COLORS = { 0xff4fc3f7, 0xff81c784, 0xffffb74d, 0xffe57373,
			0xffba68c8, 0xff4db6ac, 0xfff06292, 0xff90a4ae };

	final AtomicInteger animationStage = new AtomicInteger(4);

	private final List<String> labels = new ArrayList<String>();
	private final List<Float> shares = new ArrayList<Float>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float progress = 1f;

	public BubbleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the bubbles, biggest first: names and their shares of the whole (0..1), and plays the
	 * three stages.
	 */
	public void setBubbles(List<String> names, List<Float> values) {
		labels.clear();
		shares.clear();
		labels.addAll(names);
		shares.addAll(values);
		StringBuilder description = new StringBuilder();
		for (int i = 0; i < labels.size(); i++) {
			description.append(labels.get(i)).append(' ')
					.append(Math.round(shares.get(i) * 100)).append("%\n");
		}
		setContentDescription(description.toString().trim());
		startAnimation();
	}

	private ValueAnimator grow(long duration) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		return animator;
	}

	private void startAnimation() {
		AnimatorSet one = new AnimatorSet();
		one.play(grow(400));
		AnimatorSet two = new AnimatorSet();
		two.play(grow(400));
		AnimatorSet three = new AnimatorSet();
		three.play(grow(300));
		one.addListener(new BubbleAnimatorOneListener(this, two));
		two.addListener(new BubbleAnimatorTwoListener(this, three));
		three.addListener(new BubbleAnimatorThreeListener(this));
		animationStage.set(1);
		progress = 0f;
		one.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (labels.isEmpty()) {
			return;
		}
		int stage = animationStage.get();
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The whole area the bubbles may cover: a circle a bit smaller than the view.
		float area = (float) (Math.PI * Math.pow(Math.min(getWidth(), getHeight()) * 0.35f, 2));
		int n = labels.size();
		float[] xs = new float[n];
		float[] ys = new float[n];
		float[] rs = new float[n];
		float extent = 0;
		for (int i = 0; i < n; i++) {
			rs[i] = radius(area, i);
			if (i > 0) {
				double angle = 2 * Math.PI * (i - 1) / Math.max(1, n - 1);
				xs[i] = (float) (Math.cos(angle) * (rs[0] + rs[i]));
				ys[i] = (float) (Math.sin(angle) * (rs[0] + rs[i]));
			}
			extent = Math.max(extent, Math.max(Math.abs(xs[i]), Math.abs(ys[i])) + rs[i]);
		}
		// Shrinks the layout so every bubble stays inside the view.
		float fit = extent > 0 ? Math.min(1f, Math.min(cx, cy) / extent) : 1f;
		for (int i = 0; i < n; i++) {
			float r = rs[i] * fit;
			float x = cx + xs[i] * fit;
			float y = cy + ys[i] * fit;
			float scale = 1f;
			if (stage == 1) {
				scale = i == 0 ? progress : 0f;
			} else if (stage == 2 && i > 0) {
				scale = progress;
			}
			paint.setColor(COLORS[i % COLORS.length]);
			canvas.drawCircle(x, y, r * scale, paint);
			if (stage >= 3) {
				paint.setColor(Color.WHITE);
				paint.setAlpha(stage == 3 ? (int) (255 * progress) : 255);
				paint.setTextSize(Math.max(12f, r / 3));
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(labels.get(i), x, y, paint);
				canvas.drawText(String.format(Locale.US, "%d%%", Math.round(shares.get(i) * 100)),
						x, y + paint.getTextSize(), paint);
			}
		}
	}

	private float radius(float area, int i) {
		return (float) Math.sqrt(area * shares.get(i) / Math.PI);
	}
}
