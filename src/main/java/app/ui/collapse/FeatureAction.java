/*
 * Function0 that acts by id. Id 0 returns a dimension in pixels read from a FeatureHeaderView's
 * resources. Id 1 navigates up from a CelebrationLandingFragment. Any other id invokes target as a
 * Function0 and returns Unit.
 */
package app.ui.collapse;

import android.view.View;

import com.gartedor.fitness.ui.common.FeatureHeaderView;
import com.gartedor.gartedor66.celebration.CelebrationLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureAction implements Function0 {
    public final int id;
    public final Object target;

    public FeatureAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    View view = (FeatureHeaderView) this.target;
                    // getDimensionPixelOffset truncates the dimension to an int, which is boxed to
                    // an Integer as the return value.
                    return view.getContext().getResources().getDimensionPixelOffset(2131166293);
                }
            case 1:
                {
                    CelebrationLandingFragment fragment = (CelebrationLandingFragment) this.target;
                    // The boolean result of navigateUp is dropped; Unit is returned either way.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                    return Unit.INSTANCE;
                }
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
