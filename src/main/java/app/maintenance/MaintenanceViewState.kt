/*
 * Immutable view state whose support chat flag is false unless set.
 */
package app.maintenance

data class MaintenanceViewState(
    val shouldShowSupportChat: Boolean = false,
)
