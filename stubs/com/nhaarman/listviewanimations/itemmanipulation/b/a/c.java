package com.nhaarman.listviewanimations.itemmanipulation.b.a;

import android.view.View;

/**
 * The callback of the flip touch listener b under its short name, ListViewAnimations'
 * UndoCallback: it gives each row's primary and flipped views and hears of flips and dismissals.
 */
public interface c extends com.nhaarman.listviewanimations.itemmanipulation.b.b {

    /** The primary view of the row. */
    View a(View view);

    /** The flipped view of the row. */
    View b(View view);

    /** The row at this position was flipped. */
    void a(View view, int position);

    /** The row at this position is dismissed. */
    void b(View view, int position);
}
