/*
 * Stand-in for MPAndroidChart's PercentFormatter (see charts.Chart): a value, which a pie chart
 * using percent values has already turned into its share of the total, with one decimal digit and
 * a separated percent sign, e.g. 25 is "25.0 %".
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
