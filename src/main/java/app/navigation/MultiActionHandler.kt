/*
 * One callback serves two screens, chosen by kind: kind 0 handles a product carousel tap on a
 * workout preview, and any other kind applies a Boolean settings toggle. The fragment and the
 * argument are cast to the types each branch expects, so a mismatched kind, fragment or argument
 * throws ClassCastException.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.contentsync.Workout2
import app.fragments.ReportPlpCarouselClickCoroutine
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.carousel.ProductIntent
import shop.product.ProductItem

class MultiActionHandler(val fragment: BaseScreenFragment, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val previewFragment = fragment as BaseWorkoutPreviewFragment<Workout2>
                val item = t as ProductItem
                BaseWorkoutPreviewFragment.LEVEL_ICONS
                // The tap intent is sent first and synchronously. The click report follows on IO
                // only when the current state is Content; otherwise it is skipped.
                previewFragment.productViewModel.onEvent(ProductIntent.TapOnPlpCarouselItem(item))
                val viewModel = previewFragment.workoutViewModel
                val content = viewModel.currentViewState as? WorkoutPreviewViewState.Content<*>
                content?.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ReportPlpCarouselClickCoroutine(viewModel, item, it.workout)
                    }
                }
            }
            else -> {
                val settingsFragment = fragment as SettingsFragment
                val arg0 = t as Boolean
                SettingsFragment.instanceId
                val currentFlag = settingsFragment.viewModel.settingsRepo.isAutoPlayVideos()
                // Writing only on change means that passing the stored value again, for example
                // true when autoplay is already true, causes no repository write and no analytics
                // call.
                if (currentFlag != arg0) {
                    val newState = arg0
                    val viewModel = settingsFragment.viewModel
                    val settingsRepo = viewModel.settingsRepo
                    settingsRepo.setAutoPlayVideos(newState)
                    val analytics = viewModel.analytics
                    analytics.setPushEnabled(newState)
                }
            }
        }
    }
}
