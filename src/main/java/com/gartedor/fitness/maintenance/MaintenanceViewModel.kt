/*
 * Drives the maintenance flow: startMigration collects the database-sync flow on the main
 * dispatcher, and both a sync error and the two-minute timeout lead into completeMigration, which
 * acts at most once. Events go out through a view-event LiveData, while state holds a single
 * view-state value that is replaced at completion. The activity launches the timing jobs in
 * viewModelScope.
 */
package com.gartedor.fitness.maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events3.ViewEventsLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging3.Logger2
import app.maintenance.DatabaseServerMigrationUseCase
import app.maintenance.MaintenanceViewState
import app.maintenance.SyncDatabaseFlow
import app.auth.UserController

class MaintenanceViewModel(
    internal val migrationUseCase: DatabaseServerMigrationUseCase,
    val ioDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val userController: UserController,
    internal val remoteLogger: Logger2,
) : ViewModel() {

    /**
     * Set by the activity on each resume, and cancelled on pause and when the view model is
     * cleared.
     */
    var timeoutJob: Job? = null
    private val mutableState = MutableLiveData(MaintenanceViewState(false))
    /**
     * Zero means not started; it is set once, so error durations count from the first start.
     */
    internal var startedAt = 0L
    private var completed: Boolean = false
    val state: LiveData<MaintenanceViewState> = mutableState
    val events: ViewEventsLiveData<MaintenanceState> = ViewEventsLiveData()

    override fun onCleared() {
        super.onCleared()
        timeoutJob?.cancel()
    }

    suspend fun supportChatDelay() {
        delay(TIMEOUT_MILLIS)
        withContext(mainDispatcher) {
            events.setValue(MaintenanceState.Done)
        }
    }

    // Ends maintenance mode once the timeout has passed.
    suspend fun pollForMigrationUpdates() {
        delay(TIMEOUT_MILLIS)
        completeMigration()
    }

    fun startMigration() {
        // Example: a first start at 1000 ms and an error at 4000 ms reports a duration of 3000.
        if (startedAt == 0L) {
            startedAt = System.currentTimeMillis()
        }

        suspend fun runMigration() = migrationUseCase.waitForDatabaseSync()
            .onCompletion { error ->
                if (error != null) {
                    reportOpenError(error.message, System.currentTimeMillis() - startedAt)
                    completeMigration()
                }
            }
            .onStart { events.setValue(MaintenanceState.Loading) }
            .run { SyncDatabaseFlow(this, this@MaintenanceViewModel) }

        viewModelScope.launch(mainDispatcher) {
            runMigration().collect()
        }
    }

    internal fun completeMigration() {
        // Guards against both the error path and the timeout completing, so the Initial event and
        // the new state are emitted only once.
        if (!completed) {
            completed = true
            events.setValue(MaintenanceState.Initial)
            mutableState.setValue(MaintenanceViewState(true))
        }
    }

    internal fun reportOpenError(error: String?, duration: Long) {
        remoteLogger.logErrorMessage(
            event = "[Mongo] realm async open error",
            error = error.orEmpty(),
            attributes = mapOf("Duration" to duration)
        )
    }

    sealed class UiEvent {
        object Done : UiEvent()
        data class Error(val error: String?) : UiEvent()
    }

    companion object {
        /**
         * Shared by both countdowns: 120,000 ms.
         */
        private val TIMEOUT_MILLIS: Long = TimeUnit.MINUTES.toMillis(2)
    }
}
