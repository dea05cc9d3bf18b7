/*
 * Marks the migration complete on the IO dispatcher, then reloads the user and sets the events
 * state to Loading.
 */
package com.gartedor.fitness.maintenance

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun MaintenanceViewModel.onMigrationComplete() {
    viewModelScope.launch(launchContext) {
        withContext(ioDispatcher) {
            migrationUseCase.setMigrationComplete()
        }

        userController.loadUser()
        events.value = MaintenanceState.Loading
    }
}
