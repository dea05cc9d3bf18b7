/*
 * Compose DisposableEffect body that copies a boolean state onto the classic carousel view. True
 * shows the view, and false sets it GONE so it takes no layout space.
 */
package app.navigation

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.contentsync.Workout2

class CarouselVisibilityEffect(
    val fragment: BaseWorkoutPreviewFragment<Workout2>,
    val visibleState: MutableState<Boolean>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(key: DisposableEffectScope): DisposableEffectResult {
        // The binding must be non-null here, so the effect may only run while the fragment's view
        // exists.
        val binding = fragment.binding!!
        val plpCarouselView = binding.plpCarouselView
        val visible = visibleState.value
        val effect = if (visible) View.VISIBLE else View.GONE
        plpCarouselView.setVisibility(effect)
        return NoOpDisposable()
    }
}
