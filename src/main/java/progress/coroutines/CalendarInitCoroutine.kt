/*
 * Fetches the challenge by the view model's id, or the active challenge when no id is set, and
 * applies it to the UI state only when it is found.
 */
package progress.coroutines

import com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel

suspend fun CalendarInitCoroutine(viewModel: GS66CalendarViewModel) {
    val challengeId = viewModel.challengeId
    val challenge = if (challengeId != null) {
        viewModel.challengeByIdUseCase.fetch(challengeId)
    } else {
        viewModel.activeChallengeUseCase.invoke()
    }
    challenge?.let {
        viewModel.setUIState(it)
    }

}
