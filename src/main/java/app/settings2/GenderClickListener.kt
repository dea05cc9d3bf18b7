/*
 * Applies the Gender picked in a single-choice dialog when its button is pressed: it reads the row
 * index stored by the row listener, saves that gender, passes it to analytics and refreshes the
 * settings screen.
 */
package app.settings2

import android.content.DialogInterface
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

/**
 * gender choice
 */
class GenderClickListener (
    private val fragment: SettingsFragment,
    private val selectedIndex: Ref.IntRef,
    private val pairs: Array<Pair<app.goal.Gender, Int>>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The row comes from the shared ref rather than `which`, which holds the button code, and
        // that index must lie within pairs.
        pairs[selectedIndex.element].first.let { value ->
            fragment.viewModel.userSettingRepository.setUserGender(value)
            fragment.userViewModel.analytics.trackProductDetail(value, false)
            fragment.updateSettingValues()
        }
    }
}
