/*
 * Reports a tap on one product in the workout screen's product carousel as a view-item-list
 * interaction. The event is tagged with that product's sku and the workout's id as content. invoke
 * forwards to reportPlpCarouselClick so the object can be called like a function.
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

object ReportPlpCarouselClickCoroutine {
    suspend fun reportPlpCarouselClick(
        viewModel: WorkoutPreviewViewModel<Workout2>,
        carouselItem: ProductItem,
        workout: Workout2
    ) {
        // This sends the same event as the carousel view report; only the Tap interaction type and
        // the single sku tell the two apart.
        viewModel.workoutTrackingUseCase.trackUiInteraction(
            screenRoute = ScreenRoute.Workout,
            actionType = ActionType.UndefinedModalName,
            event = ButtonSocialEvent.VIEW_ITEM_LIST,
            productSku = carouselItem.sku,
            contentId = workout.id,
            contentType = ContentType.Workout,
            interactionType = InteractionType.Tap,
        )
    }

    /** Lets callers run the report as ReportPlpCarouselClickCoroutine(viewModel, item, workout). */
    suspend operator fun invoke(viewModel: WorkoutPreviewViewModel<Workout2>, carouselItem: ProductItem, workout: Workout2) =
        reportPlpCarouselClick(viewModel, carouselItem, workout)
}
