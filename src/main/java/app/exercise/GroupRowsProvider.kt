/*
 * Wraps a group click in a no-argument callback: invoking it maps every group to an Exercise, then
 * passes that list, the chosen group's first step id and the row index to onGroupsReady.
 */
package app.exercise

import tracking2.Exercise
import tracking2.SetIdentifier
import tracking2.TrackingSetGroup

class GroupRowsProvider(
    private val onGroupsReady: (List<Exercise>,String, Int) -> Unit,
    private val groups: List<TrackingSetGroup>,
    private val group: TrackingSetGroup,
    private val rowIndex: Int,): Function0<Unit> {
    override fun invoke() = onGroupsReady(
        groups.map {
            // A group with no sets gets a fallback SetIdentifier instead.
            Exercise(
                it.exerciseName,
                it.imageUrl,
                it.exerciseId,
                it.exerciseExplanationVideoUrl,
                it.exerciseMovementVideoUrl,
                it.transcript,
                it.sets.firstOrNull()?.identifier ?: SetIdentifier(0, 0, 0, "")
            )
        },
        group.sets.firstOrNull()?.identifier?.stepId ?: "",
        rowIndex
    )
}
