/*
 * Fetches the user profile and posts it as the startup state.
 */
package app.intro

import com.gartedor.fitness.ui.intro.AppStartupViewModel

suspend fun AppStartupViewModel.loadUserDetails() {
    val status = userDataRepository.getUserProfile()
    mutableStartupState.postValue(status)
}
