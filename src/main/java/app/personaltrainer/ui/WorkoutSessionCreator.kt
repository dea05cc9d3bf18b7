/*
 * Runs inside a Realm transaction to create a workout session record and store it in the shared
 * reference, which the caller reads once the transaction ends. A session key of "plan" creates a
 * plan-day session from the loaded day info; any other key creates a community workout session.
 */
package app.personaltrainer.ui

import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import io.realm.Realm
import kotlin.jvm.internal.Ref

internal class WorkoutSessionCreator(
    private val owner: PersonalTrainerVideoViewModel,
    private val sessionRef: Ref.ObjectRef<WorkoutSession>,
    private val dayInfo: WorkoutDayLoader.DayInfo?
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        sessionRef.element = when {
            owner.sessionKey == "plan" -> {
                // Missing day info falls back to an empty day name, a null plan name and day
                // number 1.
                WorkoutSession.create(
                    dayId = owner.workout.id,
                    dayName = dayInfo?.day?.name ?: "",
                    planId = owner.dayId,
                    planName = dayInfo?.planName,
                    dayNumber = dayInfo?.dayNumber ?: 1,
                    workoutType = owner.workoutSessionType,
                    realm = owner.realm
                )
            }
            else -> {
                WorkoutSession.createCommunityWorkout(
                    id = owner.workout.id,
                    workoutName = owner.workout.name,
                    trainerName = owner.workout.communityAuthor.name,
                    realm = realm,
                )
            }
        }
    }
}
