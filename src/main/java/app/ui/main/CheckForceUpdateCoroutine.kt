/*
 * Asks the force-update handler whether an update is required, then emits that answer into the
 * view model's redirect channel for its collectors.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope

class CheckForceUpdateCoroutine(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val forceUpdateFlow = model.redirectChannel
        val result = model.forceUpdateHandler.checkIfForceUpdateNecessary()
        forceUpdateFlow.emit(result)
    }
}
