package com.nhaarman.listviewanimations.itemmanipulation.b;

import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

/**
 * ListViewAnimations' SwipeDismissAdapter under its short name.
 */
public class c extends SwipeDismissAdapter {

    public c(BaseAdapter adapter, b callback) {
        super(adapter, callback);
    }
}
