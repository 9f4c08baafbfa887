/*
 * Stand-in for MPAndroidChart's XAxis (see charts.Chart): the x axis of a line chart; only
 * whether it is enabled is kept.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
