package ui.material;

import compat.CommunityWorkoutDetails;

import color.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.q_2;

/**
 * Check box that can take its button tint from theme colors instead of its own attributes.
 */
public final class MaterialThemeCheckBox extends q_2 {
    public static final int[][] STATE_SETS;
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    static {
        // Row order matters. Each row pairs with the color at the same index, and the first
        // matching row wins.
        STATE_SETS = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // One tint per enabled/checked combination in STATE_SETS
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later calls return the same list.
        if (this.themeTintList == null) {
            int[] iArr = new int[4];
            int controlActivated = ThemeColors.getColor(2130968859, this);
            int onSurface = ThemeColors.getColor(2130968878, this);
            int surface = ThemeColors.getColor(2130968901, this);
            // Enabled and checked uses the activated color at 1.0. Enabled and unchecked uses
            // 0.54. Both disabled states share 0.38.
            iArr[0] = ThemeColors.layer(surface, 1.0f, controlActivated);
            iArr[1] = ThemeColors.layer(surface, 0.54f, onSurface);
            iArr[2] = ThemeColors.layer(surface, 0.38f, onSurface);
            iArr[3] = ThemeColors.layer(surface, 0.38f, onSurface);
            this.themeTintList = new ColorStateList(STATE_SETS, iArr);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when no tint is set, so a tint set before attaching is kept.
        if (this.useMaterialThemeColors && CommunityWorkoutDetails.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CommunityWorkoutDetails.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // False clears the tint entirely rather than restoring an earlier one.
            CommunityWorkoutDetails.setButtonTintList(this, null);
        }
    }
}
