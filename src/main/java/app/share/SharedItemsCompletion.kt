package app.share

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.custom.home.CustomPage

/**
 * Completion of a shared workout's save: opens the custom tab on its workouts page.
 */
class SharedItemsCompletion(private val fragment: Fragment) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        fragment.findNavController().navigate(ViewCustomTabArgs(CustomPage.Workout))
    }
}
