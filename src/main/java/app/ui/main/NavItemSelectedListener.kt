/*
 * Handles bottom navigation selection for MainActivity. It reports the chosen item to analytics,
 * restarts the activity's menu coroutine, picks animations from the target destination's type,
 * picks a pop-up target from the item's order, and then navigates. The class also implements a
 * second interface whose b() casts target to another type, so an instance can only use the method
 * whose cast its target passes.
 */
package app.ui.main

import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavItemSelectedListener(private val owner: Any, private val target: Any) :
    NavigationBarView.OnItemSelectedListener, io.sentry.a0_2.b_2 {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = owner as MainActivity
        val navController = target as NavController
        activity.services.analytics.trackNavigationItem(item.title.toString())
        if (item.itemId == R.id.savedWorkoutsFragment) {
            activity.services.analytics.trackSavedWorkoutsOpened()
        }
        // Cancelling the previous job first keeps at most one TrackingWorkoutCallback running, the
        // one for the latest selection.
        activity.menuJob?.cancel(null)

        activity.menuJob = activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = TrackingWorkoutCallback(activity, item, null)
        )

        // The !! calls below throw if there is no current destination or if it has no parent graph
        // in which to look up the item id.
        val c = navController.currentDestination
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations get the view animations, all others the animator set.
        when (c!!.parent!!.findNode(item.itemId)) {
            is ActivityNavigator.Destination -> {
                enterAnim = R.anim.nav_default_enter_anim
                exitAnim = R.anim.nav_default_exit_anim
                popEnterAnim = R.anim.nav_default_pop_enter_anim
                popExitAnim = R.anim.nav_default_pop_exit_anim
            }
            else -> {
                enterAnim = 2130837538
                exitAnim = 2130837539
                popEnterAnim = 2130837540
                popExitAnim = 2130837541
            }
        }
        val popUpToId: Int
        // Items outside the secondary category pop back to the start destination, not inclusively,
        // so switching tabs does not pile up entries on the back stack. For example, order
        // 0x00030001 masks to a nonzero value and gives -1.
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            popUpToId = NavGraph.findStartDestination(navController.graph).id
        } else {
            // -1 names no destination, so navigate() pops nothing for these items.
            popUpToId = -1
        }
        // Single top stops a reselected tab from adding a second copy of itself.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(false)
            .setPopUpTo(popUpToId, false, false)
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)
            .build()
        // A destination the controller cannot reach throws IllegalArgumentException, which is
        // caught here so the listener still returns true and the item shows as selected.
        try {
            navController.navigate(item.itemId, null, options)
        } catch (e: IllegalArgumentException) {
            NavDestination.getDisplayName(navController.context, item.itemId)
            Objects.toString(navController.currentDestination)
        }
        return true
    }

    /**
     * Calls Y(), then T(), then c0() on the target and returns the first result that does not
     * throw; an exception from c0() propagates to the caller.
     */
    override fun b(): Any? {
        val reader = target as io.sentry.b0_2
        return try {
            reader.Y()
        } catch (e: Exception) {
            try {
                reader.T()
            } catch (e1: Exception) {
                reader.c0()
            }
        }
    }
}
