package app.followalong.nav

import androidx.activity.OnBackPressedCallback
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment

/**
 * Back-press callback that delegates to the fragment's back handling.
 */
public class OnBackPressedHandler(
private val fragment: PerformFollowAlongWorkoutFragment,
) : (OnBackPressedCallback) -> Unit
{
    // The callback itself is left untouched. All back handling is delegated to the fragment.
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.handleBackPress()
    }
}
