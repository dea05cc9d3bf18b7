/*
 * Marks the owner's current workout session as finished inside a Realm transaction, storing the
 * actual and target durations converted from Long to Double.
 */
package app.personaltrainer.ui

import io.realm.Realm

internal class WorkoutSessionUpdater(
    private val owner: PersonalTrainerVideoViewModel,
    private val duration: Long,
    private val targetDuration: Long
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        owner.workoutSession.inProgress = false
        owner.workoutSession.duration = duration.toDouble()
        owner.workoutSession.targetDuration = targetDuration.toDouble()
    }
}
