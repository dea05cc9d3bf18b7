// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): what the line renderer reads of a line chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
