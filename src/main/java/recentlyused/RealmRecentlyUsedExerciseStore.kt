/*
 * Implements the recently used exercise store by forwarding each call to a Realm-backed facade,
 * which is held only through its facade interface.
 */
package recentlyused

import app.recentlyusedexercise.RealmRecentlyUsedExerciseFacade
import app.recentlyusedexercise.RecentlyUsedExerciseFacade
import exercise.ExerciseModel as RecentlyUsedExercise

class RealmRecentlyUsedExerciseStore(realmRecentlyUsedExerciseFacade: RealmRecentlyUsedExerciseFacade) :
    RecentlyUsedExerciseStore {
    private val facade: RecentlyUsedExerciseFacade = realmRecentlyUsedExerciseFacade

    override suspend fun insertExercises(exercises: ArrayList<RecentlyUsedExercise>) {
        facade.updateExercisesInWorkouts(exercises)
    }

    override suspend fun updateExercises(exercises: ArrayList<RecentlyUsedExercise>) {
        facade.addRecentlyUsedExercises(exercises)
    }

    override suspend fun deleteExercise(exerciseId: String) {
        facade.deleteExercise(exerciseId)
    }

    /**
     * The return type is inferred from the facade call and must match the List the interface
     * declares.
     */
    override suspend fun store() = facade.getAllRecentlyUsedExercises()

    /**
     * Closing is forwarded to the facade, so the store holds no state of its own to release.
     */
    override fun close() {
        facade.close()
    }
}
