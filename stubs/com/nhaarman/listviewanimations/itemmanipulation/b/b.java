package com.nhaarman.listviewanimations.itemmanipulation.b;

import android.view.ViewGroup;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;

/**
 * ListViewAnimations' OnDismissCallback under its short name: a(ViewGroup, int[]) is onDismiss.
 */
public interface b extends OnDismissCallback {

    void a(ViewGroup listView, int[] reverseSortedPositions);

    @Override
    default void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
        a(listView, reverseSortedPositions);
    }
}
