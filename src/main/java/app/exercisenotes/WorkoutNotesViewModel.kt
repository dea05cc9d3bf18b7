/*
 * Backs the notes screen for one workout session id. Init starts collecting the session's exercise
 * notes from the store and indexes the session's exercises by step id. Each emission updates the
 * step notes, whether any notes exist and which exercises still lack one, then asks for a reload
 * of earlier notes for those exercises. Write actions run on viewModelScope. When the view model
 * is cleared, the session's notes are deleted and both stores are closed.
 */
package app.exercisenotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.velretia.WorkoutNoteStore
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm
import java.util.Date
import analytics.EventTracker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.exercisenote.ExerciseNoteStore

class WorkoutNotesViewModel(
    val fitnessRealm: Realm,
    val sessionId: String,
    val analytics: EventTracker,
    val exerciseNoteRepository: ExerciseNoteStore,
    val workoutNotesRepository: WorkoutNoteStore,
) : ViewModel() {

    /**
     * May be null; createNote, the init index and the collector all check for null before using
     * it.
     */
    val workoutSession = WorkoutSession.Query.workoutSession(sessionId, fitnessRealm)

    private val hasNotesState: MutableLiveData<Boolean?> = MutableLiveData()
    val hasNotes: LiveData<Boolean?> = hasNotesState

    private val unnotedExercisesState: MutableLiveData<List<RecordedExercise>> = MutableLiveData()
    val unnotedExercises: LiveData<List<RecordedExercise>> = unnotedExercisesState

    private val previousNotesState: MutableLiveData<List<SimpleExerciseNote>> = MutableLiveData()
    val previousNotes: LiveData<List<SimpleExerciseNote>> = previousNotesState
    val noteIndex = ExerciseInfoIndex()

    private val stepNotesState = MutableLiveData<List<ExerciseNoteModel>?>()
    val stepNotes: LiveData<List<ExerciseNoteModel>?> = stepNotesState

    val workoutNotesLiveData: LiveData<String> =
        workoutNotesRepository.observeNote(sessionId).asLiveData()

    /**
     * While false, reloadPreviousExerciseNotes returns at once without posting anything.
     */
    var notesLoaded = false
    var selectedNote: ExerciseNoteModel? = null
    var hasPendingDelete = false

    init {
        viewModelScope.launch {
            // Store records are converted to ExerciseNoteModel, and each list is handed to
            // ExerciseNotesCollector, which updates the LiveData fields.
            exerciseNoteRepository.observeNotes(sessionId).map {
                it.map { ExerciseNoteModel(it.id, it.stepId, it.exerciseId, it.notes) }
            }.collect(ExerciseNotesCollector())
        }
        // Keyed by stepId, so a later exercise with the same stepId replaces the earlier entry.
        workoutSession?.allExercises()?.forEach {
            noteIndex.infoByStepId[it.stepId] = ExerciseInfoIndex.ExerciseInfo(
                it.name,
                it.groupType,
                it.stepId,
                it.exerciseId
            )
        }
    }

    fun reloadPreviousExerciseNotes() {
        if (!notesLoaded) return
        // The ids and the Realm configuration are read before the launch, and the coroutine opens
        // its own Realm instance from that configuration, closing it after posting.
        val exerciseIds = workoutSession?.allExercises()?.map { it.exerciseId }
        val config = fitnessRealm.configuration
        viewModelScope.launch {
            val realm = Realm.getInstance(config)
            val output = arrayListOf<SimpleExerciseNote>()
            // distinct means an exercise used in several steps is looked up only once; a null
            // session yields an empty list, so an empty result is posted.
            for (exerciseId in exerciseIds?.distinct().orEmpty()) {
                val note = exerciseNoteRepository.getNote(exerciseId, sessionId)
                if (note != null) {
                    val noteSession =
                        WorkoutSession.Query.workoutSession(note.sessionId, realm)
                    // The label depends on the session type: Athlete or CustomPlan give "plan |
                    // day", the other types give the day name alone, and a missing session gives
                    // an empty string.
                    val noteData = when (noteSession?.workoutType) {
                        WorkoutSessionType.Athlete, WorkoutSessionType.CustomPlan -> "${noteSession.planName} | ${noteSession.dayName}"
                        WorkoutSessionType.EvroTix -> noteSession.dayName
                        WorkoutSessionType.DrataVio, WorkoutSessionType.Community -> noteSession.dayName
                        null -> ""
                    }
                    output.add(
                        SimpleExerciseNote(
                            note.notes,
                            note.stepId,
                            note.exerciseId,
                            noteData,
                            note.savedDate
                        )
                    )
                }
            }
            // Results are sorted ascending by saved date, so the oldest note comes first.
            if (output.size > 1) {
                output.sortWith(NoteDateComparator())
            }
            previousNotesState.postValue(output)
            realm.close()
        }
    }

    /** Adds an empty note for the exercise's step; does nothing without a session. */
    fun createNote(exercise: RecordedExercise) {
        val session = workoutSession ?: return
        viewModelScope.launch { CreateNoteCoroutine(this@WorkoutNotesViewModel, exercise, session).execute() }
    }

    fun updateNotes(note: String, exerciseId: String) {
        // The note is written under this view model's session id and the given exercise id.
        viewModelScope.launch { exerciseNoteRepository.updateNote(sessionId, exerciseId, note) }
    }

    suspend fun setNote(workoutId: String, exerciseId: String, note: String) {
        workoutNotesRepository.updateNote(sessionId, workoutId, exerciseId, note)
    }

    suspend fun deleteUpdate(note: ExerciseNoteModel) = DeleteExerciseNoteCoroutine(this, note).execute()

    suspend fun restoreAfterDelete(note: ExerciseNoteModel) {
        exerciseNoteRepository.hasNote(note.id)
    }

    override fun onCleared() {
        // Removes this session's exercise notes, then closes both stores before the base class
        // clears.
        exerciseNoteRepository.deleteSessionNotes(sessionId)
        exerciseNoteRepository.close()
        workoutNotesRepository.close()
        super.onCleared()
    }

    inner class ExerciseNotesCollector : FlowCollector<List<ExerciseNoteModel>?> {
        override suspend fun emit(value: List<ExerciseNoteModel>?) {
            // Assigned directly, which needs the main thread; the other fields are set through
            // postValue.
            stepNotesState.value = value
            // isValid skips a session object that is no longer valid to read.
            val session = workoutSession?.takeIf { it.isValid }
            if (session != null) {
                val exercises = session.allExercises()
                val stepIds = value?.map { it.stepId } ?: emptyList()
                // Posts null when the emitted list is null and false when it is empty.
                hasNotesState.postValue(value?.isNotEmpty())
                // For example, with steps A, B and C and notes only on B, the exercises for A and
                // C are posted.
                unnotedExercisesState.postValue(exercises.filter { !stepIds.contains(it.stepId) })
                reloadPreviousExerciseNotes()
            } else {
                hasNotesState.postValue(false)
            }
        }
    }

    /**
     * A display row for an earlier note; plan holds the session label, and NoteDateComparator
     * sorts rows by date.
     */
    data class SimpleExerciseNote(
        val text: String,
        val stepId: String,
        val exerciseId: String,
        val plan: String,
        val date: Date,
    )

}
