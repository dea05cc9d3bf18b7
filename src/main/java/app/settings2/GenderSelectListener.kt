/*
 * Confirm handler of the gender dialog built in SettingsDispatchAction: the index in the shared
 * IntRef picks a Gender, which is saved to user settings and reported to analytics, and then
 * settings are refreshed.
 */
package app.settings2

import android.content.DialogInterface
import app.goal.Gender
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import kotlin.jvm.internal.Ref

internal class GenderSelectListener(
    private val fragment: SettingsFragmentNew,
    private val selectedIndex: Ref.IntRef,
    private val genderOptions: Array<Pair<Gender, Int>>
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface, i: Int
    ) {
        val selected = genderOptions[selectedIndex.element].first
        fragment.viewModel.userSettingRepository.setUserGender(selected)
        fragment.userViewModel.analytics.trackProductDetail(selected, false)
        fragment.viewModel.refreshAppSettings()
    }
}
