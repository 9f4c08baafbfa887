/*
 * Stand-in for MPAndroidChart's Easing (see charts.Chart): the easing functions a chart animation
 * can run with.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /**
     * Only Linear, of the library's many easings.
     */
    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
