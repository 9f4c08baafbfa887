/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): its charts
 * are renderers, and these are plain Views that draw nothing and keep the data and the settings
 * they are given, with the entry, data set, data, formatter and easing types those take. Only the
 * members the app calls are here, with a few getters of the real library to read the data back.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private T data;
    private boolean touchEnabled = true;
    private int animationMillisY;
    private Easing.EasingFunction easingY;

    protected Chart(Context context) {
        super(context);
    }

    protected Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() {
        return data;
    }

    /**
     * Unlike the library, sets up no default value formatter.
     */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Keeps the animation of the values along the y axis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        // Only stored; the library animates the y phase over the duration.
        this.animationMillisY = durationMillis;
        this.easingY = easing;
        invalidate();
    }
}
