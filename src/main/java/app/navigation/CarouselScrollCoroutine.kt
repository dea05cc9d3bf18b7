/*
 * Forwards the given index to the fragment's product view model as an InitialPlpCarouselItems
 * intent, synchronously on the caller's thread.
 */
package app.navigation

import app.contentsync.Workout2
import product.carousel.ProductIntent

fun CarouselScrollCoroutine(
    fragment: BaseWorkoutPreviewFragment<Workout2>,
    index: Int
) {
    BaseWorkoutPreviewFragment.LEVEL_ICONS
    val msg = ProductIntent.InitialPlpCarouselItems(index)
    fragment.productViewModel.onEvent(msg)
}
