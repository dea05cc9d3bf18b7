// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a y axis (left or right), with head/foot room in percent and a zero line.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;
    protected float mZeroLineWidth = 1f;

    public YAxis() { this(AxisDependency.LEFT); }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public float getSpaceTop() { return mSpacePercentTop; }

    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }

    public float getSpaceBottom() { return mSpacePercentBottom; }

    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }

    public int getZeroLineColor() { return mZeroLineColor; }

    public void setZeroLineColor(int color) { mZeroLineColor = color; }

    public float getZeroLineWidth() { return mZeroLineWidth; }

    public void setZeroLineWidth(float width) { mZeroLineWidth = Utils.convertDpToPixel(width); }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin, max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }
}
