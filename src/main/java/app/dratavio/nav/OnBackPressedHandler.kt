package app.dratavio.nav

import androidx.activity.OnBackPressedCallback
import com.gartedor.fitness.ui.drataVio.perform.PerformDrataVioWorkoutFragment

/**
 * Back-press callback that delegates to the fragment's back handling.
 */
public class OnBackPressedHandler(
private val fragment: PerformDrataVioWorkoutFragment,
) : (OnBackPressedCallback) -> Unit
{
    // The callback itself is left untouched. All back handling is delegated to the fragment.
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.handleBackPress()
    }
}
