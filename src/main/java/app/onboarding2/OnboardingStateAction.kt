/*
 * Runs one of three deferred actions chosen by kind: 0 builds the main onboarding state from the
 * date of birth flag, 1 shows a gender dialog from the settings screen, and any other value
 * returns a tier's icon. Branch 1 returns Unit whether or not a dialog appears.
 */
package app.onboarding2

import androidx.appcompat.app.AlertDialog
import app.goal.Gender2
import app.settings2.DisplayOptionSelectListener
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.onboarding.viewmodels.MainOnboardingViewModel
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import com.gartedor.loyalty.onboarding.domain.model.Tier
import kotlin.jvm.internal.Ref
import profile.ui.ProfileDialogClickListener

class OnboardingStateAction(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
                0 ->
                        (target as MainOnboardingViewModel).let {
                    val userDataRepository = it.userDataRepository
                    MainOnboardingState(
                            hasDateOfBirth = userDataRepository.hasDateOfBirth()
                    )
                            }

                1 ->
                        (target as SettingsFragmentNew).let {
                    val context = it.context
                    // Without an attached context, no dialog is shown.
                    if (context != null) {
                            // This order sets both the dialog rows and their indexes: Male 0,
                            // Female 1, prefer not to say 2.
                            val genderMap = arrayOf(
                                    Gender2.Male to R.string.male,
                                    Gender2.Female to R.string.female,
                                    Gender2.Unknown to R.string.prefer_not_to_say
                            )
                            // One IntRef cell goes to both the choice listener and the confirm
                            // listener, so both work with the same element.
                            val selectedIndex = Ref.IntRef()
                            // A stored Female gives 1; a gender that matches none of the pairs
                            // gives -1, and the dialog then checks no row.
                            val selectedIndex1 =
                                    genderMap.indexOfFirst { pair -> pair.first == it.viewModel.userDataRepository.getGender() }
                            selectedIndex.element = selectedIndex1
                            // Labels come from mapping the same genderMap, so dialog row i is pair
                            // i, and the confirm listener receives that map too; the cancel button
                            // has no listener.
                            AlertDialog.Builder(context).setTitle(R.string.incorrect_gender_body)
                    .setSingleChoiceItems(
                            genderMap.map { pair -> context.getString(pair.second) }.toTypedArray(),
                        selectedIndex.element,
                                    ProfileDialogClickListener(1, selectedIndex)
                            )
                            .setPositiveButton(
                                    R.string.confirm_update,
                                    DisplayOptionSelectListener(it, selectedIndex, genderMap)
                    )
                            .setNeutralButton(R.string.cancel, null).show()
                            }
                    Unit
                }

                else ->
                        (target as Tier).let {
                                    it.icon
                            }
            }
}
