/*
 * Runs one of two deferred actions chosen by kind: 0 reads the stored gender and wraps it in a
 * SetGender event, and any other value refreshes the settings screen's system banner. The target
 * is cast to the type its branch expects.
 */
package app.onboarding2

import app.goal.Gender2
import com.gartedor.fitness.ui.onboarding.viewmodels.GenderEvent
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectGenderViewModel
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import journey.JourneyItem

class OnboardingGenderAction(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
                0 ->
                        (target as SelectGenderViewModel).let {
                val gender = it.userDataRepository.getGender()
                // True only when the gender item is in the journey and the stored gender is not
                // Unknown, so a stored Unknown always gives false.
                val isGenderBottomSheetAddedToJourney = 
                                                                it.userSettingRepository.isAddedToJourney(
                                                                        JourneyItem.UserGender
                ) && gender != Gender2.Unknown
                GenderEvent.SetGender(
                                        gender = gender,
                        isGenderBottomSheetAdded = isGenderBottomSheetAddedToJourney
                )
                            }

                else ->
                        (target as SettingsFragmentNew).let {
                                    // The refresh gets true, and Unit is returned so both branches
                                    // produce a value.
                                    it.systemBannerController.refresh(true)
                                    Unit
                            }
            }
}
