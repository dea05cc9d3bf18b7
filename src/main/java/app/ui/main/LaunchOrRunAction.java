/*
 * One class serving two callbacks chosen by actionId. The type of target depends on the id: a
 * UserViewModel for 0 and a Function0 for every other id.
 */
package app.ui.main;

import androidx.lifecycle.s0_2;

import jn.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 starts a sync in the view model's scope; any other action invokes the wrapped function.
 */
public final class LaunchOrRunAction implements Function0 {
    public final int actionId;
    public final Object target;

    /**
     * The pairing of id and target is not checked here; a mismatch fails only when invoke casts.
     */
    public LaunchOrRunAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Throws ClassCastException if id 0 was paired with anything but a UserViewModel.
                UserViewModel userViewModel = (UserViewModel) this.target;
                // The view model is passed both to s0_2.a and into the UserViewModel$sync$1 block.
                g_2.c(s0_2.a(userViewModel), null, null, new UserViewModel$sync$1(userViewModel, null), 3);
                return Unit.INSTANCE;
            // Every non-zero id lands here, so target must then be a Function0.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
