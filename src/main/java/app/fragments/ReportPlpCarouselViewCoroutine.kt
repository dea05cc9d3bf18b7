/*
 * Reports that the product carousel on the workout screen was shown, as one view-item-list
 * interaction for the whole list rather than one per product. invoke forwards to
 * reportPlpCarouselView so the object can be called like a function.
 */
package app.fragments

import app.contentsync.Workout2
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewModel
import shop.product.ProductItem
import tracking.ActionType
import tracking.ButtonSocialEvent
import tracking.ContentType
import tracking.InteractionType
import tracking.ScreenRoute

object ReportPlpCarouselViewCoroutine {
    suspend fun reportPlpCarouselView(
        viewModel: WorkoutPreviewViewModel<Workout2>,
        carouselItems: List<ProductItem>,
        workout: Workout2
    ) {
        // All skus go into the single productSku field, joined with joinToString's default
        // separator ", ". For example, skus A and B are sent as "A, B", and an empty list sends an
        // empty string.
        viewModel.workoutTrackingUseCase.trackUiInteraction(
            screenRoute = ScreenRoute.Workout,
            actionType = ActionType.UndefinedModalName,
            event = ButtonSocialEvent.VIEW_ITEM_LIST,
            productSku = carouselItems.joinToString { it.sku },
            contentId = workout.id,
            contentType = ContentType.Workout,
            interactionType = InteractionType.View,
        )
    }

    /** Lets callers run the report as ReportPlpCarouselViewCoroutine(viewModel, items, workout). */
    suspend operator fun invoke(viewModel: WorkoutPreviewViewModel<Workout2>, carouselItems: List<ProductItem>, workout: Workout2) =
        reportPlpCarouselView(viewModel, carouselItems, workout)
}
