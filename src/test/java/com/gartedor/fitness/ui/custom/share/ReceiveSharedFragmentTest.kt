/*
 * Shares the plan built by openPlan, reads the link out of the chooser intent, opens that link
 * through the deep-link activity and adds the shared plan from the receive screen. The receive
 * screen appears in the same main nav host as the sender, so one host serves every step.
 */
package com.gartedor.fitness.ui.custom.share

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.DeepLinkActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivityTest.Companion.find
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragmentTest.Companion.openPlan
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A plan shared from its screen goes to the share sheet as a link; opening that link shows the plan, and adding it stores a copy. */
@RunWith(RobolectricTestRunner::class)
class ReceiveSharedFragmentTest {
    @Test
    fun aSharedPlanLinkOpensThePlanAndAddsIt() {
        val (main, host) = openPlan()
        val plan = host.childFragmentManager.primaryNavigationFragment as ViewCustomPlanFragment
        // The share menu item is fired directly through the toolbar menu.
        plan.binding!!.includedLayout.toolbar.menu.performIdentifierAction(R.id.plan_details_share_plan, 0)
        val chooser = Screens.await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's text carries the
        // link.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is taken as the last space-separated word, so any text after the link would
        // break this.
        val link = text.split(" ").last()
        // The link doubles as the assertion message, so a failure shows what was produced.
        assertTrue(link, link.startsWith("gartedor://fitness/view/share/"))

        // NEW_TASK is added as for a link opened from outside the app.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
        val screen = Screens.await { host.childFragmentManager.primaryNavigationFragment as? ReceiveSharedFragment }
        // The received plan is shown under the next untitled name, Untitled Plan 2.
        Screens.await { find(screen.requireView()) { it is TextView && it.isShown && it.text.toString() == "Untitled Plan 2" } }
        Screens.await { find(screen.requireView()) { it is TextView && it.isShown && it.text == "Untitled Workout 1" } }

        // Adding the plan ends on the saved workouts destination.
        screen.binding!!.button.performClick()
        Screens.await { host.navController.currentDestination?.id == R.id.savedWorkoutsFragment }
        val home = host.childFragmentManager.primaryNavigationFragment!!
        for (name in listOf("Untitled Plan 1", "Untitled Plan 2")) // the Plans tab lists the copy beside the original
            Screens.await { find(home.requireView()) { it is TextView && it.isShown && it.text == name } }
    }
}
