/*
 * Builds a complete workout session inside one Realm write, as a function value handed to a
 * transaction runner. The session record comes first. Then each recorded exercise gets its sets,
 * and each of that exercise's supersets becomes its own recorded exercise, linked back through
 * addSuperset. Because the function returns Unit, the finished session is converted to a data
 * model and passed out through the shared reference, which the caller reads after the write
 * completes.
 */
package app.workoutsession2

import app.workoutsession.RecordedExerciseDataModel
import app.workoutsession.WorkoutSessionDataModel
import app.workoutsession.toWorkoutSessionDataModel
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.model.WorkoutInputType
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.Realm
import java.util.Date
import kotlin.jvm.internal.Ref

class CreateSessionTransaction(
    private val sessionId: String,
    private val creatorPlanId: String,
    private val title: String?,
    private val subtitle: String?,
    private val index: Int,
    private val type: WorkoutSessionType,
    private val date: Date,
    private val duration: Long,
    private val queries: RealmWorkoutSessionQueries,
    private val exercises: List<RecordedExerciseDataModel>,
    private val result: Ref.ObjectRef<WorkoutSessionDataModel?>,
) : (Realm) -> Unit {
    override fun invoke(databaseInstance: Realm) {

        val workoutSession = WorkoutSession.create(
            dayId = sessionId,
            planId = creatorPlanId,
            dayName = title.orEmpty(),
            planName = subtitle,
            dayNumber = index,
            workoutType = type,
            inProgress = false,
            realm = databaseInstance
        )
        workoutSession.date = date
        // Stored as a Double, so a duration of 90 becomes 90.0.
        workoutSession.duration = duration.toDouble()

        exercises.forEach { exercise ->
            val sets = exercise.sets

            val recordedExercise = RecordedExercise.create(
                stepId = exercise.stepId,
                exerciseId = exercise.exerciseId,
                name = exercise.name,
                numberOfSet = sets.size,
                isSingleExercise = exercise.isSingleExercise,
                workout = workoutSession,
                workoutSectionType = exercise.workoutSectionType,
                realm = databaseInstance
            )

            recordedExercise.isComplete = exercise.isComplete
            // numberOfSet above counts the results passed in, while this call passes the count the
            // exercise requires, which the model can give a different value.
            recordedExercise.setNumberOfSets(exercise.requiredNumberOfSets)

            // The sets are built while the exercise has no supersets yet, but they are only
            // attached at the end of the loop, after every superset has been linked.
            val newSets: List<RecordedSet> = queries.buildSetsFromResults(
                exercise = recordedExercise,
                exerciseResults = sets,
                realm = databaseInstance
            )

            val supersets = exercise.associatedSupersets
            if (supersets.isNotEmpty()) {
                supersets.forEach superSetLoop@{ superSet ->
                    val superSertSets = superSet.sets
                    // Each superset becomes a separate recorded exercise on the same session; it
                    // takes its section type from the parent and is never marked single.
                    val recordedSuperSetExercise = RecordedExercise.create(
                        stepId = superSet.stepId,
                        exerciseId = superSet.exerciseId,
                        name = superSet.name,
                        numberOfSet = superSertSets.size,
                        isSingleExercise = false,
                        workout = workoutSession,
                        workoutSectionType = exercise.workoutSectionType,
                        realm = databaseInstance
                    )
                    recordedSuperSetExercise.isSuperset = true

                    val newSuperSetSets: List<RecordedSet> = queries.buildSetsFromResults(
                        exercise = recordedSuperSetExercise,
                        exerciseResults = superSertSets,
                        realm = databaseInstance
                    )

                    recordedSuperSetExercise.sets.addAll(newSuperSetSets)
                    recordedExercise.addSuperset(recordedSuperSetExercise)
                }
            }
            recordedExercise.sets.addAll(newSets)
        }
        // The input type is set only once every exercise has been written.
        workoutSession.inputType = WorkoutInputType.Simple
        // Conversion happens while the Realm objects are still live inside the transaction.
        result.element = workoutSession.toWorkoutSessionDataModel()
    }
}
