/*
 * One Function2 serves two composable calls, chosen by kind. The fragment constructor sets kind 0,
 * and invoke then calls the fragment's Content with the stored ReadyColor. The other constructor
 * sets kind 1, and invoke calls ChallengeViewsKt.ChallengeItem with the stored PreviousChallengeUi
 * and action. The untyped fields fragmentOrData and action hold whichever objects the chosen
 * constructor received.
 */
package app.celebration;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.challenge2.PreviousChallengeUi;
import app.challenge3.ChallengeViewsKt;
import app.onboarding.habitcolor.ColorState;

import com.gartedor.gartedor66.celebration.CelebrationLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CelebrationLandingFunction implements Function2 {
    /**
     * Only 0 or 1 is ever stored; any value other than 0 would take the ChallengeItem branch.
     */
    public final int kind;
    public final Object fragmentOrData;
    public final boolean enabled;
    public final Object action;
    public final int changedFlags;

    public CelebrationLandingFunction(CelebrationLandingFragment fragment, boolean enabled, ColorState.ReadyColor action, int changedFlags) {
        this.kind = 0;
        this.fragmentOrData = fragment;
        this.enabled = enabled;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    public CelebrationLandingFunction(boolean enabled, PreviousChallengeUi data, Function0 action, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.fragmentOrData = data;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        int changedFlags = this.changedFlags;
        Object action = this.action;
        Object fragmentOrData = this.fragmentOrData;
        switch (kind) {
            case 0:
                // These casts match the first constructor's argument types. p1 is read only in
                // this branch, so a null or non-Integer there throws only for kind 0.
                CelebrationLandingFragment fragment = (CelebrationLandingFragment) fragmentOrData;
                ColorState.ReadyColor color = (ColorState.ReadyColor) action;
                ((Integer) p1).getClass();
                float contentHeight = CelebrationLandingFragment.contentHeight;
                fragment.Content(enabled, color, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Each branch passes changedFlags | 1, so a stored 0 reaches updateChangedFlags as
                // 1.
                ChallengeViewsKt.ChallengeItem(enabled, (PreviousChallengeUi) fragmentOrData, (Function0) action, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
