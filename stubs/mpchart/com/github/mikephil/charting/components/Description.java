// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. The chart's description text (this plain chart draws none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
