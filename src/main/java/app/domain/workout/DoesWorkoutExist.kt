/*
 * Answers whether a workout exists by asking two content checkers in turn, with the plan id
 * normalised once and passed to each.
 */
package app.domain.workout

import app.customprogramme.ProgrammeDayExistsChecker
import app.customprogramme.WorkoutExistsChecker
import app.contentsync.ContentExistsChecker

class DoesWorkoutExist internal constructor(
    customWorkoutsRepo: ProgrammeDayExistsChecker,
    cmsWorkoutsRepo: WorkoutExistsChecker
) {

    /**
     * Order sets query order: the cmsWorkoutsRepo checker is asked before customWorkoutsRepo.
     */
    private val sources: List<ContentExistsChecker> = listOf(
        cmsWorkoutsRepo,
        customWorkoutsRepo,
    )

    suspend fun get(params: Params): Boolean {
        // An empty plan id is treated the same as no plan id
        val planId = params.fromPlanId?.takeIf { it.isNotEmpty() }
        // Returns at the first checker that finds the workout, so later checkers are skipped;
        // false only when none do.
        for (source in sources) {
            if (source.doesWorkoutExist(params.workoutId, planId)) {
                return true
            }
        }
        return false
    }

    data class Params(val workoutId: String, val fromPlanId: String?)
}
