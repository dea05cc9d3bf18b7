/*
 * Passes the deletion of the plan with the given id to the repository.
 */
package app.customplan2

internal suspend fun ViewCustomPlanViewModel.deletePlan(planId: String) {
    repository.deletePlan(planId)
}
