/*
 * Runs the listener b over a real ListView under Robolectric. flipRows builds four rows, each
 * holding a primary view and a hidden undo view, and sets b as the list's touch listener through
 * an UndoCallback that logs every callback into events. swipe replays a complete left-to-right
 * drag on one row and then lets two seconds of animation run. The tests compare the logged order
 * of flips and dismissals and the visibility of each row's two child views.
 */
package com.nhaarman.listviewanimations.itemmanipulation.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.UndoCallback;
import com.nhaarman.listviewanimations.util.AbsListViewWrapper;
import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The flip listener's short example: a swipe flips a row, a second swipe dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class FlipRowsTest {

    private final List<String> events = new ArrayList<>();
    private ListView list;

    private b flipRows() {
        // Robolectric empties the main looper after each test, while NineOldAndroids keeps the
        // unfinished animations of earlier tests and waits for their frame, which never comes.
        ValueAnimator.clearAllAnimations();
        // A fresh activity per test. The events list belongs to the test instance, which JUnit
        // creates anew for each test, so logs never mix.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        ArrayAdapter<String> rows = new ArrayAdapter<String>(activity, 0, new ArrayList<>(Arrays.asList("one", "two", "three", "four"))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row on every call ignores convertView, so no flipped state can ride along
                // on a recycled view. Child 0 is what getPrimaryView returns; child 1, hidden at
                // first, is what getUndoView returns.
                FrameLayout row = new FrameLayout(activity);
                row.setMinimumHeight(80);
                row.addView(new TextView(activity));
                row.addView(new TextView(activity));
                row.getChildAt(1).setVisibility(View.GONE);
                return row;
            }
        };
        list.setAdapter(rows);
        b listener = new b(new AbsListViewWrapper(list), new UndoCallback() {
            public View getPrimaryView(View view) {
                return ((ViewGroup) view).getChildAt(0);
            }

            public View getUndoView(View view) {
                return ((ViewGroup) view).getChildAt(1);
            }

            public void onUndoShown(View view, int position) {
                events.add("flipped " + position);
            }

            public void onUndo(View view, int position) {
            }

            public void onDismiss(View view, int position) {
                events.add("dismissed " + position);
            }

            public void onDismiss(ViewGroup listView, int[] positions) {
                events.add("gone " + Arrays.toString(positions));
                for (int position : positions) {
                    // Removes by value, one position at a time, so order matters. With [2, 0],
                    // "three" goes first and index 0 still names "one". Had [0, 2] arrived,
                    // removing "one" first would shift "three" to index 1, and the second removal
                    // would take "four".
                    rows.remove(rows.getItem(position));
                }
            }
        });
        list.setOnTouchListener(listener);
        activity.setContentView(list);
        // Runs the pending layout so the list has child rows with real tops and a real width
        // before any swipe reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return listener;
    }

    private void swipe(int row) {
        // Forty pixels below the top of an 80-pixel row lands in its middle. The drag runs from x
        // = 10 to ten pixels short of the right edge over 300 ms.
        float y = list.getChildAt(row).getTop() + 40;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, list.getWidth() - 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aSwipeFlipsTheRowAndASecondSwipeDismissesIt() {
        b listener = flipRows();

        swipe(1);
        assertEquals(Arrays.asList("flipped 1"), events);
        assertTrue(listener.h());
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());

        swipe(1);
        assertEquals(Arrays.asList("flipped 1", "dismissed 1", "gone [1]"), events);
        assertFalse(listener.h());
    }

    @Test
    public void flippedRowsBelowADismissedOneMoveUpWithTheirRows() {
        b listener = flipRows();
        swipe(0);
        swipe(2);
        swipe(0);

        // Dismissing row 0 moves the flipped "three" from position 2 to 1, so this swipe hits it
        // at 1 and the log reports it dismissed there. The never-flipped "two", now at 0, appears
        // nowhere.
        swipe(1);
        assertEquals(Arrays.asList("flipped 0", "flipped 2", "dismissed 0", "gone [0]", "dismissed 1", "gone [1]"), events);
        assertFalse(listener.h());
    }

    @Test
    public void iDismissesEveryFlippedRow() {
        b listener = flipRows();
        swipe(0);
        swipe(2);

        listener.i();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Both flipped rows are reported dismissed one by one, then together once, in the order
        // [2, 0].
        assertEquals(Arrays.asList("flipped 0", "flipped 2", "dismissed 0", "dismissed 2", "gone [2, 0]"), events);
        assertFalse(listener.h());
    }
}
