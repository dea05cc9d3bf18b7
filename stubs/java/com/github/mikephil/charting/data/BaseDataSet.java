// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): colours, label and flags of a data set.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no value-text colours or typeface, unlike MPAndroidChart's BaseDataSet, which also holds
 * those, so value labels can't be styled through this stub.
 */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    protected List<Integer> mColors = new ArrayList<>();
    protected GradientColor mGradientColor;
    protected String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected boolean mDrawValues = true;
    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public BaseDataSet(String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() { return mLabel; }

    public void setLabel(String label) { mLabel = label; }

    @Override
    public List<Integer> getColors() { return mColors; }

    @Override
    public int getColor() { return mColors.get(0); }

    @Override
    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) { mColors = colors; }

    @Override
    public GradientColor getGradientColor() { return mGradientColor; }

    public void setGradientColor(int startColor, int endColor) { mGradientColor = new GradientColor(startColor, endColor); }

    @Override
    public int getHighLightColor() { return mHighLightColor; }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    @Override
    public boolean isHighlightEnabled() { return mHighlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    @Override
    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override
    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
}
