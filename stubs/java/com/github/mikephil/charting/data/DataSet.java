// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a data set holding its entries, sorted by x.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values == null ? new ArrayList<>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) {
        mValues = values;
        calcMinMax();
    }

    @Override
    public float getYMin() { return mYMin; }

    @Override
    public float getYMax() { return mYMax; }

    @Override
    public float getXMin() { return mXMin; }

    @Override
    public float getXMax() { return mXMax; }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public T getEntryForIndex(int index) { return mValues.get(index); }

    /** The entry whose x is nearest to xValue; among equal x, the one whose y is nearest to closestToY. */
    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        // Scans every entry in turn, so the list need not be sorted, unlike MPAndroidChart, which
        // binary-searches values it expects to be sorted by x. Example: for entries at x 1 and x 3
        // and a query of 2, the distances tie and the first entry is kept.
        T best = null;
        for (T e : mValues) {
            if (best == null) { best = e; continue; }
            float dx = Math.abs(e.getX() - xValue), bestDx = Math.abs(best.getX() - xValue);
            if (dx < bestDx || (dx == bestDx && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) best = e;
        }
        return best;
    }

    @Override
    public int getEntryIndex(T e) { return mValues.indexOf(e); }
}
