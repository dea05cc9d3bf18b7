/*
 * Confirm handler of a weight-unit dialog: the index in the shared IntRef picks a WeightUnit,
 * which is saved and reported to analytics with a flag that is true only for Metric, and then app
 * settings are refreshed.
 */
package app.settings2

import android.content.DialogInterface
import app.goal.WeightUnit
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import kotlin.jvm.internal.Ref

internal class UnitSystemSelectListener(
    private val fragment: SettingsFragmentNew,
    private val selectedIndex: Ref.IntRef,
    private val options: Array<Pair<WeightUnit, Int>>
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface, i: Int
    ) {
        val selected = options[selectedIndex.element].first
        fragment.viewModel.userSettingRepository.setWeightUnit(selected)
        fragment.userViewModel.analytics.trackUnitChange(
            false, selected == WeightUnit.Metric
        )
        fragment.viewModel.refreshAppSettings()
    }
}
