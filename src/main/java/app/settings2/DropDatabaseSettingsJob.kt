/*
 * Asks the given SettingsViewModel's gS66Repository to reset its challenge, suspending until that
 * call returns.
 */
package app.settings2

import com.gartedor.fitness.ui.settings.SettingsViewModel

class DropDatabaseSettingsJob(
    private val settingsDialog: SettingsViewModel
) {

    suspend fun run() {
        settingsDialog.gS66Repository.resetChallenge()
    }

}
