/*
 * Builds and sends one finish-workout analytics event. It reads the current workout data, counts
 * the set groups in the section whose id is 1 and how many of them have every set complete, and
 * turns that into a whole percentage. The duration runs from the stored workout start time to the
 * date provider's current time. The UI tracking names and the caller's values go straight to
 * trackEvent with these two figures.
 */
package app.train.usecases

import app.analytics.AnalyticsEventSink
import app.train.WorkoutAnalyticsTracker
import app.workout.session2.CompleteMethod
import core.utils.DateProvider
import core.utils.SystemDateProvider
import tracking.UiInteractionBaseTrackingProperties
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReportWorkoutUseCase @Inject constructor(
    trainExercisesUseCase: TrainExercisesUseCase,
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    dateProvider: SystemDateProvider,
    timerUseCase: TimerUseCase
) {
    private val trainExercisesUseCase: TrainExercisesUseCase = trainExercisesUseCase
    /**
     * The tracker is held only as an AnalyticsEventSink, so trackEvent is the only call made on it
     * here.
     */
    private val legacyAnalyticsHelper: AnalyticsEventSink = legacyAnalyticsHelper
    private val dateProvider: DateProvider = dateProvider
    private val timerUseCase: TimerUseCase = timerUseCase

    suspend fun reportFinishWorkout(
        workoutId: String,
        entrySource: String?,
        workout: CompleteMethod,
        uiInteractionData: UiInteractionBaseTrackingProperties,
        sessionId: String?,
        eventId: String?,
        sectionsCount: Int,
        exerciseCount: Int
    ) {
        val trackingWorkoutData = trainExercisesUseCase.getNonTrackingWorkoutData()
        // When there is no workout data, the list is empty, no set groups are counted and the
        // percentage is 0.
        val sections = trackingWorkoutData?.first ?: emptyList()
        val section = sections.find { it.id == 1 }

        var totalSetGroups = 0
        var completeSetGroups = 0

        section?.rounds?.forEach {
            it.setGroups.forEach { setGroup ->
                totalSetGroups++
                val setsComplete = setGroup.sets.all { it.isComplete }
                if(setsComplete) completeSetGroups++
            }
        }

        // Zero complete groups gives 0, which also covers zero total groups and so never divides
        // by zero. The percentage is truncated: 3 of 4 gives 75, and 2 of 3 gives 66.
        val percentComplete = if(completeSetGroups == 0){
            0
        } else{
            (completeSetGroups.toFloat()/totalSetGroups.toFloat() * 100).toInt()
        }

        val workoutName = uiInteractionData.workoutName
        val creatorName = uiInteractionData.creatorName
        val workoutType = uiInteractionData.workoutType
        val endData = dateProvider.now()
        val startDate = timerUseCase.trainWorkoutInProgressRepository.getWorkoutStartTime()
        // Whole seconds, truncated: 90,500 ms gives 90.
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(endData.time - startDate.time).toInt()

        legacyAnalyticsHelper.trackEvent(
            workoutId,
            workoutName,
            creatorName,
            entrySource,
            workoutType,
            percentComplete,
            durationSeconds,
            workout.method,
            sessionId,
            eventId,
            sectionsCount,
            exerciseCount
        )
    }
}
