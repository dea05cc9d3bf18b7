package com.gartedor.fitness.ui

import android.content.Intent
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import app.di.ActionLaunchTrain
import app.ui.main.incomingUriCoroutine
import com.gartedor.fitness.R

/**
 * Opens the screen a deep link names in the main navigation graph, as the redirect rules allow. An
 * intent without a URI, or with one the graph does not know, changes nothing.
 */
internal suspend fun handleIntent(intent: Intent, activity: MainActivity) {
    val uri = intent.data ?: return
    val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
    if (navController.graph.hasDeepLink(NavDeepLinkRequest(uri, null, null))) {
        activity.incomingUriCoroutine(uri)
    }
}

/**
 * With the new train screen, a workout left in progress opens again on the train screen, through
 * its own action with inProgress set: the screen resumes the stored workout instead of starting one.
 */
internal suspend fun resumeWorkout(activity: MainActivity) {
    val workout = activity.trainInProgress.getInProgress() ?: return
    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
        ActionLaunchTrain(workout.workoutId, workout.planId, workout.planName, true, workout.fromScreen, null, null, null)
    )
}
