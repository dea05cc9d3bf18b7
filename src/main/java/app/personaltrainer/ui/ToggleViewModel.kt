/*
 * Holds a boolean flag, starting true, that toggleFlag flips, plus a LiveData stream of one-shot
 * progress events; each public property exposes the same object it wraps.
 */
package app.personaltrainer.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import formatting.Event
import formatting.ValueLiveData

abstract class ToggleViewModel : ViewModel() {
    private val booleanState = ValueLiveData(true)

    val readOnlyToggle: ValueLiveData<Boolean> = booleanState

    fun toggleFlag() {
        // A null value counts as not true, so toggling from null sets true.
        booleanState.value = booleanState.value != true
    }

    val progressEvents = MutableLiveData<Event<Long?>>()
    val progressEventsView: MutableLiveData<Event<Long?>> = progressEvents
}
