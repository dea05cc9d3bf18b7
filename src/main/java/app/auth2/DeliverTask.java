/*
 * Wraps an error cause into an auth error and hands it to a password-reset callback when run, so
 * delivery can be posted to an executor.
 */
package app.auth2;

import auth.state.AuthError2;

import errors.ErrorCause;

/**
 * Dispatches an error to the listener.
 *
 */
public final class DeliverTask implements Runnable {

    public final PasswordResetCallback receiver;
    public final ErrorCause result;

    public DeliverTask(PasswordResetCallback receiver, ErrorCause result) {

        this.receiver = receiver;
        this.result = result;
    }

    @Override
    public final void run() {

        // The cause is converted only at run time, so constructing the task does no work.
        final AuthError2 authError = new AuthError2(result);

        receiver.onError(authError);
    }
}
