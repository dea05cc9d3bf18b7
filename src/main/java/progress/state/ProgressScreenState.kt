/*
 * Immutable screen state: chart tabs, dark-theme flag, legacy-tooltip visibility.
 */
package progress.state

import chart.ChartTab

data class ProgressScreenState (
    val tabs: List<ChartTab>,
    val isProgressPageDarkThemeEnabled: Boolean,
    val showLegacyProgressTooltip: Boolean,
)
