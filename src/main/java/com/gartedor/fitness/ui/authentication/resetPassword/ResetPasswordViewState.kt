/*
 * Four stateless singleton states; because the class is sealed, a `when` over them can be
 * exhaustive.
 */
package com.gartedor.fitness.ui.authentication.resetPassword

sealed class ResetPasswordViewState {
    object Idle : ResetPasswordViewState()
    object Submitting : ResetPasswordViewState()
    object Success : ResetPasswordViewState()
    object Failure : ResetPasswordViewState()
}
