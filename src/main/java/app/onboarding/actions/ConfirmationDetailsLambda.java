/*
 * Compose restart callback that re-runs the fragment's ConfirmationOption with seven values
 * captured at construction: enabled flag, title, subtitle, style, previewMode, modifier and
 * visible. They are passed on in the same order the constructor takes them. The changed bits from
 * construction are reused on each re-run, with the lowest bit set and then passed through
 * updateChangedFlags.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationDetailsLambda implements Function2 {

    public final int changed;

    public final Gartedor66ConfirmationFragment fragment;

    public final long previewMode;

    public final androidx.compose.ui.e_2 modifier;

    public final t0.c_2 style;

    public final String title;

    public final String subtitle;

    public final boolean viewEnabled;

    public final boolean visible;

    /**
     * Argument order differs from the field declaration order, so callers must follow this
     * parameter list, not the field list.
     */
    public ConfirmationDetailsLambda(Gartedor66ConfirmationFragment fragment, boolean viewEnabled, String title, String subtitle, t0.c_2 style, long previewMode, androidx.compose.ui.e_2 modifier, boolean visible, int changed) {
        this.fragment = fragment;
        this.viewEnabled = viewEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.previewMode = previewMode;
        this.modifier = modifier;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = Gartedor66ConfirmationFragment.slideOffset;
        // Example: changed 2 becomes 3 before updateChangedFlags, marking the restarted call as
        // forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.ConfirmationOption(this.viewEnabled, this.title, this.subtitle, this.style, this.previewMode, this.modifier, this.visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
