package com.nhaarman.listviewanimations.a.a;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

/**
 * ListViewAnimations' SwingBottomInAnimationAdapter under its short name.
 */
public class a extends SwingBottomInAnimationAdapter {

    public a(BaseAdapter adapter) {
        super(adapter);
    }

    /** Sets the list that the rows swing into. */
    public void a(AbsListView listView) {
        setAbsListView(listView);
    }
}
