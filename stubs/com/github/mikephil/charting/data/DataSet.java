/*
 * Stand-in for MPAndroidChart's DataSet (see charts.Chart): the entries of one series, its label,
 * its colours (a chart cycles them over the entries) and its value typeface.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private Typeface valueTypeface;

    protected DataSet(List<T> entries, String label) {
        // The library keeps the given list rather than a copy, so later changes to it show there,
        // not here.
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<T>();
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        // Copied, unlike the library.
        this.colors = new ArrayList<>(colors);
    }

    /** The first colour. */
    public int getColor() {
        return colors.get(0);
    }

    /** Makes the given colour the only one. */
    public void setColor(int color) {
        this.colors = new ArrayList<>(Collections.singletonList(color));
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }
}
