/*
 * Launches a coroutine that polls migration status at a fixed interval, runs a migration for each
 * update, and sends the run's Done events to onMigrationComplete and its Error events to
 * completeMigration.
 */
package com.gartedor.fitness.maintenance

import androidx.lifecycle.viewModelScope
import app.maintenance.DatabaseServerMigrationUseCase
import com.gartedor.fitness.maintenance.MaintenanceViewModel.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

internal fun MaintenanceViewModel.pollForMigrationUpdates() {
    viewModelScope.launch {
        // Every polled update restarts the migration run; a failed poll completes the migration
        val uiEvents: Flow<UiEvent> = migrationUseCase
            .pollMigrationStatus(DatabaseServerMigrationUseCase.POLL_INTERVAL_MS)
            .catch { completeMigration() }
            .flatMapLatest { runMigration() }

        // collectLatest drops the handling of an older event once a newer one arrives, so together
        // with flatMapLatest only the newest run's events are handled.
        uiEvents.collectLatest { event: UiEvent ->
            when (event) {
                is UiEvent.Done -> onMigrationComplete()
                is UiEvent.Error -> completeMigration()
            }
        }
    }
}
