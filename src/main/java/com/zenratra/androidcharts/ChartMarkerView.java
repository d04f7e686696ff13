/*
 * Keeps a text view from the given layout and, in its a override, fills it with a leading space,
 * the result of k.a(val, 0, true) and "min".
 */
package com.zenratra.androidcharts;

import android.content.Context;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;
import com.github.mikephil.charting.f.h;
import com.github.mikephil.charting.f.k;

/**
 * 折线图的markerview 定义显示 每一个折线点的点击事件对应的显示
 * @ClassName: ChartMarkerView 
 */
public class ChartMarkerView extends h {
	
	/**
	 * Found once in the constructor, so the layout must contain a TextView with the id tvContent.
	 */
	private TextView contentView;
	
	public ChartMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		contentView = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public void a(int xIndex, float val, int dataSetIndex) {
		contentView.setText(" " + k.a(val, 0, true) + "min");
	}

}
