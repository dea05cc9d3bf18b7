/*
 * Kotlin no-argument callback holding a ChangeYourLifeFragment; each invoke calls u() on the
 * object that a_2.a returns for that fragment, then yields Unit.
 */
package app.onboarding.actions;

import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeYourLifeNavigationLambda implements Function0 {

    public final ChangeYourLifeFragment fragment;

    public ChangeYourLifeNavigationLambda(ChangeYourLifeFragment changeYourLifeFragment) {
        this.fragment = changeYourLifeFragment;
    }

    @Override
    public final Object invoke() {
        int i = ChangeYourLifeFragment.DEFAULT_INDEX;
        androidx.navigation.fragment.a_2.a(this.fragment).u();
        return Unit.INSTANCE;
    }
}
