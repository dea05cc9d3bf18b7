// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a chart with an x axis and two y axes: ranges, offsets, axis/grid/limit lines, labels, and tap selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Chart base with one x axis and left and right y axes. notifyDataSetChanged fits the ranges,
 * label positions and offsets, and onDraw draws the axes, limit lines, data and markers. A tap
 * selects the value nearest in x. Unlike MPAndroidChart, no description or legend is drawn here.
 * The pinch, scale, double-tap and drag settings are only stored, since no gesture other than a
 * tap is handled.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected Paint mGridBackgroundPaint;
    protected float mMinOffset = 15.f;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() { return mScaleXEnabled; }

    public boolean isScaleYEnabled() { return mScaleYEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setGridBackgroundColor(int color) { mGridBackgroundPaint.setColor(color); }

    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }

    public float getMinOffset() { return mMinOffset; }

    /**
     * Unlike MPAndroidChart, which bounds each y axis by the data sets that depend on it, both y
     * axes take the overall data range here.
     */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        if (mRenderer != null) mRenderer.initBuffers();
        mData.notifyDataChanged();
        calcMinMax();
        mAxisLeft.computeEntries();
        mAxisRight.computeEntries();
        mXAxis.computeEntries();
        calculateOffsets();
    }

    @Override
    protected void calculateOffsets() {
        // Unlike MPAndroidChart, no room is reserved here for the width of the y axis labels or
        // for the legend. The y labels are drawn outside contentLeft and contentRight, so they fit
        // only within mMinOffset and the extra offsets.
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        float bottom = getExtraBottomOffset() + minOffset;
        float top = getExtraTopOffset() + minOffset;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float labelHeight = mXAxis.getTextSize() + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) bottom += labelHeight;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
        }
        mViewPortHandler.restrainViewPort(getExtraLeftOffset() + minOffset, top, getExtraRightOffset() + minOffset, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /**
     * Only the line is drawn; a limit line's label is ignored here, while MPAndroidChart draws it.
     */
    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        Transformer trans = getTransformer(axis.getAxisDependency());
        for (LimitLine line : axis.getLimitLines()) {
            float y = (float) trans.getPixelForValues(0f, line.getLimit()).y;
            mLinePaint.setColor(line.getLineColor());
            mLinePaint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
    }

    /**
     * The y axis line is never drawn here, even when enabled, whereas MPAndroidChart draws it.
     */
    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        Transformer trans = getTransformer(axis.getAxisDependency());
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            mLinePaint.setStrokeWidth(axis.getGridLineWidth());
            for (float value : axis.mEntries) {
                float y = (float) trans.getPixelForValues(0f, value).y;
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
            }
        }
        if (axis.isDrawZeroLineEnabled()) {
            float y = (float) trans.getPixelForValues(0f, 0f).y;
            mLinePaint.setColor(axis.getZeroLineColor());
            mLinePaint.setStrokeWidth(axis.getZeroLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            mLabelPaint.setColor(axis.getTextColor());
            mLabelPaint.setTextSize(axis.getTextSize());
            float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
            for (int i = 0; i < axis.mEntries.length; i++) {
                float y = (float) trans.getPixelForValues(0f, axis.mEntries[i]).y + axis.getYOffset();
                canvas.drawText(axis.getFormattedLabel(i), x, y, mLabelPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        if (mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
            for (float value : mXAxis.mEntries) {
                float x = (float) mLeftAxisTransformer.getPixelForValues(value, 0f).x;
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
        // BOTH_SIDED is drawn like BOTTOM here, though calculateOffsets reserves label room on
        // both sides; MPAndroidChart draws both sides.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = top ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                    : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + mXAxis.getTextSize();
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                float x = (float) mLeftAxisTransformer.getPixelForValues(mXAxis.mEntries[i], 0f).x;
                canvas.drawText(mXAxis.getFormattedLabel(i), x, y, mLabelPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, mAxisLeft);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, mAxisRight);
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, mAxisLeft);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, mAxisRight);
        drawMarkers(canvas);
    }

    /** The value nearest to the touched point, or null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            float xVal = (float) trans.getValuesByTouchPoint(x, y).x;
            Entry e = set.getEntryForXValue(xVal, Float.NaN);
            if (e == null) continue;
            MPPointD pix = trans.getPixelForValues(e.getX(), e.getY());
            // Only horizontal pixel distance counts and no maximum distance applies;
            // MPAndroidChart ignores values beyond its max highlight distance.
            double distance = Math.abs(pix.x - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), (float) pix.x, (float) pix.y, i, set.getAxisDependency());
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isHighlightPerTapEnabled()) {
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) h = null;
                highlightValue(h, true);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
