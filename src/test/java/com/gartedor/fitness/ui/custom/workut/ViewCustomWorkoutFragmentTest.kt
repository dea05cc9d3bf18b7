/*
 * Saves a workout through logWorkout, finds its card title in the saved workouts list and clicks
 * the card. It then checks the workout screen's destination, toolbar title and exercise name. The
 * name and exercise are read from the saved day rather than written out.
 */
package com.gartedor.fitness.ui.custom.workut

import android.view.View
import android.widget.TextView
import app.customdays.CustomDaysFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivityTest.Companion.find
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivityTest.Companion.logWorkout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My workouts → tap a saved workout's card: the workout screen shows its name and exercise. */
@RunWith(RobolectricTestRunner::class)
class ViewCustomWorkoutFragmentTest {
    @Test
    fun aSavedWorkoutCardOpensTheWorkout() {
        val host = logWorkout()
        val days = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<CustomDaysFragment>().single()
        val saved = Screens.await { days.viewModel.savedDays.value?.firstOrNull() }
        // The first step of the first exercise gives the exercise name to look for.
        val exercise = saved.actualDay!!.exercises[0].exerciseSteps[0].name
        val title = Screens.await { find(days.requireView()) { it is TextView && it.isShown && it.text == saved.name } }
        // Walks from the title up through its ancestors, the title first, and clicks the first one
        // with a click listener; first() throws if none has one.
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val screen = Screens.await { host.childFragmentManager.primaryNavigationFragment as? ViewCustomWorkoutFragment }
        assertEquals(R.id.viewEvroTixFragment, host.navController.currentDestination?.id)
        assertEquals(saved.name, Screens.await { screen.binding }.includedLayout.toolbar.title.toString())
        // The match ignores case, so the name still counts if the screen shows it in different
        // letter case.
        Screens.await { find(screen.requireView()) { it is TextView && it.isShown && it.text.toString().equals(exercise, ignoreCase = true) } }
    }
}
