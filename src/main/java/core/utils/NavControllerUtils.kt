/*
 * Returns the fragment's NavController only while it is at a given destination, and null
 * otherwise.
 */
package core.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.findNavControllerForDestination(destinationId: Int): NavController? = try {
    findNavController().takeIf { it.currentDestination?.id == destinationId }
} catch (e: IllegalStateException) {
    null
}
