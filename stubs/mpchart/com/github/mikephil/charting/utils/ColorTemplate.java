// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no package registry serves:
// only what the app calls. Ready-made colour lists.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Five pale colours. */
    public static final int[] VORDIPLOM_COLORS = {0xFFC5E1A5, 0xFFFFF59D, 0xFFFFCC80, 0xFF81D4FA, 0xFFF48FB1};
}
