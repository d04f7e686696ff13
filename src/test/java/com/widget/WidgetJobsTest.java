/*
 * Drives the project's custom touch widgets under Robolectric, each built in code inside a plain
 * Activity. drag feeds a whole finger gesture into a view, and idle advances the main looper's
 * clock so animations and delayed posts run without real waiting. Listener callbacks append words
 * to calls, and each test compares calls.toString() with the expected order.
 */
package com.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obretra.android.listener.SwipeListener;
import com.obretra.androidnsbaqg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh activity and an empty
     * calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * Advances the main looper's clock by ms and runs the tasks due in that span; no real time
     * passes.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Finger down at (x0, y0), moved in steps to (x1, y1), lifted there. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Sends 12 events: a down, ten moves 10 ms apart that each cover a tenth of the way, and
        // an up at 110 ms. For example, a drag from y 50 to 350 moves in 30 px steps. Events go
        // through dispatchTouchEvent, so a view group can intercept them as on a device.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private final SwipeListener swipes = new SwipeListener() {
        @Override
        public void onSwipeLeft() {
            calls.add("left");
        }

        @Override
        public void onSwipeRight() {
            calls.add("right");
        }
    };

    private ListView listOf(ListView list) {
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"微信", "QQ"}));
        return list;
    }

    @Test
    public void pullDownRefreshesAndShowsResultPullUpLoadsMore() {
        PullToRefreshLayout layout = new PullToRefreshLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Header, pullable list and footer are added in that order, as an inflated layout would
        // hold them; onFinishInflate is called by hand because no inflater does it here.
        layout.addView(inflater.inflate(R.layout.refresh_head, layout, false));
        layout.addView(listOf(new PullableListView(activity)));
        layout.addView(inflater.inflate(R.layout.load_more, layout, false));
        layout.onFinishInflate();
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout l) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout l) {
                calls.add("load");
            }
        });
        activity.setContentView(layout);
        idle(100);
        TextView state = (TextView) layout.findViewById(R.id.state_tv);
        float header = layout.findViewById(R.id.head_view).getHeight();

        // A 300 px pull down from y 50 must fire exactly one refresh and show the refreshing text.
        drag(layout, 100, 50, 100, 350);
        assertEquals("[refresh]", calls.toString());
        assertEquals("正在刷新…", state.getText().toString());
        // After 500 ms the header has settled at its full height and stays there while refreshing.
        idle(500);
        assertEquals(header, layout.headerOffset, 0);

        // Finishing with success shows the result text and state_iv; 2 s later the header is back
        // at 0 and the text is back to the pull prompt.
        layout.refreshFinish(PullToRefreshLayout.RESULT_SUCCEED);
        assertEquals("刷新成功", state.getText().toString());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.state_iv).getVisibility());
        idle(2000);
        assertEquals(0, layout.headerOffset, 0);
        assertEquals("下拉刷新", state.getText().toString());

        drag(layout, 100, 350, 100, 50);
        assertEquals("[refresh, load]", calls.toString());
        assertEquals("正在加载…", ((TextView) layout.findViewById(R.id.loadstate_tv)).getText().toString());
    }

    /**
     * Builds the view from an attribute set that holds only the attributes given; null leaves one
     * out.
     */
    private MyScrollView scrollView(String content, String view) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
        if (content != null) {
            attrs.addAttribute(R.attr.contentView, content);
        }
        if (view != null) {
            attrs.addAttribute(R.attr.view, view);
        }
        AttributeSet set = attrs.build();
        return new MyScrollView(activity, set);
    }

    @Test
    public void myScrollViewHidesAndShowsPullViewAndNeedsBothAttributes() {
        // Each row gives contentView, view and a word the IllegalArgumentException message must
        // contain: view missing, contentView missing, and both naming the same id.
        String[][] bad = {{"@id/content", null, "view"}, {null, "@id/viewpager", "contentView"}, {"@id/content", "@id/content", "different"}};
        for (String[] b : bad) {
            try {
                scrollView(b[0], b[1]);
                // fail throws AssertionError, which the catch below does not take, so a
                // constructor that accepts a bad row fails the test.
                fail(b[2]);
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(b[2]));
            }
        }

        MyScrollView scroll = scrollView("@id/content", "@id/viewpager");
        // A 100 px tall view sits at the top with the list placed below it; the ids match the
        // attributes passed above.
        RelativeLayout box = new RelativeLayout(activity);
        ImageView pull = new ImageView(activity);
        pull.setId(R.id.viewpager);
        box.addView(pull, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        below.addRule(RelativeLayout.BELOW, R.id.viewpager);
        ListView list = listOf(new ListView(activity));
        list.setId(R.id.content);
        box.addView(list, below);
        scroll.addView(box);
        scroll.onFinishInflate();
        activity.setContentView(scroll);
        idle(100);

        // Dragging 150 px up hides the top view with a top margin of minus its 100 px height;
        // dragging back down restores 0.
        drag(scroll, 100, 300, 100, 150);
        idle(100);
        assertEquals(-100, ((RelativeLayout.LayoutParams) pull.getLayoutParams()).topMargin);
        drag(scroll, 100, 150, 100, 300);
        idle(100);
        assertEquals(0, ((RelativeLayout.LayoutParams) pull.getLayoutParams()).topMargin);
    }

    @Test
    public void gestureLayoutReportsHorizontalSwipesOnly() {
        GestureDetectorLayout layout = (GestureDetectorLayout) LayoutInflater.from(activity).inflate(R.layout.contain_layout, null);
        layout.setTouchListener(swipes);
        // 200 px right with 10 px drift reports right, 200 px left reports left, and a mostly
        // vertical drag of 30 px across and 250 px down reports nothing.
        drag(layout, 50, 100, 250, 110);
        drag(layout, 250, 100, 50, 90);
        drag(layout, 100, 50, 130, 300);
        assertEquals("[right, left]", calls.toString());

        // A swipe that begins on a button takes back its press: no click, no long click.
        calls.clear();
        layout = new GestureDetectorLayout(activity);
        Button button = new Button(activity);
        button.setOnClickListener(v -> calls.add("click"));
        button.setOnLongClickListener(v -> calls.add("long"));
        layout.addView(button, new ViewGroup.LayoutParams(300, 200));
        layout.onFinishInflate();
        layout.setTouchListener(swipes);
        activity.setContentView(layout);
        idle(100);
        // The drag begins over the button; the 1000 ms idle is longer than Android's default
        // long-press timeout, so a long click would have fired had the press been kept.
        drag(layout, 50, 100, 250, 110);
        idle(1000);
        assertFalse(button.isPressed());
        assertEquals("[right]", calls.toString());
    }

    @Test
    public void viewPagerReportsRightSwipeOnFirstPageOnly() {
        GestureDetectorViewPager pager = new GestureDetectorViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new TextView(activity);
                container.addView(page);
                return page;
            }
        });
        pager.setTouchListener(swipes);
        activity.setContentView(pager);
        idle(100);
        // A 150 px drag right on page 0 reports right; after jumping to page 1 without animation,
        // the same drag adds nothing.
        drag(pager, 50, 100, 200, 100);
        assertEquals("[right]", calls.toString());
        pager.setCurrentItem(1, false);
        idle(100);
        drag(pager, 50, 100, 200, 100);
        assertEquals("[right]", calls.toString());
    }
}
