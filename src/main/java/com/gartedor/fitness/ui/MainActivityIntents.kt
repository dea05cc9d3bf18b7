package com.gartedor.fitness.ui

import android.content.Intent
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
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
 * With the new train screen, an in-progress workout is resumed by that screen itself: the train
 * tab is opened and resumes it.
 */
internal fun resumeWorkout(activity: MainActivity) {
    activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)
        ?.selectedItemId = R.id.homeFragment
}
