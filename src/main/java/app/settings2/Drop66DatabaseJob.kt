package app.settings2

class Drop66DatabaseJob(
    private val viewModel: SettingsNewViewModel,
) {

    suspend fun run() {
        viewModel.gS66Repository.resetChallenge()
    }

}
