/*
 * Suspends while gS66Repository refreshes its challenges.
 */
package app.settings2

import com.gartedor.fitness.ui.settings.SettingsViewModel

suspend fun generate66calendar(viewModel: SettingsViewModel) {
    viewModel.gS66Repository.refreshChallenges()
}
