/*
 * A callable that holds a fragment and a kind code, and runs one fragment action each time it is
 * invoked. Kind 0 confirms the received shared items. Kind 1 opens a single-choice dialog for the
 * weight unit in settings. Any other kind records a join event and then navigates away from the
 * promotion screen. The target must be the fragment type its kind expects, because the casts throw
 * ClassCastException otherwise.
 */
package app.share

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.goal.WeightUnit
import app.settings2.SelectedIndexListener
import app.settings2.UnitSystemSelectListener
import com.gartedor.fitness.ui.custom.share.ReceiveSharedFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.ui.PromotionFragment
import kotlin.jvm.internal.Ref

class FragmentActionFunction(
    val target: Fragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as ReceiveSharedFragment).confirmSharedItems()
            1 -> {
                val fragment = target as SettingsFragmentNew
                val context: Context? = fragment.context
                // When the fragment has no context, it is not attached, and no dialog is shown.
                if (context != null) {
                    val pairs = arrayOf(
                        Pair(WeightUnit.Imperial, 2132018859),
                        Pair(WeightUnit.Metric, 2132018860),
                    )
                    // The same IntRef is passed to both listeners, so the row picked in the list
                    // is the index the positive button reads.
                    val selectedIndex = Ref.IntRef()
                    // Preselects the unit matching the current setting; -1 when none matches
                    selectedIndex.element = pairs.indexOfFirst { it.first == fragment.getViewModel().settings.weightUnit }
                    // The labels keep the order of pairs, so a dialog row index is also an index
                    // into pairs.
                    val labels = pairs.map { context.getString(it.second) }
                    // The neutral button has no listener, so it only closes the dialog and changes
                    // nothing.
                    AlertDialog.Builder(context)
                        .setTitle(2132018731)
                        .setSingleChoiceItems(labels.toTypedArray(), selectedIndex.element, SelectedIndexListener(selectedIndex))
                        .setPositiveButton(2132017416, UnitSystemSelectListener(fragment, selectedIndex, pairs))
                        .setNeutralButton(2132017412, null)
                        .show()
                }
            }
            else -> {
                val fragment = target as PromotionFragment
                val viewModel = fragment.viewModelLazy.value as Base66ViewModel
                val title = fragment.requireContext().getString(2132017673)
                // The event is tracked before navigating, while the fragment is still on screen.
                viewModel.trackEvent("gs66-join", title)
                fragment.findNavController().navigate(2131361893, null, null)
            }
        }
    }
}
