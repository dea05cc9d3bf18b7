/*
 * Shares a plan by id by loading it, wrapping its custom plan in a shared item and passing it to a
 * share controller.
 */
package app.customdays

import app.share.ShareController
import com.gartedor.fitness.common.model.SharedItem

suspend fun CustomHomeViewModel.createCustomPlanShareLink(id: String, shareCallback: ShareController.ShareCallback) {
    planRepository.loadPlan(id)?.customPlan?.let { customPlan ->
        val share = SharedItem(customPlan)
        ShareController(analytics, sharingRepo).doShareItem(share, shareCallback)
    }
}
