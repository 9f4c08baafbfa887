/*
 * Stand-in for MPAndroidChart's PieChart (see Chart): keeps its data and settings.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize;
    private int transparentCircleColor;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With percent values on, each slice's value is written as its share of the total. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    /** The size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    public void setTransparentCircleColor(int color) {
        // The library keeps the circle's previous alpha and takes only the colour's RGB; here the
        // value is stored whole.
        this.transparentCircleColor = color;
    }
}
