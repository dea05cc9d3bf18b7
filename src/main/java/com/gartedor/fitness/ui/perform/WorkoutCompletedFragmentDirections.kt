/*
 * Builds the navigation targets that can be reached from the workout-completed screen. Each
 * companion function takes a destination's arguments, fills in any defaults and returns a
 * NavDirections value to navigate with. Destinations with no arguments use ActionOnlyNavDirections
 * with just an action id. Social sharing uses the data class declared here, which packs its
 * arguments into a Bundle. All other destinations are built from app.di classes. The private
 * constructor leaves the companion as the only way in.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.os.Parcelable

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

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class WorkoutCompletedFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same type and workoutId are equal; actionId is the
   * same for every instance.
   */
  public data class ActionViewSocialSharing(
    public final val type: SocialSharingType,
    public final val workoutId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_social_sharing

    /**
     * The casts below run only after an isAssignableFrom check has proved the declared class
     * implements that interface, so the cast warning is silenced. Because arguments is a getter,
     * each read builds a fresh Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is stored as Parcelable when possible, otherwise as Serializable
        if (Parcelable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the object is built, so the
          // failure shows up at navigation time.
          throw UnsupportedOperationException(SocialSharingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving screen has to read the same "type" and "workoutId" keys.
        result.putString("workoutId", this.workoutId)
        return result
      }
  }

  public companion object {
    public fun actionViewSocialSharing(type: SocialSharingType, workoutId: String): NavDirections =
        ActionViewSocialSharing(type, workoutId)

    /**
     * If fromScreen is left out, an empty string is forwarded, never null.
     */
    public fun actionViewAuthor(athleteId: String, fromScreen: String = ""): NavDirections =
        ActionViewAuthor(athleteId, fromScreen)

    /**
     * Carries no arguments, only the action id.
     */
    public fun actionViewSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_view_search)

    public fun actionViewBookmarkList(tabInformation: String): NavDirections =
        ActionViewBookmarkList(tabInformation)

    public fun actionViewProgressTab(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_progress_tab)

    /**
     * Unlike most factories here, an omitted fromScreen becomes the literal "deeplink" rather than
     * "".
     */
    public fun actionViewPlanPreview(planId: String, fromScreen: String = "deeplink"):
        NavDirections = ViewPlanPreviewDirections(planId, fromScreen)

    public fun actionViewPlan(planId: String, fromScreen: String = "deeplink"): NavDirections =
        ViewPlanDirections(planId, fromScreen)

    public fun actionViewCustomPlan(planId: String): NavDirections = ActionViewCustomPlan(planId)

    public fun actionViewCustomWorkout(workoutId: String): NavDirections =
        ActionViewCustomWorkout(workoutId)

    /**
     * Both arguments are optional: the filter defaults to null and the deeplink filter to "", and
     * both are passed on unchanged.
     */
    public fun actionViewExplorePlanResult(filter: ExploreFilter? = null,
        deeplinkPlanFilter: String = ""): NavDirections = ActionViewExplorePlanResult(filter,
        deeplinkPlanFilter)

    public
        fun actionViewExploreWorkoutResult(filter: ExploreFilter? = null,
        deeplinkWorkoutFilter: String = ""): NavDirections = ActionViewExploreWorkoutResult(filter,
        deeplinkWorkoutFilter)

    public fun actionViewExploreVideoPlayer(videoUrl: String, analyticsModel:
        RestDayAnalyticsModel? = null): NavDirections = ActionViewExploreVideoPlayer(videoUrl,
        analyticsModel)

    public fun actionViewCommunityWorkout(
      communityWorkoutId: String,
      collectionName: String,
      fromScreen: String = "",
    ): NavDirections = ActionViewCommunityWorkout(communityWorkoutId, collectionName, fromScreen)

    public fun actionViewFollowAlong(
      workoutId: String,
      collectionName: String,
      fromScreen: String = "",
    ): NavDirections = ActionViewFollowAlong(workoutId, collectionName, fromScreen)

    public fun actionViewCollection(collectionId: String): NavDirections =
        ActionViewCollection(collectionId)

    /**
     * fromScreen is required here, while both indexes default to 0 and both strings default to "".
     */
    public fun actionViewRest(
      restId: String,
      fromScreen: String,
      cardIndex: Int = 0,
      contentMaxIndex: Int = 0,
      contentCollection: String = "",
      listName: String = "",
    ): NavDirections = ViewRestDirections(restId, fromScreen, cardIndex, contentMaxIndex,
        contentCollection, listName)

    /**
     * planId is nullable but has no default, so callers must pass null explicitly when there is no
     * plan.
     */
    public fun actionViewSetsAndReps(
      planId: String?,
      dayId: String,
      fromScreen: String = "",
    ): NavDirections = ViewSetsAndRepsDirections(planId, dayId, fromScreen)

    public fun actionViewCompletedWorkout(summary: WorkoutCompletedSummary): NavDirections =
        ActionViewCompletedWorkout(summary)

    public fun actionViewFeatureHighlight(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_feature_highlight)

    public fun actionViewInboxList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_inbox_list)

    public fun actionViewLoyaltyOnboarding(content: LoyaltyOnboardingContent): NavDirections =
        ActionViewLoyaltyOnboarding(content)

    public fun actionViewAthleteDay(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_athlete_day)

    /**
     * planId and sessionId have no defaults even though they accept null. fromScreen defaults to
     * null here, whereas the view factories default it to "".
     */
    public fun actionPerformWorkout(
      name: String,
      planId: String?,
      dayId: String,
      type: WorkoutSessionType,
      sessionId: String?,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformWorkout(name, planId, dayId, type, sessionId, fromScreen)

    public fun actionPerformCommunityWorkout(
      workout: CommunityWorkout,
      resumeSessionId: String?,
      collectionName: String,
      planId: String?,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformCommunityWorkout(workout, resumeSessionId, collectionName,
        planId, fromScreen)

    public fun actionPerformFollowAlongWorkout(
      workout: FollowAlongWorkout,
      planId: String?,
      resumeSessionId: String? = null,
      isResumeFromHome: Boolean = false,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformFollowAlongWorkout(workout, planId, resumeSessionId,
        isResumeFromHome, fromScreen)

    /**
     * Its parameters and defaults match actionPerformFollowAlongWorkout; only the destination
     * class that gets built differs.
     */
    public fun actionResumeFollowAlongWorkout(
      workout: FollowAlongWorkout,
      planId: String?,
      resumeSessionId: String? = null,
      isResumeFromHome: Boolean = false,
      fromScreen: String? = null,
    ): NavDirections = ActionResumeFollowAlongWorkout(workout, planId, resumeSessionId,
        isResumeFromHome, fromScreen)

    public fun actionLaunchTrain(
      workoutId: String,
      planId: String?,
      planName: String?,
      inProgress: Boolean = false,
      fromScreen: String? = null,
      workoutFormatType: String? = null,
      workoutName: String? = null,
      authorName: String? = null,
    ): NavDirections = ActionLaunchTrain(workoutId, planId, planName, inProgress, fromScreen,
        workoutFormatType, workoutName, authorName)

    /**
     * Its parameter list matches actionLaunchTrain; only the destination class differs.
     */
    public fun actionLaunchTrainWorkoutTypeSelection(
      workoutId: String,
      planId: String?,
      planName: String?,
      inProgress: Boolean = false,
      fromScreen: String? = null,
      workoutFormatType: String? = null,
      workoutName: String? = null,
      authorName: String? = null,
    ): NavDirections = ActionLaunchTrainWorkoutTypeSelection(workoutId, planId, planName,
        inProgress, fromScreen, workoutFormatType, workoutName, authorName)
  }
}
