/*
 * Lists the maintenance screen events the view model sends to the activity.
 */
package com.gartedor.fitness.maintenance

sealed class MaintenanceState {
    object Initial : MaintenanceState()
    object Loading : MaintenanceState()
    object Done : MaintenanceState()
}
