/*
 * Kotlin no-argument callback with two paths. If d() on the held U1_2 returns true, it launches a
 * CollectStateCoroutine for that object in the held scope. Otherwise it works on the object that
 * a_2.a returns for the fragment, calling u() when the fragment view model's swipeThreshold is
 * true and r with a new o3.a_2 when it is false. Each path returns Unit.
 */
package app.onboarding.actions;

import P.U1_2;

import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment.CollectStateCoroutine;

import jn.J_2;
import jn.a0_2;
import jn.g_2;
import on.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmationNavigationLambda implements Function0 {

    public final J_2 scope;

    public final Gartedor66ConfirmationFragment fragment;

    public final U1_2 viewModel;

    public ConfirmationNavigationLambda(U1_2 viewModel, J_2 scope, Gartedor66ConfirmationFragment fragment) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        float f = Gartedor66ConfirmationFragment.slideOffset;
        U1_2 viewModel = this.viewModel;
        // d() is checked at invoke time, so the chosen path follows the current value, not the
        // value when the callback was built.
        if (viewModel.d()) {
            a0_2 dispatchers = a0_2.a;
            // Launches the coroutine on the main dispatcher
            g_2.c(scope, t_2.a, null, new CollectStateCoroutine(viewModel, null), 2);
        } else {
            Gartedor66ConfirmationFragment gartedor66ConfirmationFragment = fragment;
            // swipeThreshold is likewise read at invoke time from the fragment's current view
            // model.
            if (gartedor66ConfirmationFragment.getViewModel().swipeThreshold) {
                androidx.navigation.fragment.a_2.a(gartedor66ConfirmationFragment).u();
            } else {
                androidx.navigation.fragment.a_2.a(gartedor66ConfirmationFragment).r(new o3.a_2(2131361864));
            }
        }
        return Unit.INSTANCE;
    }
}
