// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. The vertical axis of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
