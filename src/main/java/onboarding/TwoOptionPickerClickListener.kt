/*
 * Handles clicks for two screens according to the action code. Code 0 asks the parent's
 * OnboardingActions to toggle the current screen. Any other code opens a single-choice dialog of
 * male and female on the settings screen, and nothing is shown without a context. Done passes the
 * selection and the option array to GenderClickListener, and Cancel only closes the dialog.
 */
package onboarding

import com.gartedor.fitness.R
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.goal.Gender
import app.injection.OnboardingActions
import app.settings2.GenderClickListener
import app.ui.callbacks.DayDialogClickListener
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

class TwoOptionPickerClickListener(
    private val target: BaseScreenFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as SelectDobFragment).apply {
                (parentFragment as? OnboardingActions)?.apply {
                    // Skipped when the parent fragment is not an OnboardingActions.
                    toggleCurrentScreen(true)
                }
            }

            else -> (target as SettingsFragment).let { fragment ->
                fragment.context?.let { context ->
                    arrayOf(Gender.Male to R.string.sex_male, Gender.Female to R.string.sex_female).run {
                        // Shared by the item listener and the Done listener so both work on one
                        // index.
                        val selected = Ref.IntRef()
                        // -1 when the stored gender matches none of the options
                        selected.element = indexOfFirst { it.first == fragment.viewModel.userSettingRepository.getUserGender() }
                        // A stored Female preselects index 1.
                        AlertDialog.Builder(context).setTitle(R.string.choose_sex).setSingleChoiceItems(
                            map { context.getString(it.second) }.toTypedArray(),
                            selected.element,
                            DayDialogClickListener(1, selected)
                        ).setPositiveButton(R.string.done, GenderClickListener(fragment, selected, this))
                            .setNeutralButton(R.string.cancel, null)
                            .show()
                    }
                }
            }
        }
    }
}
