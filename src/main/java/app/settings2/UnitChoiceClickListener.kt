/*
 * Saves the weight unit picked in the unit dialog when its positive button is pressed, reports it
 * to analytics and refreshes the settings screen.
 */
package app.settings2

import android.content.DialogInterface
import app.goal.WeightUnit
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

/**
 * unit choice
 */
class UnitChoiceClickListener(private val fragment: SettingsFragment, private val selectedIndex: Ref.IntRef, private val pairs: Array<Pair<WeightUnit, Int>>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The row comes from the ref that UnitIndexListener updates; an index of -1 or one beyond
        // pairs would throw here.
        pairs[selectedIndex.element].first.let { value ->
            fragment.viewModel.userSettingRepository.setWeightUnit(value)
            // The second argument is true only for Metric, so Imperial passes false.
            fragment.userViewModel.analytics.trackUnitChange(false, value == WeightUnit.Metric)
            fragment.updateSettingValues()
        }
    }
}
