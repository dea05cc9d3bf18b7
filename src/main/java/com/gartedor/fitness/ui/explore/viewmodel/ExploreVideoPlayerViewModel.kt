/*
 * Holds player state for a rest day video and sends its start and end analytics events. The
 * optional analytics model comes from saved state under the key analyticsModel, and both tracking
 * methods do nothing when it is absent. trackPlayback reads startTime and endTime as milliseconds,
 * so they must be set before it is called.
 */
package com.gartedor.fitness.ui.explore.viewmodel

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gartedor.fitness.ui.athlete.rest.RestDayAnalyticsModel
import java.util.concurrent.TimeUnit
import tracking.RestDayScreenVideoViewEndTrackingProperties
import tracking.RestDayScreenVideoViewTrackingProperties

class ExploreVideoPlayerViewModel(
  private val analytics: EventTracker,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  val analyticsModel: RestDayAnalyticsModel? = savedStateHandle.get("analyticsModel")
  var startTime: Long = 0
  var endTime: Long = 0

  /** Whether the subtitles button is on; the player screen flips it. */
  var subtitlesEnabled: Boolean = true
    private set

  /** Playback speed, stepped through PLAYER_SPEEDS by the settings button. */
  var playerSpeed: Float = 1f
    private set

  fun changeSubtitlesState() {
    subtitlesEnabled = !subtitlesEnabled
  }

  fun setPlayerSpeed() {
    // Steps to the next entry in PLAYER_SPEEDS and wraps at the end: 1f (index 0) becomes 1.25f,
    // and 0.75f (index 5) gives (5 + 1) % 6 = 0, back to 1f.
    playerSpeed = PLAYER_SPEEDS[(PLAYER_SPEEDS.indexOf(playerSpeed) + 1) % PLAYER_SPEEDS.size]
  }

  /** The video-start event of the rest day card; nothing is sent without an analytics model. */
  fun trackVideoView() {
    analyticsModel?.let {
      analytics.trackListState(
        RestDayScreenVideoViewTrackingProperties(
          contentCardIndex = it.cardIndex,
          contentCardName = it.contentCardName,
          contentCollection = it.contentCollection,
          contentMaxIndex = it.contentMaxIndex,
          listName = it.listName,
          screenName = it.fromScreen,
          workoutID = it.workoutId,
          creatorName = it.creatorName,
          workoutName = it.workoutName,
          contentVideoMax = "0")
      )
    }
  }

  fun trackPlayback() {
    // Milliseconds are truncated to whole seconds, so 90500 becomes "90"; both values stay "0" if
    // they were never set.
    val startEvent = TimeUnit.MILLISECONDS.toSeconds(startTime).toString()
    val endEvent = TimeUnit.MILLISECONDS.toSeconds(endTime).toString()
    analyticsModel?.let {
      // The start time goes into contentVideoMax and the end time into contentVideoEnd.
      analytics.trackCardView(
        RestDayScreenVideoViewEndTrackingProperties(
          contentCardIndex = it.cardIndex,
          contentCardName = it.contentCardName,
          contentCollection = it.contentCollection,
          contentMaxIndex = it.contentMaxIndex,
          listName = it.listName,
          screenName = it.fromScreen,
          workoutID = it.workoutId,
          creatorName = it.creatorName,
          workoutName = it.workoutName,
          contentVideoMax = startEvent,
          contentVideoEnd = endEvent)
      )
    }
  }

  private companion object {
    /**
     * The order sets the cycle seen by setPlayerSpeed, and the default 1f is in the list. If it
     * were missing, indexOf would return -1 and the next step would land on index 0.
     */
    val PLAYER_SPEEDS = listOf(1f, 1.25f, 1.5f, 2f, 0.5f, 0.75f)
  }
}
