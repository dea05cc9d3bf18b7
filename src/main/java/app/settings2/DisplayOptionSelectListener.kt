/*
 * Confirm handler for a single-choice dialog: it reads the index kept in the shared IntRef, stores
 * that option's Gender2 in user settings, reports it to analytics and then refreshes app settings.
 */
package app.settings2

import android.content.DialogInterface
import app.goal.Gender2
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import kotlin.jvm.internal.Ref
import repository.gender2

internal class DisplayOptionSelectListener(
    private val fragment: SettingsFragmentNew,
    private val selectedIndex: Ref.IntRef,
    private val options: Array<Pair<Gender2, Int>>
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface, i: Int
    ) {
        val selected = options[selectedIndex.element].first
        fragment.viewModel.userSettingRepository.gender2 = selected
        fragment.userViewModel.analytics.trackPurchase(selected, false)
        fragment.viewModel.refreshAppSettings()
    }
}
