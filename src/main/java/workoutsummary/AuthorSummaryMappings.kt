/*
 * Maps workout overview models to WorkoutSummary values in list order, calling the suspend
 * authorResolver with each id for contentType. isNew is true only while newUntil is after the
 * current time, and is false when newUntil is null.
 */
package workoutsummary

import app.plan4.WorkoutOverviewDataModel
import app.summary.WorkoutSummary
import java.net.URL
import java.util.Date

suspend fun List<WorkoutOverviewDataModel>.toWorkoutSummary(authorResolver: suspend (String) -> String) = map {
    WorkoutSummary(
        id = it.id,
        name = it.name,
        imageUrl = URL(it.imageUrl),
        level = it.level,
        durationInMinutes = it.duration,
        isNew = it.newUntil?.after(Date()) ?: false,
        format = it.workoutType,
        contentType = authorResolver(it.id)
    )
}
