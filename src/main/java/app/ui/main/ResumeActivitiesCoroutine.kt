/*
 * Chooses pool or loaded resume data according to settings, then launches the resume worker on
 * ioDispatcher in the lifecycle scope.
 */
package app.ui.main

import androidx.lifecycle.lifecycleScope
import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.launch

suspend fun MainActivity.resumeActivitiesCoroutine() {
    val isPool = mainViewModel().settingsRepository.shouldResumeFromPool()

    if (isPool) {
        if (pendingRequests.isNotEmpty()) {
            // Pool mode drops the oldest pending request; an empty list is skipped.
            pendingRequests.removeAt(0)
        }

        lifecycleScope.launch(ioDispatcher) {
            resumeActivitiesWorker(resumeFromPool = true)
        }

    } else {
        loadResumeData()

        lifecycleScope.launch(ioDispatcher) {
            resumeActivitiesWorker(resumeFromPool = false)
        }
    }
}
