/*
 * A Function0 that acts by the variant fixed at construction. Variant 0 treats the stored object
 * as a CommunityWorkoutsCompletedFragment, asks its view model to reset the completed workout
 * count, and returns Unit. Any other variant returns the stored object as a String and throws
 * ClassCastException if it is not one.
 */
package app.communityworkouts;

import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetWorkoutCountFunction implements Function0 {
    public final int kImageHorizontalPaddingActive;
    public final Object kImageLabelPadding;

    public ResetWorkoutCountFunction(int variant, Object target) {
        this.kImageHorizontalPaddingActive = variant;
        this.kImageLabelPadding = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.kImageHorizontalPaddingActive;
        Object target = this.kImageLabelPadding;
        switch (variant) {
            case 0:
                ((CommunityWorkoutsCompletedFragment) target).getViewModel().resetCompletedWorkoutCount();
                return Unit.INSTANCE;
            default:
                return (String) target;
        }
    }
}
