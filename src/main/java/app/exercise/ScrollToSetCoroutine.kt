/*
 * Passes the set, density and scope to scrollState's trackingScrollOnFocus as a suspend call,
 * which the focus listener launches whenever an input gains focus.
 */
package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import scroll.coordinates.trackingScrollOnFocus
import tracking2.TrackingSet

suspend fun ScrollToSetCoroutine(
    trainSet: TrackingSet,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    localDensity: Density
) {
    scrollState.trackingScrollOnFocus(trainSet, localDensity, coroutineScope)
}
