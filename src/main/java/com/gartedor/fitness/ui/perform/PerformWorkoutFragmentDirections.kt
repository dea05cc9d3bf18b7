/*
 * Builds the navigation requests that the perform-workout screen can hand to a navigation
 * controller, each as a NavDirections object that pairs an action id with an arguments Bundle. The
 * companion functions only forward their parameters, in the same order, to action classes imported
 * from app.di, or wrap a bare action id in ActionOnlyNavDirections when there are no arguments.
 * Two actions, showing explanations and finishing a workout, are declared here, and they pack
 * their own fields into a Bundle under fixed string keys. No state is shared and the calls can be
 * made in any order.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.rest.RestDayAnalyticsModel
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import java.io.Serializable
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

/**
 * The constructor is private, so the class is never instantiated and callers use only the
 * companion functions.
 */
class PerformWorkoutFragmentDirections private constructor() {
  companion object {
    /**
     * Arguments go to the action class by position, so swapping two parameters of the same type,
     * such as planId and sessionId, still compiles but sends the wrong values.
     */
    public fun actionPerformWorkout(
      name: String,
      planId: String?,
      dayId: String,
      type: WorkoutSessionType,
      sessionId: String?,
      fromScreen: String? = null,
    ): NavDirections = ActionPerformWorkout(name, planId, dayId, type, sessionId, fromScreen)

    /**
     * Takes the same parameters as actionResumeFollowAlongWorkout but builds a different action
     * class, so the two lead to different actions.
     */
    public fun actionPerformFollowAlongWorkout(
      workout: FollowAlongWorkout,
      planId: String?,
      resumeSessionId: String? = null,
      isResumeFromHome: Boolean = false,
      fromScreen: String? = null,
    ): NavDirections =
      ActionPerformFollowAlongWorkout(workout, planId, resumeSessionId, isResumeFromHome, fromScreen)

    public fun actionPerformCommunityWorkout(
      workout: CommunityWorkout,
      resumeSessionId: String?,
      collectionName: String,
      planId: String?,
      fromScreen: String? = null,
    ): NavDirections =
      ActionPerformCommunityWorkout(workout, resumeSessionId, collectionName, planId, fromScreen)

    /**
     * Without a resumeSessionId this passes null and isResumeFromHome is false unless the caller
     * sets them.
     */
    public fun actionResumeFollowAlongWorkout(
      workout: FollowAlongWorkout,
      planId: String?,
      resumeSessionId: String? = null,
      isResumeFromHome: Boolean = false,
      fromScreen: String? = null,
    ): NavDirections =
      ActionResumeFollowAlongWorkout(workout, planId, resumeSessionId, isResumeFromHome, fromScreen)

    public fun actionViewAuthor(athleteId: String, fromScreen: String = ""): NavDirections =
        ActionViewAuthor(athleteId, fromScreen)

    public fun actionViewCollection(collectionId: String): NavDirections =
        ActionViewCollection(collectionId)

    public fun actionViewCustomWorkout(workoutId: String): NavDirections =
        ActionViewCustomWorkout(workoutId)

    /**
     * Has the same parameter list as actionLaunchTrainWorkoutTypeSelection; only the action class
     * differs, so the caller chooses the destination by which function it calls.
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
    ): NavDirections = ActionLaunchTrainWorkoutTypeSelection(workoutId, planId, planName, inProgress,
        fromScreen, workoutFormatType, workoutName, authorName)

    public fun actionViewFollowAlong(
      workoutId: String,
      collectionName: String,
      fromScreen: String = "",
    ): NavDirections = ActionViewFollowAlong(workoutId, collectionName, fromScreen)

    public fun actionViewCommunityWorkout(
      communityWorkoutId: String,
      collectionName: String,
      fromScreen: String = "",
    ): NavDirections = ActionViewCommunityWorkout(communityWorkoutId, collectionName, fromScreen)

    public fun actionViewBookmarkList(tabInformation: String): NavDirections =
        ActionViewBookmarkList(tabInformation)

    /**
     * The four functions that take no parameters build ActionOnlyNavDirections, which carries only
     * the action id and no arguments.
     */
    public fun actionViewProgressTab(): NavDirections = ActionOnlyNavDirections(R.id.action_view_progress_tab)

    public fun actionViewExplorePlanResult(filter: ExploreFilter? = null, deeplinkPlanFilter: String
        = ""): NavDirections = ActionViewExplorePlanResult(filter, deeplinkPlanFilter)

    public fun actionViewExploreWorkoutResult(filter: ExploreFilter? = null, deeplinkWorkoutFilter:
        String = ""): NavDirections = ActionViewExploreWorkoutResult(filter,
        deeplinkWorkoutFilter)

    public fun actionViewExploreVideoPlayer(videoUrl: String, analyticsModel: RestDayAnalyticsModel?
        = null): NavDirections = ActionViewExploreVideoPlayer(videoUrl, analyticsModel)

    public fun actionViewSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_view_search)

    public fun actionViewCompletedWorkout(summary: WorkoutCompletedSummary): NavDirections =
        ActionViewCompletedWorkout(summary)

        public fun actionViewCustomPlan(planId: String): NavDirections = ActionViewCustomPlan(planId)

    /**
     * Unlike most functions here, fromScreen defaults to "deeplink", and actionViewPlanPreview
     * does the same.
     */
    public fun actionViewPlan(planId: String, fromScreen: String = "deeplink"): NavDirections =
        ViewPlanDirections(planId, fromScreen)

    public fun actionViewPlanPreview(planId: String, fromScreen: String = "deeplink"):
        NavDirections = ViewPlanPreviewDirections(planId, fromScreen)

    public fun actionViewSetsAndReps(planId: String?, dayId: String, fromScreen: String = ""):
        NavDirections = ViewSetsAndRepsDirections(planId, dayId, fromScreen)

    /**
     * cardIndex and contentMaxIndex both default to 0 and are forwarded without any range check.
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

    public fun actionViewAthleteDay(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_athlete_day)

    public fun actionViewInboxList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_inbox_list)

    public fun actionViewFeatureHighlight(): NavDirections =
        ActionOnlyNavDirections(R.id.action_view_feature_highlight)

        public fun actionViewLoyaltyOnboarding(content: LoyaltyOnboardingContent): NavDirections =
            ActionViewLoyaltyOnboarding(content)

    /**
     * The default fromScreen is the four-letter text "null", not a Kotlin null, so a receiver that
     * tests for null will see a value that is present.
     */
    public fun actionShowExplanations(
      playlist: ExplanationPlaylist,
      index: Int,
      fromScreen: String? = "null",
    ): NavDirections = ActionShowExplanations(playlist, index, fromScreen)

    public fun actionWorkoutFinished(
      summary: WorkoutCompletedSummary,
      percentageComplete: Int,
      isBeta: Boolean = false,
      isSimpleWorkout: Boolean = false,
      workoutStart: String? = "null",
      workoutEndType: String? = "null",
    ): NavDirections = ActionWorkoutFinished(summary, percentageComplete, isBeta, isSimpleWorkout,
        workoutStart, workoutEndType)
  }

  /**
   * As a data class, two instances are equal when playlist, index and fromScreen all match;
   * actionId is not a constructor field, so it plays no part in equality.
   */
  public data class ActionShowExplanations(
    public val playlist: ExplanationPlaylist,
    public val index: Int,
    public val fromScreen: String? = "null",
  ) : NavDirections {
    /**
     * This fixed id selects the destination, while the fields below only supply its arguments.
     */
    public override val actionId: Int = R.id.action_show_explanations

    /**
     * Builds a new Bundle on every read, so changing the returned Bundle has no effect on this
     * object or on later reads.
     */
    public override val arguments: Bundle
      /**
       * Each cast below runs only in the branch where isAssignableFrom has already confirmed the
       * type at runtime, which is why the cast warning is suppressed.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a playlist type that implements both interfaces is stored
        // with putParcelable; the receiving side must read the "playlist" key in the same way.
        if (Parcelable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
          result.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExplanationPlaylist::class.java)) {
          result.putSerializable("playlist", this.playlist as Serializable)
        } else {
          // When the type is neither Parcelable nor Serializable, the failure happens when
          // arguments is read, which is at navigation time and not at construction.
          throw UnsupportedOperationException(ExplanationPlaylist::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("index", this.index)
        // putString accepts null, so a null fromScreen is stored under the key as null.
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  /**
   * Works the same way as ActionShowExplanations, with summary as the only field that needs the
   * Parcelable or Serializable check and five plain fields stored after it.
   */
  public data class ActionWorkoutFinished(
    public val summary: WorkoutCompletedSummary,
    public val percentageComplete: Int,
    public val isBeta: Boolean = false,
    public val isSimpleWorkout: Boolean = false,
    public val workoutStart: String? = "null",
    public val workoutEndType: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_workout_finished

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The same order applies: Parcelable wins over Serializable when WorkoutCompletedSummary
        // implements both.
        if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
          result.putParcelable("summary", this.summary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
          result.putSerializable("summary", this.summary as Serializable)
        } else {
          throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // percentageComplete is stored as given, with no clamping; for example, a value of 150
        // reaches the destination as 150.
        result.putInt("percentageComplete", this.percentageComplete)
        result.putBoolean("isBeta", this.isBeta)
        result.putBoolean("isSimpleWorkout", this.isSimpleWorkout)
        // workoutStart and workoutEndType default to the text "null", so they are stored as that
        // string unless the caller passes a real null or another value.
        result.putString("workoutStart", this.workoutStart)
        result.putString("workoutEndType", this.workoutEndType)
        return result
      }
  }
}
