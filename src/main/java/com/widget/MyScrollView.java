/*
 * Shows or hides a pull view by changing its top margin as the user drags vertically. The margin
 * stays between 0 (fully shown) and minus the pull view's height (fully hidden). Two required
 * attributes name the pull view and a scrollable view, and onFinishInflate resolves both.
 * onInterceptTouchEvent takes over a vertical drag once it passes the touch slop and
 * canScrollInDirection allows it. From then on, handleTouchEvent moves the margin, fades an
 * optional image view and tells an OnScrollListener when dragging starts and stops. The pull view
 * must use RelativeLayout.LayoutParams, because the margin code casts to that type.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.obretra.android.ResourceIds;

public class MyScrollView extends LinearLayout {

    private static final String TAG = "MyScrollView";

    private View pullView = null;
    /**
     * The first child. When it is null, onTouchEvent hands events to the LinearLayout instead.
     */
    private View contentChild = null;
    /**
     * The view named by the contentView attribute. Only an AdapterView or a ScrollView gets a
     * "scrolled to top" check; any other type never allows a downward drag.
     */
    private View scrollableChild = null;
    private View imageView = null;

    private AdapterView<?> adapterView = null;
    private ScrollView scrollView = null;
    private int touchSlop;
    private float lastTouchY;
    private int viewId;
    private int contentViewId;

    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        void onScrollStateChanged(boolean isScrolling);
    }

    /**
     * contentWidth and contentHeight are only stored and returned by the accessors below.
     */
    int contentWidth, contentHeight, spareA, spareB;

    public int getContentWidth() {
        return contentWidth;
    }

    public void setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Outside edit mode both attributes are required and they must differ.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.MyScrollView);
        if (!isInEditMode()) {
            int viewId = a.getResourceId(ResourceIds.StyleableIds.MyScrollView_view, 0);
            if (viewId == 0) {
                throw new IllegalArgumentException("The view attribute is required and must refer to a valid child.");
            }

            int contentViewId = a.getResourceId(ResourceIds.StyleableIds.MyScrollView_contentView, 0);
            if (contentViewId == 0) {
                throw new IllegalArgumentException("The contentView attribute is required and must refer to a valid child.");
            }

            if (viewId == contentViewId) {
                throw new IllegalArgumentException("The titlebar, contentView and view attributes must refer to different children.");
            } else {
                this.viewId = viewId;
                this.contentViewId = contentViewId;
            }

            // touchSlop is read only outside edit mode, so in the layout editor it stays 0.
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentChild = getChildAt(0);
        }

        // The ids are resolved here because the children exist only after inflation. An id that
        // matches no descendant leaves the field null.
        pullView = findViewById(viewId);
        scrollableChild = findViewById(contentViewId);
        if (scrollableChild instanceof AdapterView) {
            adapterView = (AdapterView<?>) scrollableChild;
        } else if (scrollableChild instanceof ScrollView) {
            scrollView = (ScrollView) scrollableChild;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pull view's height is set from the image view's measured height from the previous
        // pass, since it is read before super.onMeasure remeasures.
        if (imageView != null) {
            ViewGroup.LayoutParams params = pullView.getLayoutParams();
            params.height = imageView.getMeasuredHeight();
            pullView.setLayoutParams(params);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The down Y is the reference for the slop check. The first move handled after
                // interception is measured from it, so the margin catches up the distance already
                // dragged.
                lastTouchY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int movedY = (int) (event.getY() - lastTouchY);
                // For example, with a slop of 8, a 20 px downward move is checked against
                // canScrollInDirection(20). Returning true sends the rest of the gesture to
                // onTouchEvent.
                if (Math.abs(movedY) > touchSlop && canScrollInDirection(movedY)) {
                    return true;
                }
                break;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If content child is null, let the superclass handle the touch event.
        if (contentChild == null) {
            return super.onTouchEvent(ev);
        }

        handleTouchEvent(ev);

        // All events are consumed while a content child exists, so the drag is never handed back
        // to the children.
        return true;
    }

    public void handleTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                Log.d(TAG, "onTouchEvent action:ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                setVerticalScrollBarEnabled(true);
                final float oldY = lastTouchY;
                // Each move shifts the margin by the change since the previous move, not since the
                // down.
                final float newY = lastTouchY = ev.getY();
                moveViewBy((int) (newY - oldY));
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(false);
                }
                break;
        }
    }

    private boolean canScrollInDirection(int direction) {
        // An upward drag is taken while the pull view is not yet fully hidden. With a height of
        // 100, a margin of -40 allows it, but -100 does not.
        if (direction < 0) {
            // The user is dragging from the bottom towards the top.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullView.getLayoutParams();
            if (Math.abs(params.topMargin) < pullView.getMeasuredHeight()) {
                return true;
            }
        } else if (direction > 0) {
            // The user is dragging the top towards the bottom.
            if (adapterView != null) {
                View itemView = adapterView.getChildAt(0);
                if (adapterView.getFirstVisiblePosition() == 0
                        && itemView != null && itemView.getTop() == 0) {
                    return true;
                }
            } else if (scrollView != null) {
                if (direction > 0 && scrollView.getScrollY() == 0)
                    return true;
            }
        }

        return false;
    }

    private void moveViewBy(int offset) {
        int titleHeight = pullView.getMeasuredHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullView.getLayoutParams();
        // The clamp applies only in the direction of movement. With a height of 100: a margin of
        // -90 plus an offset of -30 gives -120, which is clamped to -100. A margin of -10 plus 30
        // gives 20, which is clamped to 0.
        float newMargin = params.topMargin + offset;
        if (offset > 0 && newMargin > 0) {
            newMargin = 0;
        } else if (offset < 0 && Math.abs(newMargin) > titleHeight) {
            newMargin = -titleHeight;
        }

        params.topMargin = (int) newMargin;
        pullView.setLayoutParams(params);

        setImageViewAlpha(params.topMargin);
    }

    private void setImageViewAlpha(int topMargin) {
        // The ratio runs from 0 when the pull view is fully shown to 1 when it is fully hidden.
        // For example, a margin of -50 with a height of 100 gives 0.5, so the padding is 5 px and
        // the alpha (2 - 0.5) / 2 = 0.75. On older platforms the pull view background alpha
        // becomes 255 * 0.25, which is 63.
        float alpha = -topMargin / (float) pullView
                .getMeasuredHeight();

        if (imageView != null) {
            int padding = (int) (alpha * 10);
            imageView.setPadding(padding, padding, padding, padding);

            alpha = (2 - alpha) / 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                imageView.setAlpha(alpha);
            } else {
                pullView.getBackground().setAlpha((int) (255 * (1 - alpha)));
            }
        }
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public boolean isScrollAtEdge() {
        // Compares this layout's own scroll position with 0 and with the content height minus this
        // view's height. For example, content 1500 tall in a view 1000 tall gives a maximum of
        // 500.
        int maxScrollY = contentChild.getMeasuredHeight() - getHeight();
        int currentScrollY = getScrollY();
        if (currentScrollY == 0 || currentScrollY == maxScrollY) {
            return true;
        }

        return false;
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
