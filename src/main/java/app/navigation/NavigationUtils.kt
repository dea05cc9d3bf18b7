package app.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the NavController a fragment navigates with: the one of the nav host with the given view
 * id when the activity has it, else the fragment's own; null when neither exists.
 */
object NavigationUtils {
    fun findNavController(fragment: Fragment, navHostId: Int): NavController? =
        fragment.activity?.findViewById<View>(navHostId)?.let { Navigation.findNavController(it) }
            ?: runCatching { NavHostFragment.findNavController(fragment) }.getOrNull()
}
