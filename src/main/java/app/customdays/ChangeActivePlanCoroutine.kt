/*
 * Restores the given plan id through the view model's plan repository.
 */
package app.customdays

suspend fun CustomHomeViewModel.changeCurrentActivePlan(id: String) {
    planRepository.restorePlan(id)
}
