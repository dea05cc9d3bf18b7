/*
 * Suspends while gS66Repository clears its cached challenges.
 */
package app.settings2

import com.gartedor.fitness.ui.settings.SettingsViewModel

suspend fun fill66Calendar(viewModel: SettingsViewModel) {
    viewModel.gS66Repository.clearCachedChallenges()
}
