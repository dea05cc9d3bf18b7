// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): what a renderer reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    T getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(T e);

    String getLabel();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    GradientColor getGradientColor();

    int getHighLightColor();

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    YAxis.AxisDependency getAxisDependency();

    void calcMinMax();
}
