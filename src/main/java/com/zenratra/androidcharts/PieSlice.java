package com.zenratra.androidcharts;

/**
 * One slice of a SimplePieView: its label, value, colour and the angles it spans (degrees, from
 * the pie's start, before rotation).
 */
public class PieSlice {

	private final String label;
	private final float value;
	private final int color;
	private float startAngle;
	private float endAngle;

	public PieSlice(String label, float value, int color) {
		this.label = label;
		this.value = value;
		this.color = color;
	}

	public String getLabel() {
		return label;
	}

	public float getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public float getEndAngle() {
		return endAngle;
	}

	void setAngles(float startAngle, float endAngle) {
		this.startAngle = startAngle;
		this.endAngle = endAngle;
	}
}
