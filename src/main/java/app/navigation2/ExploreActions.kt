/*
 * Static factories for two explore navigation actions, each passing an id, the collection name and
 * a fixed third argument.
 */
package app.navigation2

import app.di.ActionViewCommunityWorkout
import app.di.ActionViewFollowAlong

object ExploreActions {
    @JvmStatic
    fun toCommunityWorkoutAction(
        communityWorkoutId: String,
        collectionName: String,
    ) = ActionViewCommunityWorkout(
        communityWorkoutId,
        collectionName,
        "",
    )

    @JvmStatic
    fun viewAllCollection(workoutId: String, collectionName: String) = ActionViewFollowAlong(
        workoutId,
        collectionName,
        "",
    )
}
