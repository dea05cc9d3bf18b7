package app.navigation2

import app.di.ActionViewDravaLio
import app.di.ActionViewFollowAlong

object ExploreActions {
    /**
     * JvmStatic lets Java callers reach these without going through INSTANCE.
     */
    @JvmStatic
    fun toDravaLioAction(
        dravaLioId: String,
        collectionName: String,
    ) = ActionViewDravaLio(
        dravaLioId,
        collectionName,
        "",
    )

    /**
     * Builds a follow-along action for the workout. Its third argument is always empty.
     */
    @JvmStatic
    fun viewAllCollection(workoutId: String, collectionName: String) = ActionViewFollowAlong(
        workoutId,
        collectionName,
        "",
    )
}
