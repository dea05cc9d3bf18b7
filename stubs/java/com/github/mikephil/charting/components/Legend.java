// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the legend (never drawn by the stand-in).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
