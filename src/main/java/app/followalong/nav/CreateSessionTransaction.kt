/*
 * Creates a workout session and its recorded exercises inside one Realm write. Because execute
 * returns nothing, it hands the new session back through a shared ObjectRef. The caller reads
 * sessionHolder.element once the transaction has run.
 */
package app.followalong.nav

import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongViewModel
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * Realm transaction for creating the session.
 *
 * The new session is created together with a recorded exercise for each
 * round of the workout and is stored in the given reference object.
 */
public class CreateSessionTransaction(
    private val viewModel: PerformFollowAlongViewModel,
    private val sessionHolder: Ref.ObjectRef<WorkoutSession?>,
    private val dayInfo: WorkoutDayLoader.DayInfo?,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val workout: FollowAlongWorkout = viewModel.workout

        // Only the key "plan" builds a plan-day session. With a null dayInfo it falls back to an
        // empty day name, a null plan name and day number 1. Any other key, null included, creates
        // a standalone follow-along session.
        val newSession = when (viewModel.sessionKey) {
            "plan" -> WorkoutSession.create(
                dayId = workout.id,
                dayName = dayInfo?.day?.name ?: "",
                planId = viewModel.programId,
                planName = dayInfo?.planName,
                dayNumber = dayInfo?.dayNumber ?: 1,
                workoutType = viewModel.sessionType,
                realm = realm
            )

            else -> WorkoutSession.createFollowAlongWorkout(
                id = workout.id,
                workoutName = workout.name,
                realm = realm
            )
        }

        // Each exercise round gets one recorded exercise linked to the new session; an empty round
        // list leaves the session without any.
        workout.exerciseRounds.forEach {
            RecordedExercise.FollowAlong.create(it, newSession, realm)
        }

        // Set last, so the holder is only filled when every step above finished without throwing.
        sessionHolder.element = newSession
    }
}
