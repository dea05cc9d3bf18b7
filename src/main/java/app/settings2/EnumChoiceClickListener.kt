/*
 * Applies the Gender2 picked in a single-choice dialog when its button is pressed: it reads the
 * row index stored by the row listener, saves the matching value, passes it to analytics and
 * refreshes the settings screen.
 */
package app.settings2

import android.content.DialogInterface
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref
import repository.gender2

/**
 * gender choice
 */
class EnumChoiceClickListener (
    private val fragment: SettingsFragment,
    private val selectedIndex: Ref.IntRef,
    private val pairs: Array<Pair<app.goal.Gender2, Int>>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Here `which` is the button code rather than a row, so the row comes from the shared ref,
        // which must lie within pairs.
        pairs[selectedIndex.element].first.let { value ->
            fragment.viewModel.userSettingRepository.gender2 = value
            fragment.userViewModel.analytics.trackPurchase(value, false)
            fragment.updateSettingValues()
        }
    }
}
