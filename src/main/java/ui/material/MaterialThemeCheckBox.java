/*
 * Checkbox that can tint its box from the current theme instead of from its own attributes. When
 * the option is on, it builds a four-entry ColorStateList once from three theme colors and applies
 * it as the button tint. onAttachedToWindow reapplies that tint if the option is on and no tint is
 * set. Turning the option off clears the tint.
 */
package ui.material;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class MaterialThemeCheckBox extends AppCompatCheckBox {
    /**
     * Order matters because ColorStateList uses the first matching set. A negative attribute means
     * that state is absent, so each of the four enabled/checked combinations lines up with the
     * color at the same index.
     */
    public static final int[][] STATE_SETS;
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    static {
        STATE_SETS = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // One tint per enabled/checked combination in STATE_SETS
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and then cached, so the theme colors are read once per view.
        if (this.themeTintList == null) {
            int[] iArr = new int[4];
            int controlActivated = MaterialColors.getColor(this, 2130968859);
            int onSurface = MaterialColors.getColor(this, 2130968878);
            int surface = MaterialColors.getColor(this, 2130968901);
            // layer draws the second color over surface at the given alpha. Checked and enabled
            // uses the first theme color at full strength, unchecked and enabled uses 54% of the
            // second, and both disabled states use 38%.
            iArr[0] = MaterialColors.layer(surface, controlActivated, 1.0f);
            iArr[1] = MaterialColors.layer(surface, onSurface, 0.54f);
            iArr[2] = MaterialColors.layer(surface, onSurface, 0.38f);
            iArr[3] = MaterialColors.layer(surface, onSurface, 0.38f);
            this.themeTintList = new ColorStateList(STATE_SETS, iArr);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme tint only if no tint is present, so a tint set in the meantime is left
        // in place.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the button tint altogether.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
