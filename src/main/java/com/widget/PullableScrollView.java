/*
 * A ScrollView that tells a pull layout whether it is scrolled to its very top or its very bottom.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullableScrollView extends ScrollView implements Pullable {
    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // At the bottom when scrollY reaches the child's height minus this view's height. For
        // example, a child 1800 tall in a view 1000 tall needs a scrollY of at least 800. This
        // requires a child.
        return getScrollY() >= getChildAt(0).getHeight()
                - getMeasuredHeight();
    }

}
