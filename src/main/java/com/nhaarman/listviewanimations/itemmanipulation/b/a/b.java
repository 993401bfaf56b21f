package com.nhaarman.listviewanimations.itemmanipulation.b.a;

import android.view.View;
import android.view.ViewGroup;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissTouchListener;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.UndoCallback;
import com.nhaarman.listviewanimations.util.AbsListViewWrapper;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Decorates an {@link AbsListViewWrapper}, providing an ability to
 * flip items.
 *
 */
public class b extends SwipeDismissTouchListener {

    /**
     * Positions currently flipped. afterViewFling toggles based on membership here, and h() reports
     * whether any exist.
     */
    private final Collection<Integer> flippedPositions = new LinkedList<>();
    /**
     * Views stored per flipped position so i() can pass each one back to performDismiss; kept in
     * step with flippedPositions on every toggle.
     */
    private final Map<Integer, View> flippedViews = new HashMap<>();

    /**
     * Positions and views queued by performDismiss and directDismiss; finalizeDismiss drains both
     * lists together, and only when no swipe and no dismissal is under way.
     */
    private final List<Integer> dismissedPositions = new LinkedList<>();
    private final Collection<View> dismissedViews = new LinkedList<>();

    private final UndoCallback callback;

    /**
     * Creates a new instance from a {@link AbsListViewWrapper}
     * and the {@link UndoCallback} that will provide the flipped views.
     *
     * @param adapter      The {@link AbsListViewWrapper} that will have
     *                     items that can be flipped.
     * @param viewProvider the provider of the flipped views.
     */
    public b(final AbsListViewWrapper adapter, final UndoCallback viewProvider) {
        super(adapter, viewProvider);
        this.callback = viewProvider;
    }

    /**
     * Checks whether the item at this position is flipped.
     *
     * @param view     The view.
     * @param position the position.
     * @return boolean whether item is flipped.
     */
    @Override
    protected boolean willLeaveDataSetOnFling(final View view, final int position) {
        return flippedPositions.contains(position);
    }

    /**
     * Flips a view at the given position.
     * If the View was already flipped, this will show the unflipped view instead.
     */
    @Override
    protected void afterViewFling(final View view, final int position) {
        // A flipped position flips back: it is dropped from both before the original view is
        // shown again.
        if (flippedPositions.contains(position)) {
            flippedPositions.remove(position);
            flippedViews.remove(position);
            performDismiss(view, position);
            showPrimaryView(view);
        } else {
            // Recorded before the views change, so willLeaveDataSetOnFling already reports the
            // item as flipped.
            flippedPositions.add(position);
            flippedViews.put(position, view);
            callback.onUndoShown(view, position);
            showFlippedView(view);
            restoreViewPresentation(view);
        }
    }

    @Override
    protected void afterCancelSwipe(final View view, final int position) {
        finalizeDismiss();
    }

    @Override
    protected void performDismiss(final View view, final int position) {
        super.performDismiss(view, position);
        dismissedViews.add(view);
        dismissedPositions.add(position);
        callback.onDismiss(view, position);
    }

    /**
     * Checks if there is any flipped item.
     *
     * @return boolean.
     */
    public boolean h() {
        return !flippedPositions.isEmpty();
    }

    /**
     * Calls {@link #performDismiss(View, int)} for every flipped position.
     */
    public void i() {
        for (int flippedPosition : flippedPositions) {
            performDismiss(flippedViews.get(flippedPosition), flippedPosition);
        }
    }

    /**
     * Shows the flipped view in place of the original one.
     *
     * @param view the View to be shown.
     */
    private void showFlippedView(final View view) {
        //Hide original view
        callback.getPrimaryView(view).setVisibility(View.GONE);

        //Show flipped view.
        View flippedView = callback.getUndoView(view);
        flippedView.setVisibility(View.VISIBLE);

        //Fade in the view.
        ObjectAnimator.ofFloat(flippedView, "alpha", 0, 1).start();
    }

    /**
     * Shows the original view and hides the flipped one.
     *
     * @param view The View to be shown.
     */
    private void showPrimaryView(final View view) {
        //Show original view
        callback.getPrimaryView(view).setVisibility(View.VISIBLE);

        //Hide flipped view.
        callback.getUndoView(view).setVisibility(View.GONE);
    }

    /**
     * Once no swipe and no dismissal is under way, processes the collapsed
     * views and positions and updates the flipped positions.
     */
    @Override
    protected void finalizeDismiss() {
        if (getActiveSwipeCount() == 0 && getActiveDismissCount() == 0) {
            restoreViewPresentations(dismissedViews);
            notifyCallback(dismissedPositions);

            // Takes the current flippedPositions as input, so it has to run before they are cleared.
            Collection<Integer> newFlippedPositions = processDeletions(flippedPositions, dismissedPositions);
            flippedPositions.clear();
            flippedPositions.addAll(newFlippedPositions);

            dismissedViews.clear();
            dismissedPositions.clear();
        }
    }

    /**
     * Collapses the given view by setting its height to 0.
     */
    @Override
    protected void restoreViewPresentation(final View view) {
        super.restoreViewPresentation(view);

        //Collapse the view
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A height of 0 takes the row out of the layout; the same LayoutParams object is written
        // back so its other values stay.
        layoutParams.height = 0;
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void directDismiss(final int position) {
        // Queued first; finalizeDismiss runs the queue only when nothing is under way; otherwise the
        // position waits for a later call.
        dismissedPositions.add(position);
        finalizeDismiss();
    }

    /**
     * The positions left once the dismissed ones are gone, each moved down by the dismissed
     * positions below it.
     */
    private static Collection<Integer> processDeletions(Collection<Integer> positions,
                                                        List<Integer> dismissed) {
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

}
