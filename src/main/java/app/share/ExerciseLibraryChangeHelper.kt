package app.share

import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomExerciseStep
import com.gartedor.fitness.common.model.SimpleExercise
import com.gartedor.fitness.common.model.WorkoutDay
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import io.realm.Case
import io.realm.Realm
import org.bson.types.ObjectId

/**
 * Subclasses supply the days to check and the transaction that saves them. This class only appends
 * to the four step lists and never clears them.
 */
abstract class ExerciseLibraryChangeHelper(val realm: Realm) {

    abstract val workoutDays: List<WorkoutDay>

    abstract fun createTransaction(): Realm.Transaction

    /**
     * New exercises are things we didn't recognise, and can be added directly to the saved exercises.
     */
    internal val newSteps: MutableList<MutableCustomExerciseStep> = mutableListOf()

    /** Conflict exercises are things with a clashing name or type */
    internal val conflictSteps: MutableList<MutableCustomExerciseStep> = mutableListOf()

    /** Existing exercises match a saved exercise by ID, name and type */
    internal val existingSteps: MutableList<MutableCustomExerciseStep> = mutableListOf()

    /** Deleted exercises match a saved exercise by ID, name and type that was marked as deleted */
    internal val deletedSteps: MutableList<MutableCustomExerciseStep> = mutableListOf()

    /**
     * Names come back in the order the conflicts were found.
     */
    fun getConflictNames(): ArrayList<String> = conflictSteps.mapTo(ArrayList()) { it.name }

    /** The conflicting steps found so far. */
    val conflicts: List<MutableCustomExerciseStep> get() = conflictSteps

    /**
     * Creates a saved exercise for each of the new steps.
     */
    fun saveNewExercises(realm: Realm) {
        // createObject writes, so this must run inside a write transaction. The new exercise's
        // uuid is taken from exerciseId.
        newSteps.forEach { step ->
            val exercise = realm.createObject(CustomExercise::class.java, ObjectId())
            exercise.uuid = step.exerciseId
            exercise.name = step.name
            exercise.setBodyAreas(emptyList())
            exercise.type = step.type
            exercise.internalGarneBex = step.topLift?.dbName
        }
    }

    /**
     * Replaces each conflicting step in the day with a saved exercise of the same name and type,
     * a new exercise is created with the new info if there is none.
     */
    internal fun replaceStepsInDay(day: MutableCustomDay, realm: Realm) {
        conflictSteps.forEach { step ->
            val exerciseId = step.exerciseId
            val name = step.name
            // Maps the enum to the stored form that the query below compares against internalType.
            val type = when (step.type) {
                ExerciseType.Reps -> "reps"
                ExerciseType.Time -> "time"
                ExerciseType.Weight -> "weight"
            }
            // The step's own ID is excluded so the clashing record is never reused. The name
            // matches ignoring case, while the type must match exactly.
            val queryExercise = realm.where(CustomExercise::class.java)
                .notEqualTo("uuid", exerciseId)
                .equalTo("name", name, Case.INSENSITIVE)
                .equalTo("internalType", type)
                .equalTo("isDeleted", false)
                .findFirst()

            // Create new exercise
            val newExercise = queryExercise ?: CustomExercise.create(
                step.name,
                emptyList(),
                step.type,
                realm,
            )
            // Whether found or created, the chosen exercise ends up not deleted.
            newExercise.isDeleted = false
            // One step instance is shared by every position it replaces.
            val modifiedStep = MutableCustomExerciseStep.newInstance(SimpleExercise(newExercise))

            day.exercises.forEach { exercise ->
                val indices = exercise.steps.withIndex()
                    .filter { it.value.exerciseId == step.exerciseId }
                    .map { it.index }

                // Replace by index, inserting the new exercise where the conflict exercise was
                indices.forEach { index ->
                    exercise.steps.removeAt(index)
                    // Removing and inserting at the same index keeps the size and order, so the
                    // other collected indices stay valid.
                    exercise.steps.add(index, modifiedStep)
                }
            }
        }
    }

    /**
     * Marks the saved exercises of the deleted steps as "not deleted" again.
     */
    internal fun restoreDeletedExercises(realm: Realm) {
        deletedSteps.forEach { step ->
            val exerciseId = step.exerciseId
            val localVersion = realm.where(CustomExercise::class.java)
                .equalTo("uuid", exerciseId)
                .findFirst()

            // IDs with no saved exercise are skipped.
            if (localVersion != null) {
                localVersion.isDeleted = false
            }
        }
    }

    companion object {
        /**
         * Find out if a string (plan name) will conflict with something we already have.
         */
        fun isNameAvailable(name: String?, fitnessRealm: Realm): Boolean {
            // Plan names match exactly and with case, unlike the exercise checks. A null name
            // counts as available.
            if (name != null) {
                val freeToUse = fitnessRealm.where(SavedCustomProgramme::class.java)
                    .equalTo("name", name)
                    .findFirst() == null
                return freeToUse
            }
            return true
        }
    }
}
