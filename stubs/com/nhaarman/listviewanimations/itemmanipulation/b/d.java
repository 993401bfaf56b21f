package com.nhaarman.listviewanimations.itemmanipulation.b;

import android.view.View;

import com.nhaarman.listviewanimations.b.e;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissTouchListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListViewAnimations' SwipeDismissTouchListener under its short name: each short member stands
 * for the real listener's member that it hands on to, and the real one's calls come back to it.
 */
public class d extends SwipeDismissTouchListener {

    public d(e listViewWrapper, b callback) {
        super(listViewWrapper, callback);
    }

    /**
     * The positions left once the dismissed ones are gone, each moved down by the dismissed
     * positions below it.
     */
    protected static Collection<Integer> a(Collection<Integer> positions, List<Integer> dismissed) {
        Collection<Integer> left = new ArrayList<>();
        for (int position : positions) {
            if (!dismissed.contains(position)) {
                int below = 0;
                for (int gone : dismissed) {
                    if (gone < position) {
                        below++;
                    }
                }
                left.add(position - below);
            }
        }
        return left;
    }

    @Override
    protected boolean willLeaveDataSetOnFling(View view, int position) {
        return b(view, position);
    }

    protected boolean b(View view, int position) {
        return super.willLeaveDataSetOnFling(view, position);
    }

    @Override
    protected void afterViewFling(View view, int position) {
        c(view, position);
    }

    protected void c(View view, int position) {
        super.afterViewFling(view, position);
    }

    @Override
    protected void afterCancelSwipe(View view, int position) {
        a(view, position);
    }

    protected void a(View view, int position) {
        super.afterCancelSwipe(view, position);
    }

    @Override
    protected void performDismiss(View view, int position) {
        d(view, position);
    }

    protected void d(View view, int position) {
        super.performDismiss(view, position);
    }

    @Override
    protected void finalizeDismiss() {
        a();
    }

    protected void a() {
        super.finalizeDismiss();
    }

    @Override
    protected void restoreViewPresentation(View view) {
        a(view);
    }

    protected void a(View view) {
        super.restoreViewPresentation(view);
    }

    @Override
    protected void directDismiss(int position) {
        b(position);
    }

    protected void b(int position) {
        super.directDismiss(position);
    }

    /** The swipes under way. */
    protected int b() {
        return getActiveSwipeCount();
    }

    /** The dismissals under way. */
    protected int g() {
        return getActiveDismissCount();
    }

    protected void a(Collection<View> views) {
        restoreViewPresentations(views);
    }

    protected void a(List<Integer> dismissedPositions) {
        notifyCallback(dismissedPositions);
    }
}
