/*
 * Deletes the plan with the given id through the view model's repository.
 */
package app.customdays

suspend fun CustomHomeViewModel.deletePlan(id: String) {
    planRepository.deletePlan(id)
}
