/*
 * Stand-in for MPAndroidChart's YAxis (see charts.Chart): a y axis of a line chart; only
 * whether it is enabled is kept.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
