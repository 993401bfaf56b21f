package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for appcompat's Toolbar, which needs appcompat's own resources and theme: the
 * framework Toolbar under the support name, so that layouts can inflate it.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
