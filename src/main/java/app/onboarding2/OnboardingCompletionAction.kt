/*
 * Runs one of two deferred actions chosen by kind: 0 builds a gender event for the gender
 * selection screen, and any other value clears focus and finishes the workout. Target and payload
 * are cast to the types the branch expects, so a mismatch throws ClassCastException.
 */
package app.onboarding2

import app.goal.Gender2
import app.workout.session2.CompleteMethod
import com.gartedor.fitness.ui.onboarding.viewmodels.GenderEvent
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectGenderViewModel
import com.gartedor.train.TrainFragment
import app.goal.Gender
import keys.UserSettingKey as JourneyItem
import androidx.compose.ui.focus.FocusManager as k_2

class OnboardingCompletionAction(private val kind: Int, private val payload: Any, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
                0 ->
                        (target as SelectGenderViewModel).let {
                // Next is enabled only when the user gender setting exists and this gender's value
                // differs from Gender.Unknown's value; with no setting the comparison is skipped.
                val gender = payload as Gender2
                val isGenderBottomSheetAddedToJourney = 
                                                                it.userSettingRepository.hasSetting(
                                                                        JourneyItem.UserGender
                ) && gender.value != Gender.Unknown.value
                GenderEvent.SetGender(
                                        gender = gender,
                        isNextButtonEnabled = isGenderBottomSheetAddedToJourney
                )
                            }

                else ->
                        (target as TrainFragment).let {
                                (payload as k_2).clearFocus(false)
                                // Focus is cleared without forcing before the finish call, and the
                                // branch yields Unit.
                                it.trainViewModel.onFinishWorkoutClicked(CompleteMethod.Cta)
                                Unit
                            }
            }
}
