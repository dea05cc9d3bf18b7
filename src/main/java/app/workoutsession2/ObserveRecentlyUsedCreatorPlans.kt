/*
 * Streams the recently used creator-plan sessions into a producer scope. It opens its own Realm,
 * runs the query from the given date, and forwards each change notification to the channel. The
 * call suspends until the channel closes, and then CloseRealmAction receives the results, listener
 * and realm.
 */
package app.workoutsession2

import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.Date

class ObserveRecentlyUsedCreatorPlans(
    private val queries: RealmWorkoutSessionQueries,
    private val since: Date,
) {
    suspend fun invoke(collection: ProducerScope<RealmResults<WorkoutSession>>) {
        val createWorkoutRealms = queries.fitnessDatabase.openRealm()
        val workoutsSessionsResult: RealmResults<WorkoutSession> =
            WorkoutSession.Query.mostRecentlyUsedCreatorPlan(
                realm = createWorkoutRealms,
                sinceDate = since
            ).findAll()
        val workoutsSessionsListener =
            RealmChangeListener<RealmResults<WorkoutSession>> {
                // trySend does not suspend, so an update the channel cannot take is dropped.
                collection.trySend(it)
            }

        workoutsSessionsResult.addChangeListener(workoutsSessionsListener)
        collection.awaitClose(
            CloseRealmAction(workoutsSessionsResult, workoutsSessionsListener, createWorkoutRealms)
        )
    }
}
