/*
 * Holds the editable state of one custom plan: the working day list, a LiveData snapshot of it,
 * the loaded plan entity and the screen state. The days list is the working copy. Each change
 * publishes a copy to daysLiveData, and the toolbar title state is mapped from that. loadPlan
 * fills this state from the repository, and removeDay and renumberDays change it.
 * onSaveInstanceState and restoreState carry the days across recreation. save, saveNewPlan and
 * saveExistingPlan write a plan through sharePlan, and the repository is closed when the view
 * model is cleared.
 */
package com.gartedor.fitness.ui.custom.edit.plan

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.ui.custom.edit.EditPlanBaseViewModel
import com.gartedor.fitness.ui.custom.edit.EditScreen.ScreenState
import com.gartedor.fitness.ui.custom.edit.state.EditPlanState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.custom.generateUniquePlanName
import kotlinx.parcelize.Parcelize
import listeners.PlanSavedCallback
import app.customplan.CustomPlanEntity
import customplan.repository.PlanRepository
import customplan.repository.PlanRepository as PlanStore

class EditCustomPlanViewModel(
    private val analytics: EventTracker,
    repository: PlanRepository
) : EditPlanBaseViewModel() {

    /**
     * Public so the fragment's move listener can reorder a stored plan's days directly.
     */
    val repository: PlanStore = repository

    /**
     * Changes here are not seen by observers until a new copy is published to mutableDays.
     */
    val days = arrayListOf<MutableCustomDay>()

    private val mutableDays = MutableLiveData<List<MutableCustomDay>>()
    public val daysLiveData: LiveData<List<MutableCustomDay>> = mutableDays

    /** The toolbar title's state, from the number of days. */
    val titleLiveData: LiveData<EditPlanState> = daysLiveData.map {
        // Example: one day maps to WORKOUT and three days map to PLAN.
        when (it.size) {
            0 -> EditPlanState.EMPTY
            1 -> EditPlanState.WORKOUT
            else -> EditPlanState.PLAN
        }
    }


    /**
     * Null means no stored plan is known yet, so save creates a new plan.
     */
    val mutablePlanState = MutableLiveData<CustomPlanEntity?>()
    public val planState: LiveData<CustomPlanEntity?> = mutablePlanState

    val _mutableScreenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = _mutableScreenState

    /** The same state, as the plan editor's delete dialog sets it. */
    @JvmField val planStatus: MutableLiveData<ScreenState> = _mutableScreenState

    /**
     * Only the most recent removal is kept. Each removeDay overwrites it.
     */
    var lastRemovedDay: MutableCustomDay? = null
    @JvmField var cachedName: String? = null

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putParcelable(
            SAVE_LOADED_DAYS,
            SaveState(days)
        )
    }

    fun findDay(dayId: String): MutableCustomDay? =
        days.find { it.id == dayId }

    fun removeDay(dayId: String) {
        val index = days.indexOfFirst { it.id == dayId }
        // An unknown id changes nothing, including lastRemovedDay.
        if (index != -1) {
            lastRemovedDay = days[index]
            days.removeAt(index)
            // Keeps numbers running 1..n. Removing day 2 of 3 makes the old day 3 into day 2.
            renumberDays()
        }
    }

    fun restoreState(bundle: Bundle) {
        // The name is posted only when the bundle holds one.
        bundle.getString(NAME)?.let(nameInput::postValue)
        val savedState: SaveState? = bundle.getParcelable(SAVE_LOADED_DAYS)
        if (savedState != null) {
            days.clear()
            // A saved state with null days still clears the list and publishes it empty.
            savedState.loadedDays?.let(days::addAll)
            mutableDays.postValue(days.toList())
        }
    }

    suspend fun save(callback: (Boolean) -> Unit) {
        val plan = planState.value?.customPlan
        // A blank or whitespace-only name is replaced by a generated one, built on the Default
        // dispatcher.
        val name = nameInput.requireValue().takeIf { it.isNotBlank() } ?: withContext(Dispatchers.Default) { generateUniquePlanName() }

        // A loaded plan is changed in place: its days are replaced by the working list, it gets
        // the chosen name, and it is tracked as an edit. Otherwise a new plan is built and tracked
        // as onboarding.
        if (plan != null) {
            plan.days.clear()
            plan.days.addAll(days)
            plan.name = name
            analytics.trackCustomPlanEdit(name)

            repository.sharePlan(plan, callback)


        } else {
            val customPlan = MutableCustomPlan(name, days)
            analytics.trackOnboarding(name)
            repository.sharePlan(customPlan, callback)

        }
    }

    /**
     * Loads the saved plan [planId] with its days and name. A plan that no longer exists reports
     * Deleted. [editExisting] marks a reload of the plan already being edited: its days are kept.
     */
    suspend fun loadPlan(planId: String, editExisting: Boolean) {
        val plan = repository.getPlan(planId)
        // A missing plan only posts Deleted. The plan, days and name stay as they were.
        if (plan == null) {
            _mutableScreenState.postValue(ScreenState.Deleted)
            return
        }
        mutablePlanState.postValue(plan)
        // When editExisting is true, the working days and typed name are kept. Only the plan
        // entity and screen state are refreshed.
        if (!editExisting) {
            days.clear()
            plan.customPlan?.days?.let(days::addAll)
            mutableDays.postValue(days.toList())
            nameInput.postValue(plan.name)
        }
        // Posted after the plan, so Editing is delivered once the plan value has been queued.
        _mutableScreenState.postValue(ScreenState.Editing)
    }

    /**
     * Saves a plan made from the first day added to a new plan. A blank name gets a generated
     * unique one. Once saved, the stored plan becomes the plan being edited.
     */
    suspend fun saveNewPlan(plan: MutableCustomPlan) {
        // A blank name is replaced before tracking, so analytics and storage get the same name.
        if (plan.name.isBlank()) {
            plan.name = withContext(Dispatchers.Default) { generateUniquePlanName() }
        }
        analytics.trackOnboarding(plan.name)
        repository.sharePlan(plan) { saved ->
            if (saved) {
                // Only after a successful save is the stored plan re-read by id and set on the
                // main thread. On failure planState stays null.
                viewModelScope.launch { mutablePlanState.value = repository.getPlan(plan.id) }
            }
        }
    }

    public fun saveExistingPlan() {
        // With no loaded plan nothing is saved. Unlike save, the plan's name is left unchanged.
        val customPlan = planState.value?.customPlan ?: return
        customPlan.days.clear()
        customPlan.days.addAll(days)

        viewModelScope.launch {
            repository.sharePlan(customPlan, PlanSavedCallback(1, customPlan))
        }
    }


    fun renumberDays() {
        // Numbers are 1-based: index 0 becomes day 1.
        days.forEachIndexed { index, rDay ->
            rDay.dayNumber = index + 1
        }
        // setValue, unlike the postValue calls elsewhere, requires the main thread. Callers must
        // be on it.
        mutableDays.value = days.toList()
    }

    override fun onCleared() {
        super.onCleared()
        // The repository is released along with the view model. After clearing, nothing here
        // should use it.
        repository.close()
    }


    /**
     * The list is nullable, and restoreState treats null as no days.
     */
    @Parcelize
    data class SaveState(val loadedDays: ArrayList<MutableCustomDay>?) : Parcelable

}

/**
 * Bundle key under which onSaveInstanceState stores the days and restoreState reads them.
 */
private const val SAVE_LOADED_DAYS = "loadDays"
private const val NAME = "name"
