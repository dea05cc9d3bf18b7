/*
 * Turns each ShowDobPicker event into a date picker preset to the event's date, and the picker
 * reports the chosen date to the fragment's dateSelectedCallback.
 */
package onboarding

import androidx.lifecycle.Observer
import app.ui.collapse.DatePickerHelper
import app.ui.collapse.DateSelectedCallback
import com.gartedor.fitness.ui.onboarding.viewmodels.DobEvent

class DobObserver(private val fragment: SelectDobFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dateOfBirth = when (val event = value as DobEvent) {
            is DobEvent.ShowDobPicker -> event.dateOfBirth
        }
        // No picker opens once the fragment's dateChanged flag is set.
        if (!fragment.dateChanged) DatePickerHelper.showDatePicker(
            fragment.requireContext(),
            dateOfBirth,
            fragment.dateSelectedCallback
        )
    }
}
