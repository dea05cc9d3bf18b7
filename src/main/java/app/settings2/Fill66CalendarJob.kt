/*
 * Suspends while the view model's gS66Repository clears its cached challenges.
 */
package app.settings2

class Fill66CalendarJob(
    private val viewModel: SettingsNewViewModel,
) {

    suspend fun run() {
        viewModel.gS66Repository.clearCachedChallenges()
    }

}
