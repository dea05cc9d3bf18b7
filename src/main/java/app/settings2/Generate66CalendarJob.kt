package app.settings2

class Generate66CalendarJob(
    private val viewModel: SettingsNewViewModel,
) {

    suspend fun run() {
        viewModel.gS66Repository.refreshChallenges()
    }

}
