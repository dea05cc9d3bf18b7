package app.settings2

import kotlinx.coroutines.CoroutineScope

class Generate66CalendarJob(
    private val viewModel: SettingsNewViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** Runs the job as the block of a coroutine launched in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.gS66Repository.refreshChallenges()
    }

}
