/*
 * Stand-in for MPAndroidChart's Description (see charts.Chart): the description text of a chart; only
 * whether it is enabled is kept.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
