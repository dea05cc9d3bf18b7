// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): maps chart values to pixels in the content rectangle (an axis-aligned scale and offset).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mMinX, mMinY, mScaleX = 1f, mScaleY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mMinX = xChartMin;
        mMinY = yChartMin;
        mScaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        mScaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
    }

    private float px(float x) { return mViewPortHandler.contentLeft() + (x - mMinX) * mScaleX; }

    private float py(float y) { return mViewPortHandler.contentBottom() - (y - mMinY) * mScaleY; }

    /** Turns pairs of values (x, y, x, y, ...) into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = px(pts[i]);
            pts[i + 1] = py(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = px(r.left), right = px(r.right), top = py(r.top), bottom = py(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(px(x), py(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        return MPPointD.getInstance(mMinX + (x - mViewPortHandler.contentLeft()) / mScaleX,
                mMinY + (mViewPortHandler.contentBottom() - y) / mScaleY);
    }
}
