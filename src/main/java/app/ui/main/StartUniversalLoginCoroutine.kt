/*
 * Shaped as a flow start action: it shows the activity's progress indicator and ignores the
 * collector it receives.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class StartUniversalLoginCoroutine(
    private val activity: MainActivity
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        activity.showProgress(true)
    }
}
