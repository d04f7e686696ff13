/*
 * Draws rows of adapter text centred on the current item and moves that item as the finger drags
 * or a Scroller flings. Touch moves go to scrollItems, which shifts scrollingOffset and steps
 * currentItem each time the offset passes half a row. On release a fling or a settle scroll
 * starts, and ScrollStep feeds its per-frame deltas back through scrollItems until the offset is
 * 0. setCurrentItem skips the animation: it stops the scroller and clears the offset. Every step
 * of the current item goes through changeItem, which notifies listeners only when the index really
 * changes.
 */
package com.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing the adapter's items with the current one in the middle. Dragging or
 * flinging moves the current item; a cyclic wheel wraps past either end, also for an index set out
 * of range. Every change of the current item is passed to the changing listeners.
 */
public class WheelView extends View {

    /**
     * Rows the measured height holds. onDraw paints VISIBLE_ITEMS / 2 + 1 = 3 rows on each side of
     * the middle, seven in all, so a row sliding in at an edge during a scroll is already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelTextAdapter adapter;
    /**
     * Starts at 0; setCurrentItem and scrollItems only assign indexes in [0, count).
     */
    private int currentItem;
    private boolean cyclic;
    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();

    /** How far (px) the items are drawn below their rest place while scrolling. */
    private int scrollingOffset;
    /**
     * Advanced by whole pixels only, so the fraction that a move's int cast drops carries into the
     * next move instead of being lost.
     */
    private float lastTouchY;
    /**
     * Scroller Y already applied. ScrollStep passes only the difference since the previous frame,
     * so this is reset to 0 whenever a scroll that starts at 0 begins.
     */
    private int lastScrollerY;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScrollStep scrollStep = new ScrollStep();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // Four times the platform's scaled minimum, so slower releases settle instead of flinging.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        // Needed because the adapter's text size sets the row height and so the measured size.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index out of range wraps around on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Example: with count 10, index -3 becomes 7 and index 23 becomes 3.
            index = wrap(index, count);
        }
        // Stops a running fling or settle so ScrollStep does not move the item again after the
        // jump; with the offset cleared, the new item is drawn exactly in the middle.
        scroller.forceFinished(true);
        scrollingOffset = 0;
        changeItem(index);
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by count.
        // count must be positive.
        index %= count;
        return index < 0 ? index + count : index;
    }

    private void changeItem(int index) {
        // Repeated or unchanged indexes notify no one.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (WheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private float getTextSizePx() {
        // Falls back to 20 sp, WheelTextAdapter's default, when no adapter is set, and converts sp
        // to pixels for the current display.
        int sp = adapter == null ? 20 : adapter.getTextSize();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    int getItemHeight() {
        // Twice the text size. The floor of 1 makes each pass of the loops in scrollItems move the
        // offset.
        return Math.max(1, (int) (getTextSizePx() * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(getTextSizePx());
        // Two widths of "00" plus padding. Text size is set just before so the width matches what
        // onDraw paints.
        int width = (int) paint.measureText("00") * 2 + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float center = getHeight() / 2f;
        paint.setTextSize(getTextSizePx());
        paint.setColor(adapter.getTextColor());
        // The two lines are one row height apart and frame the middle row.
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, paint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, paint);
        // Shift from the row centre to the baseline that centres the glyphs: ascent is negative,
        // so ascent -30 and descent 8 give 11.
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // A cyclic wheel shows the last and first items next to each other; otherwise rows
            // past either end stay blank.
            if (cyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Applied after setColor, so it replaces the colour's alpha: the current row is opaque
            // and its neighbours are dimmed.
            paint.setAlpha(i == 0 ? 255 : 110);
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
                    center + i * itemHeight + scrollingOffset + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Returning false on the down event means the view receives none of the rest of the
            // gesture.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle so the finger takes over from the present
                // offset.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastTouchY 100.0 and finger at 103.7 give dy 3 and lastTouchY 103.0;
                // the 0.7 counts on the next move.
                int dy = (int) (event.getY() - lastTouchY);
                if (dy != 0) {
                    lastTouchY += dy;
                    scrollItems(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(velocity) > minFlingVelocity) {
                    // Only an up event flings. The bounds are far from any real scroll, so the
                    // fling ends on its own or when scrollItems reports an end.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                } else {
                    // Slow release or cancel: animate the offset back to 0 so the middle row comes
                    // to rest.
                    scroller.startScroll(0, 0, 0, -scrollingOffset);
                }
                postOnAnimation(scrollStep);
                break;
        }
        return true;
    }

    /**
     * Moves the items by dy pixels; each time the offset passes half an item the next or previous
     * item becomes current. A wheel that is not cyclic stops at its ends.
     */
    private boolean scrollItems(int dy) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        scrollingOffset += dy;
        boolean moved = true;
        // A positive offset means the rows moved down, so the previous item becomes current.
        // Example: with itemHeight 80, offset 30 plus dy 50 gives 80 > 40, so the offset becomes 0
        // and the item steps back one. On item 0 of a non-cyclic wheel the offset is held at 40
        // instead.
        while (scrollingOffset > itemHeight / 2) {
            if (!cyclic && currentItem == 0) {
                scrollingOffset = itemHeight / 2;
                moved = false;
                break;
            }
            scrollingOffset -= itemHeight;
            changeItem(wrap(currentItem - 1, count));
        }
        // The mirror case: rows moved up, so the next item becomes current, with the offset held
        // at -itemHeight / 2 on the last item of a non-cyclic wheel.
        while (scrollingOffset < -itemHeight / 2) {
            if (!cyclic && currentItem == count - 1) {
                scrollingOffset = -itemHeight / 2;
                moved = false;
                break;
            }
            scrollingOffset += itemHeight;
            changeItem(wrap(currentItem + 1, count));
        }
        invalidate();
        // False only when an end stopped the move; ScrollStep then cancels the fling.
        return moved;
    }

    /** One frame of a fling, then of the settling of the middle item into place. */
    private class ScrollStep implements Runnable {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                // The count check keeps scrollItems, whose wrap divides by the count, from running
                // with an empty adapter.
                boolean moved = getItemsCount() > 0 && scrollItems(y - lastScrollerY);
                lastScrollerY = y;
                if (!moved) {
                    // The next frame then finds the scroller finished and, if the offset is not 0,
                    // starts the settle.
                    scroller.forceFinished(true);
                }
                postOnAnimation(this);
            } else if (scrollingOffset != 0) {
                lastScrollerY = 0;
                scroller.startScroll(0, 0, 0, -scrollingOffset);
                postOnAnimation(this);
            }
        }
    }
}
