/*
 * Adapts a single custom day to the exercise-library change helper. The day is exposed as the only
 * workout day, and the transaction built here saves that day using this helper. It also picks a
 * workout name that Realm does not yet hold.
 */
package app.share

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.WorkoutDay
import io.realm.Realm

class CustomDayRealmWriter(
    private val workout: MutableCustomDay,
    realm: Realm,
) : ExerciseLibraryChangeHelper(realm) {
    override fun createTransaction() = SaveCustomDayTransaction(this, workout)

    override val workoutDays: List<WorkoutDay> get() = listOf(workout)

    fun generateUniqueWorkoutName(name: String, realm: Realm): String {
        if (SavedCustomDay.Query.workoutsWithName(name, realm).findFirst() == null) {
            return name
        }
        // If the requested name is taken, it is not reused as a base. For example, "Untitled
        // Workout 3" is returned when 1 and 2 already exist.
        for (nameExtension in 1..1000) {
            val potentialName = "Untitled Workout %d".format(nameExtension)
            if (SavedCustomDay.Query.workoutsWithName(potentialName, realm).findFirst() == null) {
                return potentialName
            }
        }
        return "Untitled Workout %d".format(1)
    }
}
