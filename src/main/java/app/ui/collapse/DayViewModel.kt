/*
 * Exposes a Realm day object as LiveData and keeps it current. A change listener attached at
 * construction republishes the object on every change, and publishes null once the object is no
 * longer valid, for example after deletion. onCleared detaches that listener, but only while the
 * Realm is still open.
 */
package app.ui.collapse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gartedor.fitness.common.db.model.SavedCustomDay
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmObject

/**
 * View model which provides the day shown to the user and clears it once the
 * day is no longer valid.
 */
open class DayViewModel<T : RealmObject>(day: SavedCustomDay?, private val fitnessRealm: Realm) : ViewModel() {

    private val mutableDay = MutableLiveData<T?>()
    val day: LiveData<T?> = mutableDay

    private val observedDay: SavedCustomDay? = day
    /**
     * Assigned in init before it is registered, so onCleared can always read it.
     */
    private lateinit var dayListener: RealmChangeListener<T>

    init {
        // The cast is unchecked because of generic erasure, so it cannot fail here even if the day
        // is not really a T.
        @Suppress("UNCHECKED_CAST")
        mutableDay.value = day as T?
        dayListener = RealmChangeListener<T> {
            if (!it.isValid) {
                mutableDay.value = null
            } else {
                mutableDay.value = it
            }
        }
        day?.addChangeListener(dayListener)
    }

    override fun onCleared() {
        if (!fitnessRealm.isClosed) {
            observedDay?.removeChangeListener(dayListener)
        }
        super.onCleared()
    }
}
