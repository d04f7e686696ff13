package com.zenratra.androidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie of slices. A tapped slice is turned by PieRotateTask until its middle faces the front
 * (the bottom of the pie).
 */
public class SimplePieView extends View {

	static final String TAG = "SimplePieView";
	/** Drawing angle of the front; a slice whose middle plus rotateAngle is 0 is drawn there. */
	private static final float FRONT = 90f;

	int frameRate = 30;
	int rotateDuration = 1;
	final List<PieSlice> pieSlices = new ArrayList<PieSlice>();
	int selectedIndex = -1;
	float rotateAngle;
	long lastFrameTime;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private OnSliceSelectedListener listener;

	public interface OnSliceSelectedListener {
		void onSliceSelected(int index, PieSlice slice);
	}

	public SimplePieView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSliceSelectedListener(OnSliceSelectedListener listener) {
		this.listener = listener;
	}

	/** Lays the slices out in order around the pie, each spanning its share of the total. */
	public void setSlices(List<PieSlice> slices) {
		pieSlices.clear();
		pieSlices.addAll(slices);
		float total = 0;
		for (PieSlice s : slices) {
			total += s.getValue();
		}
		float angle = 0;
		for (PieSlice s : slices) {
			float sweep = total > 0 ? s.getValue() * 360f / total : 0;
			s.setAngles(angle, angle + sweep);
			angle += sweep;
		}
		selectedIndex = -1;
		rotateAngle = 0;
		invalidate();
	}

	/** Selects a slice and turns it to the front. */
	public void selectSlice(int index) {
		if (index < 0 || index >= pieSlices.size()) {
			return;
		}
		selectedIndex = index;
		lastFrameTime = 0;
		removeCallbacks(rotateTask);
		post(rotateTask);
		if (listener != null) {
			listener.onSliceSelected(index, pieSlices.get(index));
		}
	}

	private final Runnable rotateTask = new PieRotateTask(this);

	/**
	 * Brings angle into [0, 360). With reverse, gives instead the angle still to turn forward
	 * until angle reaches 0.
	 */
	float normalizeAngle(float angle, boolean reverse) {
		float a = angle % 360f;
		if (a < 0) {
			a += 360f;
		}
		if (reverse && a != 0) {
			a = 360f - a;
		}
		return a >= 360f ? 0 : a;
	}

	/** The slice under a point of the view, or -1. */
	int sliceAt(float x, float y) {
		float dx = x - getWidth() / 2f;
		float dy = y - getHeight() / 2f;
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		if (dx * dx + dy * dy > radius * radius) {
			return -1;
		}
		float angle = normalizeAngle((float) Math.toDegrees(Math.atan2(dy, dx)) - FRONT - rotateAngle, false);
		for (int i = 0; i < pieSlices.size(); i++) {
			PieSlice s = pieSlices.get(i);
			if (angle >= s.getStartAngle() && angle < s.getEndAngle()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return sliceAt(event.getX(), event.getY()) >= 0;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int index = sliceAt(event.getX(), event.getY());
			if (index >= 0) {
				selectSlice(index);
				performClick();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < pieSlices.size(); i++) {
			PieSlice s = pieSlices.get(i);
			paint.setColor(s.getColor());
			canvas.drawArc(oval, s.getStartAngle() + rotateAngle + FRONT,
					s.getEndAngle() - s.getStartAngle(), true, paint);
		}
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, cy, radius * 0.45f, paint);
	}
}
