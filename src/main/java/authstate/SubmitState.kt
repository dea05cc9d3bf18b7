package authstate

import auth.state.AuthFailureReason

/** The sign-up request: running, or refused by the sign-up service for the given reason. */
sealed class SubmitState {
    object Loading : SubmitState()
    class Failure(val reason: AuthFailureReason) : SubmitState()
}
