/*
 * Observes the preview placeholder and toggles the loading overlay on the root and frame layouts.
 * Loading turns the overlay on and also applies the loading state to the root view, while Empty
 * turns the overlay off.
 */
package app.navigation

import androidx.lifecycle.Observer
import app.binding.ProfileScreenBinding
import app.loading.LoadingOverlay
import app.views.ViewHelper
import com.gartedor.fitness.ui.athlete.day.PreviewPlaceholder

class LoadingStateObserver(val binding: ProfileScreenBinding) : Observer<PreviewPlaceholder> {
    override fun onChanged(t: PreviewPlaceholder) {
        val it = t
        BaseWorkoutPreviewFragment.LEVEL_ICONS
        val isLoading = it == PreviewPlaceholder.Loading
        // Loading is handled before the when, so the else branch in practice only acts on Empty
        // and clears the overlay with the same root and frame pair.
        if (isLoading) {
            val layout = binding.rootView
            val view = binding.frameLayout
            LoadingOverlay.setLoading(layout, view, true)
            val coord = binding.rootView
            ViewHelper.applyLoadingState(coord)
        } else {
            when (it) {
                PreviewPlaceholder.Loading -> {
                }
                PreviewPlaceholder.Empty -> {
                    val layout2 = binding.rootView
                    val frame = binding.frameLayout
                    LoadingOverlay.setLoading(layout2, frame, false)
                }
            }
        }
    }
}
