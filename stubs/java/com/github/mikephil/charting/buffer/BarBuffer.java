// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the pixel rectangles (left, top, right, bottom) of a data set's bars.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setInverted(boolean inverted) { mInverted = inverted; }

    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    public int size() { return buffer.length; }

    public void reset() { index = 0; }

    /** Fills the buffer with each bar's value rectangle; the transformer turns it into pixels. */
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = mBarWidth / 2f;
        for (int i = 0; i < size && index + 3 < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float x = e.getX(), y = e.getY();
            float top = (mInverted ? (y <= 0 ? y : 0) : (y >= 0 ? y : 0)) * phaseY;
            float bottom = (mInverted ? (y >= 0 ? y : 0) : (y <= 0 ? y : 0)) * phaseY;
            buffer[index++] = x - barWidthHalf;
            buffer[index++] = top;
            buffer[index++] = x + barWidthHalf;
            buffer[index++] = bottom;
        }
        reset();
    }
}
