/*
 * Opens the plan editor from My workouts and checks its two footer buttons. The next button,
 * labelled add a day, navigates to the day settings. The back button, pressed on a plan with no
 * days and no name, finishes the activity.
 */
package com.gartedor.fitness.ui.custom

import androidx.navigation.fragment.NavHostFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My workouts → create a plan: the new plan's footer buttons do what their labels say. */
@RunWith(RobolectricTestRunner::class)
class EditCustomPlanActivityTest {
    @Test
    fun addADayOpensTheDayEditorAndDoneLeavesAnEmptyPlan() {
        val main = MainScreen.open().second
        val intent = MainScreen.openCustomEditor(main, R.string.custom_home_create_plan, EditCustomPlanActivity::class.java)
        val activity = Robolectric.buildActivity(EditCustomPlanActivity::class.java, intent).setup().get()
        // The editor is the primary navigation fragment of the activity's nav host, and its
        // binding is read right after setup.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val editor = navHost.childFragmentManager.primaryNavigationFragment as EditCustomPlanFragment
        val buttons = editor.binding!!

        assertEquals(activity.getString(R.string.add_a_day_button), buttons.nextButton.text)
        buttons.nextButton.performClick()
        assertEquals(R.id.fragmentEditDaySettings, navHost.navController.currentDestination!!.id)

        // Popping returns to the plan editor; a fresh lookup is awaited instead of reusing the
        // earlier fragment reference.
        navHost.navController.popBackStack()
        Screens.await { navHost.childFragmentManager.primaryNavigationFragment as? EditCustomPlanFragment }.binding!!
            .backButton.performClick() // "Done" with no days and no name
        // A finishing activity shows that Done closed the editor.
        assertTrue(activity.isFinishing)
    }
}
