package app.maintenance

import com.gartedor.fitness.maintenance.MaintenanceViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends the migration and reports the failure when opening the database throws.
 */
class SyncDatabaseErrorHandler(
    private val viewModel: MaintenanceViewModel,
) : suspend (FlowCollector<MaintenanceViewModel.UiEvent>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<MaintenanceViewModel.UiEvent>, t: Throwable) {
        // Completing first means a thrown open still ends the migration. Duration is 0 because no
        // elapsed time is measured on this path.
        viewModel.completeMigration()
        viewModel.reportOpenError(t.message, 0L)
    }
}
