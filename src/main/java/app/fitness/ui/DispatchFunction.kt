/*
 * Runs one of two actions chosen by kind. Kind 0 tracks a back action from the rest day's plan
 * preview, then navigates up. Any other kind passes the value's annotated text to an InputField.
 */
package app.fitness.ui

import app.media.TrackingWorkoutCallback
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.athlete.rest.RestDayFragment
import tracking2.InputField

/**
 * target and value must match the types each kind casts to, or the call throws.
 */
class DispatchFunction(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RestDayFragment
                val viewModel = fragment.viewModel
                viewModel.tracker.trackBack("planPreview", viewModel.restDayId)
                fragment.findNavController().navigateUp()
            }
            else -> {
                (target as InputField).onTextChanged((value as TrackingWorkoutCallback).annotatedText.text)
            }
        }
    }
}
