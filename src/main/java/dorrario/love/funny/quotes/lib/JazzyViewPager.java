/*
 * Extends ViewPager with a page transform and a map from position to the adapter's page object.
 * getViewForPosition finds the attached child that the adapter pairs with that object, so each
 * position must be recorded with setObjectForPosition first.
 */
package dorrario.love.funny.quotes.lib;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that applies its transition effect to the pages while they scroll, and keeps each
 * position's page object so that the adapter can find the page's view again.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect implements PageTransformer {
        /** The pages turn outwards, as the faces of a cube seen from inside. */
        CubeOut {
            @Override
            public void transformPage(View page, float position) {
                // Position is the page's offset in page widths. A page to the left (negative)
                // hinges on its right edge and one to the right on its left edge, so both turn
                // about the edge they share. At -0.5 the angle is -45 degrees, at 0 there is none,
                // and at 1 it is a full 90.
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setRotationY(90f * position);
            }
        }
    }

    private final Map<Integer, Object> objects = new HashMap<>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        setPageTransformer(false, effect);
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    public View getViewForPosition(int position) {
        Object object = objects.get(position);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter().isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }
}
