/*
 * Holds the custom day being edited and keeps the editor state in step with it. loadDay looks up a
 * saved day by id, moves the change listener onto it and sets the mode to Editing or Creating.
 * updateDay then publishes the day and its name, and sends an analytics event. The saved day's
 * uuid goes into the saved-state bundle, and onCleared detaches the listener.
 */
package app.customedit

import analytics.EventTracker
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.ui.custom.edit.CustomWorkoutEditBase
import com.gartedor.fitness.ui.custom.edit.CustomWorkoutEditBase.EditMode
import io.realm.Realm

class CustomWorkoutEditViewModel(
    private val fitnessRealm: Realm,
    val analytics: EventTracker
) : CustomWorkoutEditBase() {

    val realm: Realm get() = fitnessRealm

    val day = MutableLiveData<MutableCustomDay?>()
    var savedDay: SavedCustomDay? = null
    private val dayChangeListener: CustomDayChangeListener = CustomDayChangeListener(this)

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString(KEY_DAY_ID, savedDay?.uuid)
    }

    fun loadDay(dayId: String?) {
        // A null id keeps the previously loaded day
        if (dayId != null) {
            // Detaching before the reassignment keeps the listener off the day that is being
            // replaced.
            savedDay?.removeChangeListener(dayChangeListener)
            savedDay = SavedCustomDay.Query.day(dayId, fitnessRealm)
        }
        savedDay?.addChangeListener(dayChangeListener)
        // A found day means Editing; a null result, from an unknown id or no earlier day, means
        // Creating.
        mode.value = savedDay?.let { EditMode.Editing } ?: EditMode.Creating
        updateDay(savedDay?.actualDay)
    }

    override fun onCleared() {
        savedDay?.removeChangeListener(dayChangeListener)
        super.onCleared()
    }

    fun updateDay(day: MutableCustomDay?) {
        this.day.value = day
        dayName.postValue(day?.name.orEmpty())
        day?.let { analytics.trackCustomWorkoutEdit(it.name) }
    }

    companion object {
        private const val KEY_DAY_ID = "dayID"
    }
}
