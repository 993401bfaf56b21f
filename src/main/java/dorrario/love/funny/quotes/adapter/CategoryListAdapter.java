/*
 * Adds nothing to QuoteListAdapter: names become row texts and descriptions the second line.
 */
package dorrario.love.funny.quotes.adapter;

import android.content.Context;

/**
 * The category rows: each name with its description.
 */
public class CategoryListAdapter extends QuoteListAdapter {

    public CategoryListAdapter(Context context, String[] names, String[] descriptions) {
        super(context, names, descriptions);
    }
}
