package com.nhaarman.listviewanimations.b;

import android.widget.AbsListView;

import com.nhaarman.listviewanimations.util.AbsListViewWrapper;

/**
 * ListViewAnimations' AbsListViewWrapper under its short name.
 */
public class e extends AbsListViewWrapper {

    public e(AbsListView listView) {
        super(listView);
    }
}
