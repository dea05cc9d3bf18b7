/*
 * Builds a one-day custom plan through the plan editor, opens it from the Plans tab and checks the
 * plan screen's name and day. The companion's openPlan does all of the setup and is reused by the
 * share test, which relies on the plan being Untitled Plan 1 with the day Untitled Workout 1. Each
 * tap waits for a shown TextView with the exact label, so every step depends on the previous
 * screen having been drawn.
 */
package com.gartedor.fitness.ui.custom.plan

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.customdays.ResultsFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivityTest.Companion.find
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivityTest.Companion.pickAnExercise
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My workouts → Plans tab → create a plan with one day → tap the plan's card: the plan screen lists its day. */
@RunWith(RobolectricTestRunner::class)
class ViewCustomPlanFragmentTest {
    @Test
    fun aSavedPlanCardOpensThePlanWithItsDays() {
        val (main, host) = openPlan()
        assertEquals(R.id.viewCustomPlanFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as ViewCustomPlanFragment
        // The plan's name is checked in the view model, while the day's name and label are checked
        // in the view.
        assertEquals("Untitled Plan 1", screen.planViewModel.plan.value!!.name)
        Screens.await { find(screen.requireView()) { it is TextView && it.isShown && it.text == "Untitled Workout 1" } }
        // The day label is the day-number string formatted with 1, the only day of this plan.
        Screens.await { find(screen.requireView()) { it is TextView && it.isShown && it.text == main.getString(R.string.labelCustomPlanDayWithNumber, 1) } }
    }

    companion object {
        /**
         * Combines find with await and a shown check, so only a visible exact-text match is
         * clicked.
         */
        private fun tap(v: View, text: String) = Screens.await { find(v) { it is TextView && it.isShown && it.text.toString() == text } }.performClick()

        /** Signs in, touches My workouts' Plans tab, creates a plan of one day (one picked exercise) in the plan editor, and
         * opens its card there. */
        fun openPlan(): Pair<MainActivity, NavHostFragment> {
            val main = MainScreen.open(syncContent = true).second
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The view carrying the saved workouts destination's id is clicked to move to My
            // workouts.
            main.findViewById<View>(R.id.savedWorkoutsFragment).performClick()
            // The tab view is awaited until it has a width, so the touch lands on a laid-out view.
            Screens.touch(Screens.await { main.findViewById<TabLayout>(R.id.main_tabs)?.getTabAt(1)?.view?.takeIf { it.width > 0 } }) // Plans
            val intent = MainScreen.openCustomEditor(main, R.string.custom_home_create_plan, EditCustomPlanActivity::class.java)

            val editor = Robolectric.buildActivity(EditCustomPlanActivity::class.java, intent).setup().get()
            // Add a day opens the day editor, where one exercise is picked and save returns to the
            // plan; done then closes the plan editor.
            tap(editor.window.decorView, editor.getString(R.string.add_a_day_button))
            pickAnExercise(editor)
            tap(editor.window.decorView, editor.getString(R.string.edit_custom_day_save_button))
            tap(editor.window.decorView, editor.getString(R.string.done))
            // The plan editor has to finish before the Plans list is read.
            Screens.await { editor.isFinishing }

            // singleOrNull gives null while there are no results lists or more than one, so the
            // wait goes on until exactly one exists.
            val plans = Screens.await {
                host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<ResultsFragment>().singleOrNull()
            }
            // The first shown card is taken as the new plan's, since it is the only plan.
            Screens.await { find(plans.requireView()) { it is MaterialCardView && it.isShown } }.performClick()
            Screens.await { host.childFragmentManager.primaryNavigationFragment as? ViewCustomPlanFragment }
            // The main activity is returned for string lookups and the host for navigation checks.
            return main to host
        }
    }
}
