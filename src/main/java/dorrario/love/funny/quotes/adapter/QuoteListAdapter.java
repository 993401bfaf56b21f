/*
 * Binds a string array to rows inflated from list_row, one row per text, with an optional second
 * line taken from a parallel descriptions array. The second line is hidden when no descriptions
 * array was given.
 */
package dorrario.love.funny.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dorrario.love.funny.quotes.R;

/**
 * One row a text. The row's textView1 shows the text and carries it as its tag, which the list
 * screens pass on when a row is tapped; textView2 shows the description, where there are any.
 */
public class QuoteListAdapter extends BaseAdapter {

    private final Context context;
    private final String[] texts;
    private final String[] descriptions;

    public QuoteListAdapter(Context context, String[] texts, String[] descriptions) {
        this.context = context;
        this.texts = texts;
        this.descriptions = descriptions;
    }

    @Override
    public int getCount() {
        // The row count comes from texts alone. A non-null descriptions array must therefore be at
        // least as long, or getView throws ArrayIndexOutOfBoundsException on the later rows.
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in place rather than inflated again. Its text, tag and
        // description visibility are all overwritten below, so the earlier position never shows
        // through.
        View row = convertView != null ? convertView
            : LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        TextView text = (TextView) row.findViewById(R.id.textView1);
        text.setText(texts[position]);
        text.setTag(texts[position]);
        TextView description = (TextView) row.findViewById(R.id.textView2);
        if (descriptions != null) {
            description.setText(descriptions[position]);
        }
        description.setVisibility(descriptions != null ? View.VISIBLE : View.GONE);
        return row;
    }
}
