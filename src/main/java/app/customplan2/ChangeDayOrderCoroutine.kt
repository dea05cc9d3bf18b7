/*
 * Passes a reorder of a plan's days straight to the view model's repository.
 */
package app.customplan2

internal suspend fun ViewCustomPlanViewModel.changeDayOrder(planId: String, dayIndexFrom: Int, dayIndexTo: Int) {
    repository.changeDayOrder(planId, dayIndexFrom, dayIndexTo)
}
