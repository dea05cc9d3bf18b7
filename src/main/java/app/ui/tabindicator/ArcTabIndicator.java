/*
 * Tab indicator animation that moves the indicator drawable from one tab view toward another. The
 * left and right edges follow different eased curves, so the indicator stretches and then shrinks
 * while it moves.
 */
package app.ui.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import animation.AnimationMath;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class ArcTabIndicator extends a_2 {

    public ArcTabIndicator() {

    }

    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, @NonNull Drawable drawable) {
        float sin;
        float f2;
        RectF startBounds = a_2.a(tabLayout, view);
        RectF endBounds = a_2.a(tabLayout, view2);
        // Moving right, the left edge uses 1−cos and the right edge uses sin, so the leading edge
        // moves first; moving left swaps the curves. At f = 0.5, d = π/4, which gives about 0.293
        // and 0.707. At f = 1 both reach 1.
        if (startBounds.left < endBounds.left) {
            double d = (f * 3.141592653589793d) / 2.0d;
            sin = (float) (1.0d - Math.cos(d));
            f2 = (float) Math.sin(d);
        } else {
            double d2 = (f * 3.141592653589793d) / 2.0d;
            sin = (float) Math.sin(d2);
            f2 = (float) (1.0d - Math.cos(d2));
        }
        // Only left and right change; top and bottom are kept from the drawable's current bounds.
        drawable.setBounds(AnimationMath.lerp((int) startBounds.left, sin, (int) endBounds.left), drawable.getBounds().top, AnimationMath.lerp((int) startBounds.right, f2, (int) endBounds.right), drawable.getBounds().bottom);
    }
}
