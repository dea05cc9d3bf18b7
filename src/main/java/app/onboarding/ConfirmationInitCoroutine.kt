/*
 * Fetches the challenge by challengeId, or the active challenge when that id is null, and builds
 * the ready state only if a model comes back.
 */
package app.onboarding

import com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel

suspend fun ConfirmationInitCoroutine(viewModel: GS66ConfirmationViewModel) {
    val challengeId = viewModel.challengeId
    val model = if (challengeId != null) viewModel.challengeByIdUseCase.fetch(challengeId) else viewModel.activeChallengeUseCase()
    if (model != null) viewModel.buildReadyState(model)
}
