/*
 * Opens a single-choice dialog for the weight unit. A shared IntRef starts at the stored unit's
 * row, UnitIndexListener updates it on each tap, and UnitChoiceClickListener reads it when the
 * positive button is pressed, so all three must share the same ref and pairs array.
 */
package app.settings2

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.goal.WeightUnit
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

/**
 * Shows the weight unit picker.
 */
class UnitDialogClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When the fragment has no context, nothing is shown.
        fragment.viewModel.let { viewModel ->
            fragment.context?.let { context ->
                val pairs = arrayOf(
                    WeightUnit.Imperial to 2132018859,
                    WeightUnit.Metric to 2132018860
                )
                val selectedIndex = Ref.IntRef()
                // For example, a stored Metric unit gives 1; if the stored unit matches no pair,
                // the result is -1 and no row starts checked.
                selectedIndex.element = pairs.indexOfFirst {
                    it.first == viewModel.userSettingRepository.getWeightUnit()
                }
                // The neutral button has no listener, so it only closes the dialog and leaves the
                // setting unchanged.
                AlertDialog.Builder(context)
                    .setTitle(2132018731)
                    .setSingleChoiceItems(pairs.map {
                        // Row labels follow the order of pairs, so a row index equals its pairs
                        // index.
                        context.getString(it.second)
                    }.toTypedArray(), selectedIndex.element, UnitIndexListener(selectedIndex))
                    .setPositiveButton(2132017416, UnitChoiceClickListener(fragment, selectedIndex, pairs))
                    .setNeutralButton(2132017412, null)
                    .show()
            }
        }
    }
}
