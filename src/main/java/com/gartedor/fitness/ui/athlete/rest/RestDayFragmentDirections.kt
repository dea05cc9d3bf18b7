package com.gartedor.fitness.ui.athlete.rest

import androidx.navigation.NavDirections
import app.di.ActionViewAuthor
import app.di.ActionViewExploreVideoPlayer

/**
 * Navigation actions from the rest day screen: its hero video enlarged in the video player, and
 * the author page.
 */
public class RestDayFragmentDirections private constructor() {
  public companion object {
    public fun actionRestDayFragmentToWorkoutEnlargedVideoFragment(
      videoUrl: String,
      analyticsModel: RestDayAnalyticsModel?
    ): NavDirections = ActionViewExploreVideoPlayer(videoUrl, analyticsModel)

    public fun toAuthorScreen(authorId: String, fromScreen: String = "rest day"): NavDirections =
        ActionViewAuthor(authorId, fromScreen)
  }
}
