/*
 * Builds bookmark analytics payloads and hands them to EventTracker. The three suspend track
 * methods all go through toBookmarkBaseTrackingProperties, which fills in a missing author or plan
 * name by querying the repositories on ioDispatcher. They then send the result, and deletions pass
 * on through trackBookmarkViewed. Nothing is kept between calls beyond the injected collaborators.
 */
package app.bookmark.tracking

import analytics.EventTracker
import app.contentsync.FollowAlongPreview
import app.contentsync.Workout2
import bookmark.AnalyticsContext
import bookmark.BookmarkBaseTrackingProperties
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import contentful.sync.plan.PlanDataRepositoryImpl
import data.communityworkout.CommunityWorkoutDataRepositoryImpl
import community.CommunityWorkoutDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * workoutPreviewRepository serves follow-along, athlete-workout and plan-by-workout lookups,
 * communityWorkoutDataRepository serves dravaLio workouts and planDataRepository serves plan
 * authors.
 */
class BookmarkTrackingUseCase(
    private val communityWorkoutDataRepository: CommunityWorkoutDataRepositoryImpl,
    private val planDataRepository: PlanDataRepositoryImpl,
    private val analyticsProvider: EventTracker,
    private val workoutPreviewRepository: CommunityWorkoutDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : BookmarkTracking {
    /**
     * Maps the workout's runtime class to the same type labels that
     * toBookmarkBaseTrackingProperties accepts, or to null for any other class. The author name
     * fills the first and fourth arguments. The plan name is always fetched on ioDispatcher, so
     * this suspends even when the other fields are at hand.
     */
    override suspend fun baseWorkoutToBookmarkBaseTrackingProperties(
        workout: Workout2
    ) : BookmarkBaseTrackingProperties = BookmarkBaseTrackingProperties(
        workout.authorName,
        workout.id,
        when(workout){
            is CommunityWorkout -> "dravaLio"
            is FollowAlongPreview -> "drataVioWorkout"
            is StoreTrainingPlanDay -> "athleteWorkout"
            else -> null
        },
        workout.authorName,
        workout.name,
        withContext(ioDispatcher) { workoutPreviewRepository.getPlanByWorkoutId(workout.id)?.name }
    )

    override suspend fun trackBookmarkItemSelected(
        workoutId: String,
        workoutName: String,
        workoutType: String,
        authorName: String?,
    ) {
        // Passes a null plan name, so for the three workout types a plan lookup always runs; a
        // null result, as for an unknown type, drops the event.
        toBookmarkBaseTrackingProperties(
            workoutId, workoutType, workoutName, authorName, null
        )?.let { analyticsProvider.trackPayload(it) }
    }

    override suspend fun toBookmarkBaseTrackingProperties(
        workoutId: String,
        workoutType: String,
        workoutName: String,
        authorName: String?,
        planName: String?
    ): BookmarkBaseTrackingProperties? {
        // For example "plan" with workoutName "Core Week" yields a payload whose plan name is
        // "Core Week" and whose workout fields are null. "author" puts workoutName into both
        // author slots, and any other string returns null.
        return when (workoutType) {
            "dravaLio", "drataVioWorkout", "athleteWorkout" -> {
                // A caller-supplied author wins. Only when it is null is the repository for that
                // type queried, with athleteWorkout taking the else branch, and a workout that is
                // not found leaves the author null.
                val authorName = authorName ?: withContext(ioDispatcher) {
                    when (workoutType) {
                        "dravaLio" -> communityWorkoutDataRepository.getWorkout(workoutId)?.authorName
                        "drataVioWorkout" -> workoutPreviewRepository.getFollowAlongWorkout(workoutId)?.authorName
                        else -> workoutPreviewRepository.getAthleteWorkout(workoutId)?.authorName
                    }
                }
                val planName = planName ?: withContext(ioDispatcher) {
                    workoutPreviewRepository.getPlanByWorkoutId(workoutId)?.name
                }

                // authorName fills both the first and fourth constructor slots, as in the other
                // branches.
                BookmarkBaseTrackingProperties(
                    authorName,
                    workoutId,
                    workoutType,
                    authorName,
                    workoutName,
                    planName
                )
            }

            "plan" -> {
                val authorName = authorName ?: withContext(ioDispatcher) {
                    planDataRepository.getPlan(workoutId)?.author?.name
                }
                BookmarkBaseTrackingProperties(
                    authorName,
                    null, // workoutId
                    null, // workoutType
                    authorName, // authorName
                    null, // workoutName
                    workoutName // planName
                )
            }

            "author" -> BookmarkBaseTrackingProperties(
                workoutName,
                null, // workoutId
                null, // workoutType
                workoutName, // authorName
                null, // workoutName
                null // planName
            )

            else -> null
        }
    }

    /** [trackBookmarkViewed] under the argument names the author screen passes. */
    fun execute(
        bookmarkTrackingProperties: BookmarkBaseTrackingProperties,
        location: String,
        mindBodyPattern: String?,
        context: AnalyticsContext?,
        isBookmarked: Boolean,
    ) = trackBookmarkViewed(bookmarkTrackingProperties, location, mindBodyPattern, context, isBookmarked)

    /**
     * Both branches forward the payload, location and source unchanged and reduce analyticsContext
     * to its name, or to null when the context is null.
     */
    override fun trackBookmarkViewed(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties, viewLocation: String, source: String?, analyticsContext: AnalyticsContext?, isTrackable: Boolean) {
        // When false, the same arguments go to trackBookmarkAdded instead of
        // trackEventWithPayload.
        if (isTrackable) {
            analyticsProvider.trackEventWithPayload(
                bookmarkBaseTrackingProperties,
                viewLocation,
                source,
                analyticsContext?.name,
            )
        } else {
            analyticsProvider.trackBookmarkAdded(
                bookmarkBaseTrackingProperties,
                viewLocation,
                source,
                analyticsContext?.name,
            )
        }
    }

    override suspend fun trackBookMarkUndoPressed(
        workoutId: String,
        workoutName: String,
        workoutType: String,
        authorName: String?,
    ) {
        // Resolved the same way as item selection, but sent with trackEventPayload rather than
        // trackPayload.
        toBookmarkBaseTrackingProperties(workoutId, workoutType, workoutName, authorName, null)?.let {
            analyticsProvider.trackEventPayload(it)
        }
    }

    /** A swiped-away row: reported as a bookmark deletion. */
    suspend fun trackSoftDelete(id: String, title: String, type: String, category: String?) =
        trackBookMarkDeleted(id, title, type, category)

    override suspend fun trackBookMarkDeleted(
        workoutId: String,
        workoutName: String,
        workoutType: String,
        authorName: String?
    ) {
        // A deletion goes through trackBookmarkViewed with isTrackable true, so it reaches
        // trackEventWithPayload under the fixed location "Bookmark List View" with no source or
        // context.
        toBookmarkBaseTrackingProperties(workoutId, workoutType, workoutName, authorName, null)?.let { props ->
            trackBookmarkViewed(props, "Bookmark List View", null, null, true)
        }
    }

}
