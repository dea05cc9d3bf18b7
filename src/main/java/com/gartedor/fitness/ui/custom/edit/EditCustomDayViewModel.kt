/*
 * Holds the state of a screen that edits one custom workout day. applyDay takes a loaded day, or
 * null for a new one, and sets the Creating or Editing state. It then copies the exercises that
 * have steps into a shared list, publishes that list through LiveData and sets the name. Days come
 * from the day loader by id or from a saved plan. saveState and restoreState carry the name and
 * any pending exercise-picker request across a Bundle under matching keys.
 */
package com.gartedor.fitness.ui.custom.edit

import analytics.EventTracker as CoreAnalyticsService
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomExercise
import customday.CustomDayLoader
import app.customedit.ExercisesUseCase as CustomDayRepository
import analytics.EventTracker
import app.di.AppComponent
import customplan.repository.PlanRepository
import kotlinx.coroutines.flow.first
import viewmodel.PageViewModel

class EditCustomDayViewModel(
    val analytics: CoreAnalyticsService,
    val repository: CustomDayRepository,
    private val dayLoader: CustomDayLoader,
    val tracker: EventTracker,
    /** The saved plans, for editing a day of a plan. */
    private val planRepository: PlanRepository = AppComponent.savedCustomProgrammeRepository()
) : PageViewModel() {

    /** Whether leaving the editor may close it as it is, must ask first, or saves the day. */
    enum class DayState { Empty, Invalid, Valid }

    /**
     * Records which exercise and step a picker was opened for; either field may be null, and
     * Parcel's string methods carry nulls through.
     */
    data class ExercisePickerRequest(
        val exerciseId: String?,
        val stepId: String?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The two strings are written in this order and createFromParcel reads them back in the
         * same order, so the two must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(exerciseId)
            parcel.writeString(stepId)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<ExercisePickerRequest> {
                override fun createFromParcel(parcel: Parcel) = ExercisePickerRequest(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ExercisePickerRequest?> = arrayOfNulls(size)
            }
        }
    }

    class SaveState(val pickerRequest: ExercisePickerRequest?) : Parcelable {
        override fun describeContents() = 0

        /**
         * A 0 or 1 flag comes before the request so the reader knows whether request fields
         * follow; a null request writes only the 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (pickerRequest == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pickerRequest.writeToParcel(parcel, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SaveState) return false

            if (pickerRequest != other.pickerRequest) return false

            return true
        }

        override fun hashCode(): Int {
            return pickerRequest?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SaveState(outstandingPickerRequest=$pickerRequest)"
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<SaveState> {
                override fun createFromParcel(parcel: Parcel): SaveState {
                    var pickerRequest: ExercisePickerRequest? = null
                    // A nonzero flag means the two request strings follow in the parcel.
                    if (parcel.readInt() != 0) {
                        pickerRequest = ExercisePickerRequest.CREATOR.createFromParcel(parcel)
                    }

                    return SaveState(pickerRequest)
                }

                override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * After applyDay this holds the very ArrayList in selectedExercises, so in-place edits show in
     * its value, but observers hear of them only when a value is set again.
     */
    internal val _exercises = MutableLiveData<List<MutableCustomExercise>>()
    val exercises: LiveData<List<MutableCustomExercise>> = _exercises
    val selectedExercises = arrayListOf<MutableCustomExercise>()

    /** The day's exercises, edited in place; exercisesLiveData tells observers of a change. */
    val editableExercises: ArrayList<MutableCustomExercise>
        get() = selectedExercises
    val exercisesLiveData: MutableLiveData<List<MutableCustomExercise>>
        get() = _exercises
    /**
     * Null after applyDay means a new day is being created rather than an existing one edited.
     */
    var day: MutableCustomDay? = null
    var pendingPickerRequest: ExercisePickerRequest? = null

    fun applyDay(day: MutableCustomDay?) {
        this.day = day

        state.value = when (day) {
            null -> State.Creating
            else -> State.Editing
        }

        // Exercises without any items are left out
        selectedExercises.clear()
        // Clearing first keeps a second applyDay from duplicating entries; e.g. a day whose three
        // exercises include one with no steps leaves two here.
        day?.exercises?.forEach { customExercise ->
            if (customExercise.steps.isNotEmpty()) {
                selectedExercises.add(customExercise)
            }
        }

        // Sets the list itself, not a copy, which is why exercisesLiveData can re-emit it after
        // edits.
        _exercises.value = selectedExercises

        // Falls back to the default name when there is no day or the day has no name.
        name(
            day?.name ?: defaultName.get()
        )
    }

    suspend fun loadDay(id: String) {
        applyDay(dayLoader.loadDay(id))
    }

    fun getDayName() = currentName.get()

    /**
     * Replaces any earlier request; saveState keeps it so the picker's result can still be matched
     * after the screen is recreated.
     */
    fun setPendingPickerRequest(exerciseId: String?, step: String?) {
        pendingPickerRequest = ExercisePickerRequest(exerciseId, step)
    }

    fun saveState(data: Bundle) {
        // These keys must match the ones restoreState reads.
        data.putString("name", currentName.get())
        data.putParcelable(
            "editDayState", SaveState(
                pickerRequest = pendingPickerRequest
            )
        )
    }

    /** Reads back what [saveState] wrote: the name and the outstanding picker request. */
    fun restoreState(data: Bundle) {
        data.getString("name")?.let { name(it) }
        // A Bundle without the "editDayState" entry yields null here, which clears any pending
        // request rather than keeping it.
        @Suppress("DEPRECATION")
        pendingPickerRequest = data.getParcelable<SaveState>("editDayState")?.pickerRequest
    }

    /** Reads the saved day [id] without showing it, e.g. to name it in tracking. */
    suspend fun loadCustomDay(id: String) {
        // Unlike loadDay this skips applyDay, so the state, exercise list and name stay as they
        // were.
        day = dayLoader.loadDay(id)
    }

    /** Edits the day [dayId] of the saved plan [planId]; an unknown plan or day leaves the screen as it is. */
    suspend fun getDayFromPlan(planId: String, dayId: String) {
        // first() suspends until the plan flow emits once, takes that value and stops collecting.
        val plan = planRepository.observePlan(planId).first()
        plan?.customPlan?.days?.find { it.id == dayId }?.let { applyDay(it) }
    }
}
