/*
 * Fetches the challenge by id and seeds the initial UI state only when one is found.
 */
package app.celebration.tasks

import com.gartedor.gartedor66.celebration.viewmodel.CelebratingPageViewModel

suspend fun CelebratingPageViewModel.CelebratingPageStartupJob() {
    getChallengeById
        .fetch(challengeId)
        ?.let {
            setInitialUIState(it)
        }
}
