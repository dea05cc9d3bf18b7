/*
 * Empty disposal result for DisposableEffect blocks that have nothing to release.
 */
package app.navigation

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
