package com.nhaarman.listviewanimations.itemmanipulation.b.a;

import android.view.View;
import android.view.ViewGroup;

import com.a.a.j;
import com.nhaarman.listviewanimations.b.e;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Decorates an {@link e}, providing an ability to
 * flip items.
 *
 */
public class b extends com.nhaarman.listviewanimations.itemmanipulation.b.d {

    /**
     * Positions currently flipped. c(View, int) toggles based on membership here, and h() reports
     * whether any exist.
     */
    private final Collection<Integer> b = new LinkedList<>();
    /**
     * Views stored per flipped position so i() can pass each one back to d(View, int); kept in
     * step with b on every toggle.
     */
    private final Map<Integer, View> c = new HashMap<>();

    /**
     * Positions and views queued by d(View, int) and b(int); a() drains both lists together, and
     * only when b() and g() are both zero.
     */
    private final List<Integer> d_5 = new LinkedList<>();
    private final Collection<View> e = new LinkedList<>();

    private final c a;

    /**
     * Creates a new instance from a {@link e}
     * and the {@link c} that will provide the flipped views.
     *
     * @param adapter      The {@link e} that will have
     *                     items that can be flipped.
     * @param viewProvider the provider of the flipped views.
     */
    public b(final e adapter, final c viewProvider) {
        super(adapter, viewProvider);
        this.a = viewProvider;
    }

    /**
     * Checks whether the item at this position is flipped.
     *
     * @param view     The view.
     * @param position the position.
     * @return boolean whether item is flipped.
     */
    @Override
    protected boolean b(final View view, final int position) {
        return b.contains(position);
    }

    /**
     * Flips a view at the given position.
     * If the View was already flipped, this will show the unflipped view instead.
     */
    @Override
    protected void c(final View view, final int position) {
        // A flipped position flips back: it is dropped from b and c before the original view is
        // shown again.
        if (b.contains(position)) {
            b.remove(position);
            c.remove(position);
            d(view, position);
            d(view);
        } else {
            // Recorded in b and c before the views change, so b(View, int) already reports the
            // item as flipped.
            b.add(position);
            c.put(position, view);
            a.a(view, position);
            c(view);
            a(view);
        }
    }

    @Override
    protected void a(final View view, final int position) {
        a();
    }

    @Override
    protected void d(final View view, final int position) {
        super.d(view, position);
        e.add(view);
        d_5.add(position);
        a.b(view, position);
    }

    /**
     * Checks if there is any flipped item.
     *
     * @return boolean.
     */
    public boolean h() {
        return !b.isEmpty();
    }

    /**
     * Calls {@link #d(View, int)} for every flipped position.
     */
    public void i() {
        for (int flippedPosition : b) {
            d(c.get(flippedPosition), flippedPosition);
        }
    }

    /**
     * Shows the flipped view in place of the original one.
     *
     * @param view the View to be shown.
     */
    private void c(final View view) {
        //Hide original view
        a.a(view).setVisibility(View.GONE);

        //Show flipped view.
        View flippedView = a.b(view);
        flippedView.setVisibility(View.VISIBLE);

        //Fade in the view.
        j.a(flippedView, "alpha", 0, 1).a();
    }

    /**
     * Shows the original view and hides the flipped one.
     *
     * @param view The View to be shown.
     */
    private void d(final View view) {
        //Show original view
        a.a(view).setVisibility(View.VISIBLE);

        //Hide flipped view.
        a.b(view).setVisibility(View.GONE);
    }

    /**
     * Once {@link #b()} and {@link #g()} both return 0, processes the collapsed
     * views and positions and updates the flipped positions.
     */
    @Override
    protected void a() {
        if (b() == 0 && g() == 0) {
            a(e);
            a(d_5);

            // Takes the current b as input, so it has to run before b is cleared.
            Collection<Integer> newFlippedPositions = com.nhaarman.listviewanimations.itemmanipulation.b.d.a(b, d_5);
            b.clear();
            b.addAll(newFlippedPositions);

            e.clear();
            d_5.clear();
        }
    }

    /**
     * Collapses the given view by setting its height to 0.
     */
    @Override
    protected void a(final View view) {
        super.a(view);

        //Collapse the view
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A height of 0 takes the row out of the layout; the same LayoutParams object is written
        // back so its other values stay.
        layoutParams.height = 0;
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void b(final int position) {
        // Queued first; a() only processes the queue once b() and g() are both zero, otherwise the
        // position waits for a later call.
        d_5.add(position);
        a();
    }

}
