/*
 * Suspends 3500 ms, then sets the view model's loadingState to true, unless cancelled first.
 */
package app.onboarding

import com.gartedor.gartedor66.onboarding.viewmodel.Joining66LoadingViewModel
import kotlinx.coroutines.delay

suspend fun StartTimerCoroutine(viewModel: Joining66LoadingViewModel) {
    delay(3500L)
    viewModel.loadingState.value = true
}
