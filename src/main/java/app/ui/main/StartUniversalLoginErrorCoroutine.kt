/*
 * Shaped as a flow catch action: it hides the activity's progress indicator and ignores both the
 * collector and the error.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class StartUniversalLoginErrorCoroutine(
    private val activity: MainActivity
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        activity.showProgress(false)
    }
}
