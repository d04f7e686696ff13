/*
 * Horizontal LinearLayout whose children are built from a ListAdapter, one per item. A click on a
 * child routes through setSelection, which only reports the child and its index to the
 * OnSelectionListener; drawing the selected look is up to the listener.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.obretra.android.listener.OnSelectionListener;

/**
 * A row of tabs, one view per adapter item. Tapping a tab, or setSelection, hands the tab and its
 * index to the selection listener.
 */
public class TabBar extends LinearLayout {
    private OnSelectionListener listener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        // Rebuilding from scratch drops tabs left over from an earlier adapter.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy is needed so each click listener captures its own index.
            final int index = i;
            // No view is recycled: null convertView makes the adapter build every tab fresh.
            View tab = adapter.getView(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(index);
                }
            });
            addView(tab);
        }
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes nothing on screen itself; an index with no child passes null as the view.
     */
    public void setSelection(int index) {
        if (listener != null) {
            listener.onSelected(getChildAt(index), index);
        }
    }

    public View getTabView(int index) {
        return getChildAt(index);
    }
}
