package entity

import java.util.Date

/** The row of TrainWorkoutInProgress: the workout in progress and its rest-timer state. */
data class TrainWorkoutInProgressProperties(
    @JvmField val workoutId: String,
    @JvmField val trainContentType: String,
    @JvmField val planId: String?,
    @JvmField val planName: String?,
    @JvmField val startDate: Date?,
    @JvmField val restTimerStartTime: Date?,
    @JvmField val restTimerConfig: String,
    @JvmField val isBottomSheetOpen: Boolean,
    @JvmField val bottomSheetState: String,
    @JvmField val restTimerDuration: Long,
    @JvmField val activeRestTimerDuration: Long,
    @JvmField val workoutSetsRepsTrackingTypeStart: String?,
    @JvmField val fromScreen: String?,
)
