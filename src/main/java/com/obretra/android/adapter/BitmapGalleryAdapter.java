/*
 * Shows a list of bitmaps as fixed-size square image views, and a null list counts as empty.
 * setBitmaps swaps in the whole list and tells observers to refresh.
 */
package com.obretra.android.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obretra.androidnsbaqg.R;

import java.util.List;

public class BitmapGalleryAdapter extends BaseAdapter {


	public void setBitmaps(List<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
		notifyDataSetChanged();
	}

	List<Bitmap> bitmaps;

	@Override
	public int getCount() {
		return bitmaps == null ? 0 : bitmaps.size();
	}

	@Override
	public Object getItem(int i) {
		return bitmaps == null ? null : bitmaps.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		// A new ImageView is built on each call and the passed-in view is not reused. Its side is
		// the icon_size_detail dimension, and CENTER_INSIDE fits the bitmap inside it without
		// cropping.
		ImageView bitmapView = new ImageView(parent.getContext());
		Bitmap bmp = bitmaps.get(i);
		bitmapView.setImageBitmap(bmp);
		bitmapView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		bitmapView.setLayoutParams(new AbsListView.LayoutParams(
				(int) parent.getContext().getResources()
				.getDimension(R.dimen.icon_size_detail),
				(int) parent.getContext().getResources()
				.getDimension(R.dimen.icon_size_detail)));
		return bitmapView;
	}
}
