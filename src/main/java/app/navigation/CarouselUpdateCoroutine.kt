/*
 * Reports a carousel view only when three conditions hold: the visibility state is true, the
 * carousel has items, and the workout screen is showing Content. The report runs on the IO
 * dispatcher in the workout view model's scope, so the caller does not wait for it.
 */
package app.navigation

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.contentsync.Workout2
import app.fragments.ReportPlpCarouselViewCoroutine
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.carousel.ProductState

internal fun CarouselUpdateCoroutine(
    fragment: BaseWorkoutPreviewFragment<Workout2>,
    visibleState: State<Boolean>,
    carouselState: State<ProductState>
) {
    if (visibleState.value) {
        if (!carouselState.value.plpCarouselItems.isEmpty()) {
            fragment.workoutViewModel.currentViewState?.let { state ->
                val content = state as? WorkoutPreviewViewState.Content<*> ?: return
                // The item list is read before launching, so the report uses the items present at
                // call time.
                val items = carouselState.value.plpCarouselItems
                fragment.workoutViewModel.viewModelScope.launch(Dispatchers.IO) {
                    ReportPlpCarouselViewCoroutine(fragment.workoutViewModel, items, content.workout)
                }
            }
        }
    }
}
