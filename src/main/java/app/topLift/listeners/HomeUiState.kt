/*
 * Idle until the plan flow first emits; Content's plan may be null.
 */
package app.topLift.listeners

sealed class HomeUiState {
    object Idle : HomeUiState()
    data class Content(val currentCreatorPlan: ProgressCreatorPlanModel? = null) : HomeUiState()
}
