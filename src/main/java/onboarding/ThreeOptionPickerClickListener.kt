/*
 * Handles clicks for two screens according to the action code. Code 0 tells the date-of-birth
 * screen's view model to update its state. Any other code opens a single-choice dialog of three
 * gender options on the settings screen, and nothing is shown without a context. Done passes the
 * selection and the option array to EnumChoiceClickListener, and Cancel only closes the dialog.
 */
package onboarding

import com.gartedor.fitness.R
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.goal.Gender2
import app.settings2.ChoiceIndexListener
import app.settings2.EnumChoiceClickListener
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref
import repository.gender2

class ThreeOptionPickerClickListener(
    private val target: BaseScreenFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as SelectDobFragment).apply {
                viewModel.updateState()
            }

            else -> (target as SettingsFragment).let { fragment ->
                fragment.context?.let { context ->
                    arrayOf(
                        Gender2.Male to R.string.male,
                        Gender2.Female to R.string.female,
                        Gender2.Other to R.string.gender_other
                    ).run {
                        // One mutable box shared by the item listener and the Done listener, so
                        // both see the same index.
                        val selected = Ref.IntRef()
                        // -1 when the stored gender matches none of the options
                        selected.element = indexOfFirst { it.first == fragment.viewModel.userSettingRepository.gender2 }
                        // The stored index becomes the preselection, for example Female gives 1,
                        // and -1 checks no item.
                        AlertDialog.Builder(context).setTitle(R.string.choose_god).setSingleChoiceItems(
                            map { context.getString(it.second) }.toTypedArray(),
                            selected.element,
                            ChoiceIndexListener(selected)
                        )
                            .setPositiveButton(R.string.done, EnumChoiceClickListener(fragment, selected, this))
                            .setNeutralButton(R.string.cancel, null)
                            .show()
                    }
                }
            }
        }
    }
}
