/*
 * Supplies, on each invoke, a new SelectDobFragment.Callbacks bound to the fragment given at
 * construction.
 */
package onboarding;

import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer implements Function0 {
    public final SelectDobFragment fragment;

    public ViewModelInitializer(SelectDobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new SelectDobFragment.Callbacks(this.fragment);
    }
}
