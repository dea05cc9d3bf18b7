package app.events3

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model with one view state (kept, re-delivered to new observers) and one stream of one-off
 * view events (each delivered once, see [ViewEventsLiveData]).
 */
abstract class BaseViewModel<S, E>(initialState: S) : ViewModel() {
    private val mutableViewState = MutableLiveData(initialState)
    val viewState: LiveData<S> = mutableViewState

    private val mutableViewEvents = ViewEventsLiveData<E>()
    val viewEvents: LiveData<E> = mutableViewEvents

    val currentViewState: S?
        get() = mutableViewState.value

    /** Sets the view state; from a background thread it is posted to the main thread. */
    fun setState(state: S) {
        if (Looper.myLooper() == Looper.getMainLooper()) mutableViewState.value = state
        else mutableViewState.postValue(state)
    }

    /** Sends a one-off view event; from a background thread it is posted to the main thread. */
    fun emitEvent(event: E) {
        if (Looper.myLooper() == Looper.getMainLooper()) mutableViewEvents.value = event
        else mutableViewEvents.postValue(event)
    }
}
