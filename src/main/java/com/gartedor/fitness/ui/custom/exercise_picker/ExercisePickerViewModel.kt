/*
 * Backs the exercise picker with three lists: every exercise, the recently used ones, and the
 * user's current selection. reloadExercises loads the custom exercises, and publishExercises
 * merges them with predefinedExercises and posts the result to combinedExercises. The two
 * mediators combinedExercisesLive and searchResults re-filter their source list whenever that list
 * or searchQuery changes. The selection lives in selectedUuids and is republished to
 * selectedUuidsLive after each change. The repositories are closed in onCleared.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import analytics.EventTracker as Analytics
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.PredefinedExercise
import com.gartedor.fitness.common.model.CustomExerciseSummary
import app.exercisepicker.RecentExercises as RecentlyUsedExercises
import app.exercisepicker.LoadPredefinedExercisesJob
import app.exercisepicker.toSimpleExercises
import exercise.ExerciseModel
import formatting.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.library.LibraryExercisesDataRepository
import app.library.LibraryExercisesDataRepository as LibraryExercisesDataRepositoryImpl
import app.remotedb.CustomPlanUpdater as PlanUpdater
import recentlyused.RecentlyUsedExerciseStore as RecentlyUsedExerciseRepository
import recentlyused.RealmRecentlyUsedExerciseStore as RecentlyUsedExerciseRepositoryImpl
import app.synonia.CustomExerciseRepository
import app.synonia.CustomExerciseRepositoryImpl
import user.UserDataRepository
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

class ExercisePickerViewModel @Inject constructor(
    recentlyUsedExerciseRepository: RecentlyUsedExerciseRepositoryImpl,
    userDataRepository: UserDataRepository,
    private val analytics: Analytics,
    val planUpdater: PlanUpdater,
    customExerciseRepository: CustomExerciseRepositoryImpl,
    libraryExercisesDataRepository: LibraryExercisesDataRepositoryImpl
) : ViewModel() {
    val recentlyUsedRepository: RecentlyUsedExerciseRepository = recentlyUsedExerciseRepository
    val userDataRepository = userDataRepository
    val customExerciseRepository: CustomExerciseRepository = customExerciseRepository
    val libraryExercisesRepository: LibraryExercisesDataRepository = libraryExercisesDataRepository
    /**
     * publishExercises reads this list, so a change to it only reaches combinedExercises on the
     * next publishExercises call.
     */
    val predefinedExercises = ArrayList<PredefinedExercise>()

    val searchQuery = MutableLiveData<String?>()
    private val combinedExercises =
        MutableLiveData<List<CustomExerciseSummary>>()
    val combinedExercisesLive = MediatorLiveData<List<CustomExerciseSummary>>()

    /**
     * Kept in pick order, so index 0 is the oldest pick and the first one trimmed when
     * maxSelections is exceeded.
     */
    val selectedUuids = ArrayList<String>()
    val selectedUuidsLive = MutableLiveData<List<String>>()
    val selectedUuidsView = selectedUuidsLive
    var filterBodyArea: BodyArea? = null
    var isReady = false

    private val recentlyUsedSource =
        RecentlyUsedExercises(
            recentlyUsedExerciseRepository
        )
    val searchResults = MediatorLiveData<List<CustomExerciseSummary>>()
    /**
     * A value of 0 or less means there is no limit on selections.
     */
    var maxSelections = 0
    var mode = ExercisePickerActivity.Mode.Normal

    /** The footer the picker fragment shows for [mode]. */
    val pickerMode: ExercisePickerMode
        get() = when (mode) {
            ExercisePickerActivity.Mode.Normal -> ExercisePickerMode.ADD_TO_SESSION
            ExercisePickerActivity.Mode.Replace -> ExercisePickerMode.REPLACE_EXERCISE
            // All three set-building modes share the builder footer.
            ExercisePickerActivity.Mode.CreateSuperset,
            ExercisePickerActivity.Mode.CreateGiantset,
            ExercisePickerActivity.Mode.CreateCircuit -> ExercisePickerMode.PICK_EXERCISES_FOR_BUILDER
            ExercisePickerActivity.Mode.AddToCircuit -> ExercisePickerMode.EDIT_WORKOUT_ADD
            ExercisePickerActivity.Mode.CreateWorkout -> ExercisePickerMode.ADD_TO_WORKOUT
        }

    val searchQueryEvents = MutableLiveData<Event<String>>()
    val searchQueryEventsView = searchQueryEvents

    var customExercises: List<CustomExerciseSummary> = ArrayList()

    init {

        if (!isReady) {
            // Gives observers the empty selection list from the start.
            selectedUuidsView.value = selectedUuids
        }
        // This runs on the IO dispatcher, concurrently with reloadExercises, so which of them
        // finishes first is not fixed.
        viewModelScope.launch(Dispatchers.IO) {
            LoadPredefinedExercisesJob(this@ExercisePickerViewModel)()
        }
        reloadExercises()
        viewModelScope.launch {
            recentlyUsedSource.reload()
        }
        // The true flag lets searches over the full list report empty results to analytics. The
        // recents in searchResults pass false.
        combinedExercisesLive.addSource(combinedExercises) { list ->
            filterExercises(list, searchQuery.value, combinedExercisesLive, true)
        }

        combinedExercisesLive.addSource(searchQuery) { term ->
            filterExercises(combinedExercises.value, term, combinedExercisesLive, true)
        }

        searchResults.addSource(recentlyUsedSource.recentExercises) { recentlyUsed ->
            filterExercises(recentlyUsed.toSimpleExercises(), searchQuery.value, searchResults, false)
        }
        searchResults.addSource(searchQuery) { term ->
            filterExercises(recentlyUsedSource.recentExercises.value?.toSimpleExercises(), term, searchResults, false)
        }
    }

    /**
     * The Job is returned so a caller can wait until the custom exercises have been loaded and
     * posted.
     */
    fun reloadExercises(): Job = viewModelScope.launch {
        customExercises = customExerciseRepository.getAll()
        publishExercises()
    }

    /**
     * Results follow selection order. A uuid missing from combinedExercises is skipped, which can
     * happen because postValue lags behind publishExercises.
     */
    fun getSelectedExercises(): ArrayList<CustomExerciseSummary> {
        val selected = combinedExercises.value
        val list = ArrayList<CustomExerciseSummary>()
        selectedUuids.forEach { uuid ->
            val summary = selected?.firstOrNull { it.uuid == uuid }
            if (summary != null) {
                list.add(summary)
            }
        }
        return list
    }

    fun filterExercises(
        input: List<CustomExerciseSummary>?,
        searchTerm: String?,
        output: MediatorLiveData<List<CustomExerciseSummary>>,
        tracksExercisesSearchEvent: Boolean
    ) {
        var filtered: List<CustomExerciseSummary>
        // A null or blank term becomes "", and the input is then posted unfiltered.
        val q = searchTerm?.trim()?.lowercase(Locale.getDefault()) ?: ""
        // With a null input nothing is posted, so output keeps its previous list.
        if (input == null) return
        if (q.isNotEmpty()) {
            // The \b before the quoted query means it must start at a word start. For example,
            // "press" matches "Bench Press" but not "Compress". Quoting makes characters such as
            // "+" match literally.
            val pattern = Pattern.compile("(?i)\\b(" + Pattern.quote(q) + ").*\\b")
            filtered = input.filter {
                // A body-area match is enough; only otherwise is the name tested. A null bodyAreas
                // counts as no match.
                if (it.bodyAreas?.any { ba -> pattern.matcher(ba.displayString).find() } == true) {
                    return@filter true
                }
                return@filter pattern.matcher(it.name).find()
            }
            if (filtered.isEmpty() && tracksExercisesSearchEvent) {
                analytics.trackTabSwitch(q)
            }
        } else {
            filtered = input
        }
        // postValue delivers later on the main thread, and if several posts arrive first only the
        // last one is seen.
        output.postValue(filtered)
    }

    fun publishExercises() {
        val list = ArrayList<CustomExerciseSummary>()
        list.addAll(predefinedExercises)
        list.addAll(customExercises)
        // This uses natural String ordering, so uppercase names sort before lowercase ones.
        list.sortBy { it.name }
        combinedExercises.postValue(list)
    }

    /**
     * A linear scan of the selection list.
     */
    fun isSelected(uuid: String): Boolean = selectedUuids.contains(uuid)

    /** Clears the search and every selection. */
    fun resetSelection() {
        // Setting the value directly needs the main thread. Both mediators re-filter with null and
        // show their full lists.
        searchQuery.value = null
        selectedUuids.clear()
        selectedUuidsLive.postValue(selectedUuids)
    }

    /**
     * remove returns true when the id was already selected, and that toggles it off. Only new
     * picks found in combinedExercises are reported to analytics.
     */
    fun toggleSelection(id: String): Boolean {
        // Is this exercise already in our collection?
        val existing = selectedUuids.remove(id)
        if (!existing) {
            selectedUuids.add(id)
            val selectedExercise = combinedExercises.value?.find { it.uuid == id }
            if (selectedExercise != null) {
                analytics.trackTags(
                    selectedExercise.name,
                    selectedExercise.bodyAreas?.map { bodyArea -> bodyArea.displayString
                        } ?: emptyList()
                )
            }
        }
        // Trimming drops the oldest picks first. For example, with a maximum of 2 and [a, b]
        // selected, toggling c gives [a, b, c] and then [b, c], and the call returns true.
        if (maxSelections > 0) {
            while (selectedUuids.size > maxSelections) {
                selectedUuids.removeAt(0)
            }
        }
        selectedUuidsLive.postValue(selectedUuids)
        // Returns true when id is now selected.
        return !existing
    }

    /** Stores the exercises the user picked as recently used. */
    suspend fun addExercises(exercises: ArrayList<ExerciseModel>) = recentlyUsedRepository.updateExercises(exercises)

    override fun onCleared() {
        // The repositories are closed before super.onCleared, while the view model is being torn
        // down.
        customExerciseRepository.close()
        recentlyUsedRepository.close()
        super.onCleared()
    }
}
