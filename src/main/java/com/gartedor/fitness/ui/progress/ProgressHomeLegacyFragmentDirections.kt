/*
 * Builds the navigation requests that the progress home screen can issue, so callers pass typed
 * values instead of filling Bundles by hand. Most companion functions forward their arguments to
 * direction classes imported from app.di. Argument-free actions return an ActionOnlyNavDirections
 * holding just an R.id action. Two nested data classes pair a fixed action id with a Bundle that
 * is rebuilt each time it is read. The private constructor leaves the companion functions as the
 * only entry point, and each call returns a new object with no state shared between calls.
 */
package com.gartedor.fitness.ui.progress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.rest.RestDayAnalyticsModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import com.gartedor.fitness.ui.socialSharing.SocialSharingType
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import app.di.ActionLaunchTrain
import app.di.ActionLaunchTrainWorkoutTypeSelection
import app.di.ActionPerformCommunityWorkout
import app.di.ActionPerformFollowAlongWorkout
import app.di.ActionPerformWorkout
import app.di.ActionResumeFollowAlongWorkout
import app.di.ActionViewAuthor
import app.di.ActionViewBookmarkList
import app.di.ActionViewCollection
import app.di.ActionViewCommunityWorkout
import app.di.ActionViewCompletedWorkout
import app.di.ActionViewCustomPlan
import app.di.ActionViewCustomWorkout
import app.di.ActionViewExplorePlanResult
import app.di.ActionViewExploreVideoPlayer
import app.di.ActionViewExploreWorkoutResult
import app.di.ActionViewFollowAlong
import app.di.ActionViewLoyaltyOnboarding
import app.di.ViewPlanDirections
import app.di.ViewPlanPreviewDirections
import app.di.ViewRestDirections
import app.di.ViewSetsAndRepsDirections
import java.io.Serializable

class ProgressHomeLegacyFragmentDirections private constructor() {
    companion object {
        /**
         * Arguments are passed to ActionLaunchTrain by position, so reordering these parameters
         * without reordering the constructor would silently swap same-typed strings such as
         * workoutName and authorName. Only workoutId, planId and planName must be given;
         * inProgress defaults to false and the other strings default to null.
         */
        fun actionLaunchTrain(
            workoutId: String,
            planId: String?,
            planName: String?,
            inProgress: Boolean = false,
            fromScreen: String? = null,
            workoutFormatType: String? = null,
            workoutName: String? = null,
            authorName: String? = null,
        ): NavDirections = ActionLaunchTrain(workoutId, planId, planName, inProgress, fromScreen, workoutFormatType, workoutName, authorName)

        /**
         * Has the same parameters and defaults as actionLaunchTrain but yields
         * ActionLaunchTrainWorkoutTypeSelection, so changes to one signature usually need
         * mirroring in the other.
         */
        fun actionLaunchTrainWorkoutTypeSelection(
            workoutId: String,
            planId: String?,
            planName: String?,
            inProgress: Boolean = false,
            fromScreen: String? = null,
            workoutFormatType: String? = null,
            workoutName: String? = null,
            authorName: String? = null,
        ): NavDirections = ActionLaunchTrainWorkoutTypeSelection(workoutId, planId, planName, inProgress, fromScreen, workoutFormatType, workoutName, authorName)

        /**
         * resumeSessionId and planId have no defaults, so a fresh start outside a plan must pass
         * null for both explicitly.
         */
        fun actionPerformCommunityWorkout(
            workout: CommunityWorkout,
            resumeSessionId: String?,
            collectionName: String,
            planId: String?,
            fromScreen: String? = null,
        ): NavDirections = ActionPerformCommunityWorkout(workout, resumeSessionId, collectionName, planId, fromScreen)

        /**
         * Shares its exact signature with actionResumeFollowAlongWorkout; the two differ only in
         * which direction class they build.
         */
        fun actionPerformFollowAlongWorkout(
            workout: FollowAlongWorkout,
            planId: String?,
            resumeSessionId: String? = null,
            isResumeFromHome: Boolean = false,
            fromScreen: String? = null,
        ): NavDirections = ActionPerformFollowAlongWorkout(workout, planId, resumeSessionId, isResumeFromHome, fromScreen)

        fun actionPerformWorkout(
            name: String,
            planId: String?,
            dayId: String,
            type: WorkoutSessionType,
            sessionId: String?,
            fromScreen: String? = null,
        ): NavDirections = ActionPerformWorkout(name, planId, dayId, type, sessionId, fromScreen)

        fun actionResumeFollowAlongWorkout(
            workout: FollowAlongWorkout,
            planId: String?,
            resumeSessionId: String? = null,
            isResumeFromHome: Boolean = false,
            fromScreen: String? = null,
        ): NavDirections = ActionResumeFollowAlongWorkout(workout, planId, resumeSessionId, isResumeFromHome, fromScreen)

        /**
         * ActionOnlyNavDirections carries the action id with an empty argument Bundle, so the
         * destination receives no values from here.
         */
        fun actionViewAthleteDay(): NavDirections = ActionOnlyNavDirections(R.id.action_view_athlete_day)

        /**
         * fromScreen falls back to an empty string rather than null, unlike the launch actions
         * above.
         */
        fun actionViewAuthor(
            athleteId: String,
            fromScreen: String = "",
        ): NavDirections = ActionViewAuthor(athleteId, fromScreen)

        fun actionViewBookmarkList(tabInformation: String): NavDirections = ActionViewBookmarkList(tabInformation)

        fun actionViewCollection(collectionId: String): NavDirections = ActionViewCollection(collectionId)

        fun actionViewCommunityWorkout(
            communityWorkoutId: String,
            collectionName: String,
            fromScreen: String = "",
        ): NavDirections = ActionViewCommunityWorkout(communityWorkoutId, collectionName, fromScreen)

        fun actionViewCompletedWorkout(summary: WorkoutCompletedSummary): NavDirections =
            ActionViewCompletedWorkout(summary)

        fun actionViewCustomPlan(planId: String): NavDirections = ActionViewCustomPlan(planId)

        fun actionViewCustomWorkout(workoutId: String): NavDirections = ActionViewCustomWorkout(workoutId)

        /**
         * With no arguments this yields a null filter and an empty deeplinkPlanFilter, so either
         * may be supplied alone.
         */
        fun actionViewExplorePlanResult(
            filter: ExploreFilter? = null,
            deeplinkPlanFilter: String = "",
        ): NavDirections = ActionViewExplorePlanResult(filter, deeplinkPlanFilter)

        fun actionViewExploreVideoPlayer(
            videoUrl: String,
            analyticsModel: RestDayAnalyticsModel? = null,
        ): NavDirections = ActionViewExploreVideoPlayer(videoUrl, analyticsModel)

        fun actionViewExploreWorkoutResult(
            filter: ExploreFilter? = null,
            deeplinkWorkoutFilter: String = "",
        ): NavDirections = ActionViewExploreWorkoutResult(filter, deeplinkWorkoutFilter)

        fun actionViewFeatureHighlight(): NavDirections = ActionOnlyNavDirections(R.id.action_view_feature_highlight)

        fun actionViewFollowAlong(
            workoutId: String,
            collectionName: String,
            fromScreen: String = "",
        ): NavDirections = ActionViewFollowAlong(workoutId, collectionName, fromScreen)

        fun actionViewInboxList(): NavDirections = ActionOnlyNavDirections(R.id.action_view_inbox_list)

        fun actionViewLoyaltyOnboarding(content: LoyaltyOnboardingContent): NavDirections =
            ActionViewLoyaltyOnboarding(content)

        /**
         * Omitting fromScreen labels the source as "deeplink", and actionViewPlanPreview uses the
         * same default.
         */
        fun actionViewPlan(
            planId: String,
            fromScreen: String = "deeplink",
        ): NavDirections = ViewPlanDirections(planId, fromScreen)

        fun actionViewPlanPreview(
            planId: String,
            fromScreen: String = "deeplink",
        ): NavDirections = ViewPlanPreviewDirections(planId, fromScreen)

        fun actionViewProgressTab(): NavDirections = ActionOnlyNavDirections(R.id.action_view_progress_tab)

        /**
         * fromScreen is required here, while both indexes default to 0 and both strings default to
         * empty, so a bare call like actionViewRest(id, screen) passes 0, 0, "", "".
         */
        fun actionViewRest(
            restId: String,
            fromScreen: String,
            cardIndex: Int = 0,
            contentMaxIndex: Int = 0,
            contentCollection: String = "",
            listName: String = "",
        ): NavDirections = ViewRestDirections(restId, fromScreen, cardIndex, contentMaxIndex, contentCollection, listName)

        fun actionViewSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_view_search)

        /**
         * planId may be null but dayId may not, matching actionPerformWorkout where the plan is
         * also optional.
         */
        fun actionViewSetsAndReps(
            planId: String?,
            dayId: String,
            fromScreen: String = "",
        ): NavDirections = ViewSetsAndRepsDirections(planId, dayId, fromScreen)

        /**
         * @param type Accepts: Parcelable or Serializable
         */
        fun actionViewSocialSharing(type: SocialSharingType, workoutId: String): NavDirections =
            ActionViewSocialSharing(type, workoutId)

        fun actionViewWorkoutNotes(sessionId: String): NavDirections = ActionViewWorkoutNotes(sessionId)
    }

    /**
     * As a data class, two instances with the same type and workoutId compare equal.
     */
    data class ActionViewSocialSharing(val type: SocialSharingType, val workoutId: String) : NavDirections {
        override val actionId: Int = R.id.action_view_social_sharing

        /**
         * The casts below are guarded only by the runtime reflection checks, so the compiler
         * cannot verify them, hence the suppressions.
         */
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes a caller makes to one result
                // never reach the next read.
                val result = Bundle()
                // Parcelable is tested first, so a SocialSharingType implementing both interfaces
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
                    // Kotlin enum classes implement Serializable through java.lang.Enum, so an
                    // enum SocialSharingType takes this branch.
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // The test looks at the class, not the instance, so if it fails it fails for
                    // every instance on every read of arguments.
                    throw UnsupportedOperationException(SocialSharingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key strings "type" and "workoutId" are the names the receiving side must use
                // to read these values back.
                result.putString("workoutId", this.workoutId)
                return result
            }
    }

    /**
     * Carries only the session id, stored under the key "sessionId" with the fixed
     * action_view_workout_notes id.
     */
    data class ActionViewWorkoutNotes(val sessionId: String) : NavDirections {
        override val actionId: Int = R.id.action_view_workout_notes

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                return result
            }
    }
}
