package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for Google's +1 button, a sign-in service not rebuilt: an empty View.
 */
public class PlusOneButton extends View {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Arguments are ignored, and clicking does nothing.
     */
    public void initialize(String url, int requestCode) {
    }
}
