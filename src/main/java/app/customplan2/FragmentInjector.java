package app.customplan2;

import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment;

/**
 * Injects the dependencies of a {@link ViewCustomPlanFragment}.
 */
public interface FragmentInjector {
    void inject(final ViewCustomPlanFragment planFragment);
}
