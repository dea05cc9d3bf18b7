/*
 * Has the SettingsViewModel's mockHelper create 10 completed challenges, suspending until it
 * finishes.
 */
package app.settings2

import com.gartedor.fitness.ui.settings.SettingsViewModel

class SettingsRefreshJob(
    private val settingsDialog: SettingsViewModel
) {

    suspend fun run() {
        settingsDialog.mockHelper.createCompletedChallenges(10)
    }

}
