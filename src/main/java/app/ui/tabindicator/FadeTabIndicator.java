/*
 * Tab indicator animation that fades instead of sliding. For f below 0.5 it stays on the start tab
 * while fading out, then it moves to the end tab and fades in. AnimationMath.lerpInRange computes
 * the fraction over the 0–0.5 or 0.5–1 range.
 */
package app.ui.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import animation.AnimationMath;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

public final class FadeTabIndicator extends a_2 {

    public FadeTabIndicator() {

    }

    @Override
    public final void b(TabLayout tabLayout, View view, View view2, float f, @NonNull Drawable drawable) {
        RectF bounds = a_2.a(tabLayout, f < 0.5f ? view : view2);
        float alphaFraction = f < 0.5f ? AnimationMath.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, f) : AnimationMath.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, f);
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The fraction is scaled to Drawable's 0–255 alpha range, and the cast truncates, e.g. 0.5
        // becomes 127.
        drawable.setAlpha((int) (alphaFraction * 255.0f));
    }
}
