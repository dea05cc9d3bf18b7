package app.personaltrainer.ui

import io.realm.Realm

internal class WorkoutSessionUpdater(
    private val owner: PersonalTrainerVideoViewModel,
    private val duration: Long,
    private val targetDuration: Long
) : Realm.Transaction {

    /**
     * Marks the session finished and records both durations in one transaction.
     */
    override fun execute(realm: Realm) {
        owner.workoutSession.isInProgress = false
        owner.workoutSession.duration = duration
        owner.workoutSession.targetDuration = targetDuration
    }
}
