/*
 * Runs as a suspend action that receives a flow collector but emits nothing to it. It stores a
 * boot-relative start time in the view model, which SyncDatabaseFlow later subtracts to get the
 * open duration, so it must run before any result is mapped.
 */
package app.maintenance

import android.os.SystemClock
import com.gartedor.fitness.maintenance.MaintenanceViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Logs the start of the realm open and records its start time.
 */
class RealmOpenCoroutine(
    private val viewModel: MaintenanceViewModel,
) : suspend (FlowCollector<MaintenanceViewModel.UiEvent>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<MaintenanceViewModel.UiEvent>) {
        viewModel.remoteLogger.logInfo("[Mongo] realm async open start")
        // The clock is read on the same main dispatcher that SyncDatabaseFlow uses to read
        // startedAt back; elapsedRealtime is unaffected by wall-clock changes.
        viewModel.startedAt = withContext(viewModel.mainDispatcher) {
            SystemClock.elapsedRealtime()
        }
    }
}
