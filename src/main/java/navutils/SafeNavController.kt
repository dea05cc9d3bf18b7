package navutils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The fragment's NavController, only while [destinationId] is its current destination, so a
 * navigation fired twice (or after leaving the page) does nothing; null otherwise.
 */
fun Fragment.safeNavController(destinationId: Int): NavController? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()
        ?.takeIf { it.currentDestination?.id == destinationId }
