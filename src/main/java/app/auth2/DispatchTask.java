/*
 * Runs one of two deferred actions picked by an integer kind: kind 0 reports password-reset
 * success, and any other kind refreshes a workout toolbar binding. The receiver is stored untyped
 * and cast only when the task runs.
 */
package app.auth2;

import app.binding.ToolbarScreenBinding;

import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment;

/**
 * Runs one of two deferred actions, selected by kind.
 */
public final class DispatchTask implements Runnable {

    /**
     * The only kind with its own branch; every other value goes to the toolbar update.
     */
    private static final int PASSWORD_RESET_SUCCESS = 0;

    public final int kind;
    public final Object receiver;

    public DispatchTask(int kind, Object receiver) {

        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void run() {

        switch (kind) {

            // Any kind other than 0 lands here, so the receiver must be a ToolbarScreenBinding or
            // the cast throws ClassCastException.
            default:
                WorkoutCompletedFragment.updateToolbar((ToolbarScreenBinding) receiver);
                break;

            case PASSWORD_RESET_SUCCESS:

                final PasswordResetCallback callback = (PasswordResetCallback) receiver;

                callback.onSuccess();
                break;
        }
    }
};
