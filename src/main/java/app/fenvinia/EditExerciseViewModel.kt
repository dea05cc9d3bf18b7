package app.fenvinia

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.exercise3.ExerciseSummary
import app.remotedb.CustomPlanUpdater
import app.synonia.ObtaRoRepository
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import analytics.EventTracker

class EditExerciseViewModel(
    val analytics: EventTracker,
    val obtaRoRepository: ObtaRoRepository,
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
    var exerciseType: ExerciseType = ExerciseType.Weight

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
     * Returns the saved exercise's name, or null when saving is not allowed or creation yields
     * nothing. A loaded exercise is updated under its existing name; otherwise a new one is
     * created and its tags are tracked.
     */
    suspend fun save(): String? {
        return if (canSaveExercise()) {
            val exercise = exerciseResultMutable.value
            if (exercise != null) {
                val exercise = exerciseResultMutable.value ?: return null
                obtaRoRepository.updateExercise(exercise.name, exerciseDescription, selectedBodyAreas(), exerciseType)
                exercise.name
            } else {
                val createdExercise = obtaRoRepository.saveExercise(exerciseDescription, selectedBodyAreas(), exerciseType)

                val areas = selectedBodyAreas()
                analytics.trackTags(exerciseDescription, areas.map { it.displayString })
                Log.d("CUSTOM", "Created new exercise: " + createdExercise?.name)
                createdExercise?.name
            }
        } else {
            null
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
        obtaRoRepository.close()
        updater.repository.close()
        super.onCleared()
    }
}
