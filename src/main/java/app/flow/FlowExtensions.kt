/*
 * Collects a flow in the given scope without suspending; cancelling the scope stops it.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.collect(scope: CoroutineScope, onEach:suspend (T)->Unit) {
    this.onEach{onEach(it)}.launchIn(scope)
}
