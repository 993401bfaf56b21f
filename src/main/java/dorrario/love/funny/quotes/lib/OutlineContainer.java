/*
 * Only the context constructor exists, so it is built in code, not inflated from XML.
 */
package dorrario.love.funny.quotes.lib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page frame that holds the page's view as its first child.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
