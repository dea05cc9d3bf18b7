// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): the animation phases; charts are drawn fully at once (both phases 1).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }
}
