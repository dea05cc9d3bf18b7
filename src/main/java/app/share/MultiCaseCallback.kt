package app.share

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.custom.home.CustomPage

/**
 * Completion of a shared plan's save (kind 0, the share screen's only one): opens the custom tab on
 * its plans page. target must be the share screen's fragment.
 */
class MultiCaseCallback(
    val kind: Int,
    val target: Any,
) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        (target as Fragment).findNavController().navigate(ViewCustomTabArgs(CustomPage.Plan))
    }
}
