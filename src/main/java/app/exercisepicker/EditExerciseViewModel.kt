package app.exercisepicker

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.R
import kotlinx.coroutines.launch
import app.exercise3.ExerciseSummary
import app.remotedb.CustomPlanUpdater
import app.synonia.CustomExerciseRepository
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import analytics.EventTracker

class EditExerciseViewModel(
    val analytics: EventTracker,
    val customExerciseRepository: CustomExerciseRepository,
    val updater: CustomPlanUpdater,
) : ViewModel() {
    val canSaveLiveDataMutable = MutableLiveData<Boolean>()
    val canSave: LiveData<Boolean> = canSaveLiveDataMutable

    val exerciseResultMutable = MutableLiveData<ExerciseSummary?>()
    val exerciseResult: LiveData<ExerciseSummary?> = exerciseResultMutable

    val bodyAreasMutable: MutableLiveData<List<BodyArea>> = MutableLiveData()

    val bodyAreas: LiveData<List<BodyArea>> = bodyAreasMutable

    var exerciseName: String? = null
    var exerciseDescription: String = ""
    @JvmField
    var exerciseType: ExerciseType = ExerciseType.Weight

    /** True once a save has finished with a saved exercise. */
    val saveState = MutableLiveData<Boolean>()

    /** Messages for the user, e.g. why the exercise can't be saved. */
    val errors = MutableLiveData<String>()

    /** The selected body areas, as the editor's muscle group list shows them. */
    val muscleGroups: LiveData<List<BodyArea>> get() = bodyAreas

    /** The name typed in the editor; it is what save stores. */
    var name: String
        get() = exerciseDescription
        set(value) {
            exerciseDescription = value
            updateCanSave()
        }

    var customExerciseType: ExerciseType
        get() = exerciseType
        set(value) {
            exerciseType = value
        }

    /** Name, type and areas as last loaded (or empty for a new exercise), for hasChanges. */
    private var savedValues: Triple<String, ExerciseType, List<BodyArea>> = Triple("", ExerciseType.Weight, emptyList())

    init {
        // Publishes false at once, since the description starts empty and no body areas are set.
        updateCanSave()
    }

    fun selectedBodyAreas(): List<BodyArea> {
        return bodyAreasMutable.value ?: emptyList()
    }

    /**
     * Saving needs a non-blank description and at least one body area; the name is not checked.
     */
    fun canSaveExercise(): Boolean {
        return exerciseDescription.isNotBlank() && selectedBodyAreas().isNotEmpty()
    }

    /**
     * Returns the saved exercise's id, or null when saving is not allowed or creation yields
     * nothing. A loaded exercise is updated under its existing id; otherwise a new one is
     * created and its tags are tracked.
     */
    suspend fun save(): String? {
        return if (canSaveExercise()) {
            val exercise = exerciseResultMutable.value
            if (exercise != null) {
                val exercise = exerciseResultMutable.value ?: return null
                customExerciseRepository.updateExercise(exercise.id, exerciseDescription, selectedBodyAreas(), exerciseType)
                exercise.id
            } else {
                val createdExercise = customExerciseRepository.saveExercise(exerciseDescription, selectedBodyAreas(), exerciseType)

                val areas = selectedBodyAreas()
                analytics.trackTags(exerciseDescription, areas.map { it.displayString })
                Log.d("CUSTOM", "Created new exercise: " + createdExercise?.name)
                createdExercise?.id
            }
        } else {
            null
        }
    }

    /** Loads the saved exercise [exerciseId] into the editor. */
    fun startEdit(exerciseId: String) {
        viewModelScope.launch {
            loadExercise(exerciseId)
            savedValues = Triple(exerciseDescription, exerciseType, selectedBodyAreas())
        }
    }

    fun hasChanges(): Boolean =
        Triple(exerciseDescription, exerciseType, selectedBodyAreas()) != savedValues

    fun removeOption(area: BodyArea) {
        bodyAreasMutable.value = selectedBodyAreas() - area
        updateCanSave()
    }

    /** Saves the exercise; saveState reports success, errors why it could not be saved. */
    fun submit(context: Context) {
        if (!canSaveExercise()) {
            errors.value = context.getString(R.string.custom_exercise_cannot_save)
            return
        }
        viewModelScope.launch {
            val savedName = save()
            if (savedName != null) {
                savedValues = Triple(exerciseDescription, exerciseType, selectedBodyAreas())
            }
            saveState.value = savedName != null
        }
    }

    fun updateCanSave() {
        val canSave = canSaveExercise()
        // postValue allows calls off the main thread; observers receive the value on a later
        // main-thread pass.
        canSaveLiveDataMutable.postValue(canSave)
    }

    /**
     * Both repositories are closed here, so neither may be used after the view model is cleared.
     */
    override fun onCleared() {
        customExerciseRepository.close()
        updater.repository.close()
        super.onCleared()
    }
}
