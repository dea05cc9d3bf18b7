/*
 * Kotlin no-argument callback whose action is chosen by kind. Kind 0 treats the held object as a
 * Gartedor66ConfirmationFragment, records a cancel tap through its view model and then cancels
 * through the view model; any other kind treats the held object as a Function0 and invokes it. An
 * object that does not match the chosen kind fails with a ClassCastException.
 */
package app.onboarding.actions;

import tracking.ButtonSocialEvent;
import tracking.InteractionType;
import tracking.ScreenRoute;

import com.gartedor.gartedor66.common.ui.Base66ViewModel;
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmationActionLambda implements Function0 {

    public final int kind;

    public final Object fragment;

    public ConfirmationActionLambda(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.fragment;
        // Example: new ConfirmationActionLambda(0, fragment) tracks and cancels, while new
        // ConfirmationActionLambda(1, callback) only runs callback.
        switch (i) {
            case 0:
                Gartedor66ConfirmationFragment gartedor66ConfirmationFragment = (Gartedor66ConfirmationFragment) obj;
                float f = Gartedor66ConfirmationFragment.slideOffset;
                Base66ViewModel viewModel = gartedor66ConfirmationFragment.getViewModel();
                // The tracked values below are passed as their string forms
                ScreenRoute screenRoute = ScreenRoute.WorkoutSummary;
                ButtonSocialEvent buttonSocialEvent = ButtonSocialEvent.ButtonSocial;
                InteractionType interactionType = InteractionType.Tap;
                // Tracking runs before cancel, and the third argument is passed as null.
                viewModel.trackEvent("gs66-end", "cancel", null, "tap");
                gartedor66ConfirmationFragment.getViewModel().cancel();
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
