/*
 * Builds the navigation actions the plan progress screen can start, each as a NavDirections value
 * that pairs an action id with a Bundle of arguments. The companion's factory methods are the only
 * entry points. Most pass their parameters straight to a directions class imported from app.di.
 * Those without arguments wrap a bare action id in ActionOnlyNavDirections, and two return the
 * nested classes declared at the bottom. Each read of a nested class's arguments property builds a
 * new Bundle, so no state is shared between reads or instances.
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

/**
 * The private constructor blocks instances, so callers reach every action through the companion.
 */
public class PlanProgressFragmentDirections private constructor() {
  public companion object {
    /**
     * All five values are forwarded in order, and the defaults mean a fresh start with no session
     * to resume. The signature matches actionResumeFollowAlongWorkout, but this returns a
     * different directions class.
     */
    public fun actionPerformFollowAlongWorkout(
      workout: FollowAlongWorkout,
      planId: String?,
      resumeSessionId: String? = null,
      isResumeFromHome: Boolean = false,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformFollowAlongWorkout(workout, planId, resumeSessionId,
        isResumeFromHome, fromScreen)

    public fun actionViewCustomWorkout(workoutId: String): NavDirections =
        ActionViewCustomWorkout(workoutId)

    /**
     * fromScreen defaults to an empty string rather than null, so the destination always gets a
     * non-null value.
     */
    public fun actionViewAuthor(athleteId: String, fromScreen: String = ""): NavDirections =
        ActionViewAuthor(athleteId, fromScreen)

    public fun actionViewCompletedWorkout(summary: WorkoutCompletedSummary): NavDirections =
        ActionViewCompletedWorkout(summary)

    /**
     * This takes the same eight parameters as actionLaunchTrainWorkoutTypeSelection and differs
     * only in the directions class it returns.
     */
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

    /**
     * ActionOnlyNavDirections carries just the action id, with no arguments.
     */
    public fun actionViewProgressTab(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_progress_tab)

    public fun actionViewCollection(collectionId: String): NavDirections =
        ActionViewCollection(collectionId)

    /**
     * Unlike most actions here, this delegates to ViewRestDirections. When cardIndex and
     * contentMaxIndex are omitted they are both 0, and the string fields are empty.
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

    public fun actionViewInboxList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_inbox_list)

    public fun actionViewCustomPlan(planId: String): NavDirections =
        ActionViewCustomPlan(planId)

    /**
     * sessionId is nullable but has no default, so a caller with no session must pass null
     * explicitly.
     */
    public fun actionPerformWorkout(
      name: String,
      planId: String?,
      dayId: String,
      type: WorkoutSessionType,
      sessionId: String?,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformWorkout(name, planId, dayId, type, sessionId, fromScreen)

    public fun actionViewSetsAndReps(
      planId: String?,
      dayId: String,
      fromScreen: String = "",
    ): NavDirections = ViewSetsAndRepsDirections(planId, dayId, fromScreen)

    public fun actionViewCommunityWorkout(
      communityWorkoutId: String,
      collectionName: String,
      fromScreen: String = "",
    ): NavDirections = ActionViewCommunityWorkout(communityWorkoutId, collectionName, fromScreen)

    /**
     * This returns the nested ActionViewSocialSharing class rather than an imported one.
     */
    public fun actionViewSocialSharing(type: SocialSharingType, workoutId: String): NavDirections =
        ActionViewSocialSharing(type, workoutId)

    public fun actionViewLoyaltyOnboarding(content: LoyaltyOnboardingContent): NavDirections =
        ActionViewLoyaltyOnboarding(content)

    /**
     * fromScreen defaults to the literal "deeplink" here and in actionViewPlanPreview, while other
     * actions default to an empty string or null.
     */
    public fun actionViewPlan(planId: String, fromScreen: String = "deeplink"):
        NavDirections = ViewPlanDirections(planId, fromScreen)

    public fun actionViewPlanPreview(planId: String, fromScreen: String = "deeplink"):
        NavDirections = ViewPlanPreviewDirections(planId, fromScreen)

    public fun actionViewBookmarkList(tabInformation: String): NavDirections =
        ActionViewBookmarkList(tabInformation)

    public fun actionViewFollowAlong(
      workoutId: String,
      collectionName: String,
      fromScreen: String = "",
    ): NavDirections = ActionViewFollowAlong(workoutId, collectionName, fromScreen)

    public fun actionViewExploreVideoPlayer(
      videoUrl: String,
      analyticsModel: RestDayAnalyticsModel? = null,
    ): NavDirections = ActionViewExploreVideoPlayer(videoUrl, analyticsModel)

    public fun actionViewWorkoutNotes(sessionId: String): NavDirections =
        ActionViewWorkoutNotes(sessionId)

    /**
     * Both parameters are optional. A call with no arguments gives a null filter and an empty
     * deeplinkWorkoutFilter.
     */
    public fun actionViewExploreWorkoutResult(
      filter: ExploreFilter? = null,
      deeplinkWorkoutFilter: String = "",
    ): NavDirections = ActionViewExploreWorkoutResult(filter, deeplinkWorkoutFilter)

    public fun actionViewExplorePlanResult(
      filter: ExploreFilter? = null,
      deeplinkPlanFilter: String = "",
    ): NavDirections = ActionViewExplorePlanResult(filter, deeplinkPlanFilter)

    public fun actionViewFeatureHighlight(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_feature_highlight)

    public fun actionViewSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_view_search)

    public fun actionViewAthleteDay(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_athlete_day)

    public fun actionResumeFollowAlongWorkout(
      workout: FollowAlongWorkout,
      planId: String?,
      resumeSessionId: String? = null,
      isResumeFromHome: Boolean = false,
      fromScreen: String? = null,
    ): NavDirections = ActionResumeFollowAlongWorkout(workout, planId, resumeSessionId,
        isResumeFromHome, fromScreen)

    /**
     * The parameter order differs from the follow-along actions: resumeSessionId comes before
     * collectionName, and planId comes after it. Positional callers must follow this order.
     */
    public fun actionPerformCommunityWorkout(
      workout: CommunityWorkout,
      resumeSessionId: String?,
      collectionName: String,
      planId: String?,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformCommunityWorkout(workout, resumeSessionId, collectionName,
        planId, fromScreen)
  }

  /**
   * As a data class, two instances with equal type and workoutId compare equal.
   */
  public data class ActionViewSocialSharing(
    public val type: SocialSharingType,
    public val workoutId: String,
  ) : NavDirections {
    /**
     * The action id is fixed and does not depend on the argument values.
     */
    public override val actionId: Int = R.id.action_view_social_sharing

    public override val arguments: Bundle
      /**
       * The suppression covers the casts below, which the type checker cannot prove will succeed.
       * The runtime check before each cast decides which branch runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A Java enum is Serializable, so an enum takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialSharingType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This error surfaces when arguments is read, not when the object is constructed.
          throw UnsupportedOperationException(SocialSharingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destination must read values back under these same keys, "type" and "workoutId".
        result.putString("workoutId", this.workoutId)
        return result
      }
  }

  public data class ActionViewWorkoutNotes(
    public val sessionId: String,
  ) : NavDirections {
    /**
     * This action carries only the session id.
     */
    public override val actionId: Int = R.id.action_view_workout_notes

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // sessionId is non-null, so the Bundle always holds a string under "sessionId".
        result.putString("sessionId", this.sessionId)
        return result
      }
  }
}
