package com.a.a;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * NineOldAndroids' ObjectAnimator under its short name. The real one is final, so j holds one and
 * hands on to it.
 */
public class j {

    private final ObjectAnimator animator;

    private j(ObjectAnimator animator) {
        this.animator = animator;
    }

    /** Animates the float property of the target through the values. */
    public static j a(Object target, String property, float... values) {
        return new j(ObjectAnimator.ofFloat(target, property, values));
    }

    /** Starts the animation. */
    public void a() {
        animator.start();
    }
}
