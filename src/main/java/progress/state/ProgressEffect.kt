/*
 * Closed set of effects: open history or explore, or recolor status bar.
 */
package progress.state

sealed interface ProgressEffect{
    data object ShowHistoryPage : ProgressEffect

    data object ShowExplorePage: ProgressEffect

    data class SetStatusBarColor(val darkThemeEnabled: Boolean) : ProgressEffect
}
