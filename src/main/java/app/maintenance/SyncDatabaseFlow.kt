/*
 * Wraps an upstream flow of open results and turns each one into a UI event for downstream
 * collectors. Every collect call builds a new MappingCollector around the downstream collector.
 * For each result, it first works out the open duration from startedAt, then logs or reports it,
 * and only then emits the event. If startedAt was never recorded, the duration is measured from
 * its default value.
 */
package app.maintenance

import android.os.SystemClock
import com.gartedor.fitness.maintenance.MaintenanceViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.remotedb.RemoteDatabaseController

/**
 * Maps each upstream open result to a UI event, measuring in seconds how long
 * the realm took to open since the recorded start time.
 */
class SyncDatabaseFlow(
    private val upstream: Flow<RemoteDatabaseController.AuthState>,
    private val viewModel: MaintenanceViewModel,
) : Flow<MaintenanceViewModel.UiEvent> {

    override suspend fun collect(collector: FlowCollector<MaintenanceViewModel.UiEvent>) {
        upstream.collect(MappingCollector(collector, viewModel))
    }

    class MappingCollector(
        private val collector: FlowCollector<MaintenanceViewModel.UiEvent>,
        private val viewModel: MaintenanceViewModel,
    ) : FlowCollector<RemoteDatabaseController.AuthState> {
        override suspend fun emit(value: RemoteDatabaseController.AuthState) {
            val elapsedSeconds = withContext(viewModel.mainDispatcher) {
                // The conversion truncates, so 2999 ms elapsed becomes 2 seconds.
                TimeUnit.MILLISECONDS.toSeconds(
                    SystemClock.elapsedRealtime() - viewModel.startedAt,
                )
            }
            // Only ERROR counts as a failure; every other state is logged as a success and becomes
            // Done.
            val event = when (value) {
                is RemoteDatabaseController.AuthState.ERROR -> {
                    viewModel.reportOpenError(value.error, elapsedSeconds)
                    MaintenanceViewModel.UiEvent.Error(value.error)
                }
                else -> {
                    viewModel.remoteLogger.logInfo(
                        "[Mongo] realm async open success",
                        mapOf("Duration" to elapsedSeconds),
                    )
                    MaintenanceViewModel.UiEvent.Done
                }
            }
            // Emitting comes after the report or log, so both finish before downstream sees the
            // event.
            collector.emit(event)
        }
    }
}
