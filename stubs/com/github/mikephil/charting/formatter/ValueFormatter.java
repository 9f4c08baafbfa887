/*
 * Stand-in for MPAndroidChart's ValueFormatter (see charts.Chart): turns a value into the text a
 * chart writes for it.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
