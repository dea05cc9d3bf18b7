/*
 * Exercises the custom workout editor and the exercise picker it launches for result. Robolectric
 * builds the picker from the editor's next started-for-result intent, and the test clicks inside
 * it. The picker's result code and intent are then handed back to the editor through
 * receiveResult, because no real activity result passes between the two. The companion's find,
 * pickAnExercise and logWorkout are reused by the plan, share and view-workout tests, so changing
 * them changes those tests too.
 */
package com.gartedor.fitness.ui.custom.edit.workout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.customdays.CustomDaysFragment
import app.di.AppComponent
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** My workouts → log a workout → pick an exercise → save: the new workout is in the saved workouts tab as a card. */
@RunWith(RobolectricTestRunner::class)
class EditCustomWorkoutActivityTest {
    @Test
    fun aLoggedWorkoutIsSavedToMyWorkouts() {
        // logWorkout has already saved one workout and returns the main nav host.
        val host = logWorkout()
        val home = host.childFragmentManager.primaryNavigationFragment!!
        // The host's primary fragment must hold exactly one CustomDaysFragment among its children;
        // single() fails on none or several.
        val days = home.childFragmentManager.fragments.filterIsInstance<CustomDaysFragment>().single()
        // savedDays is awaited until non-empty, so the name check runs after the save reaches the
        // view model.
        assertEquals(listOf("Untitled Workout 1"), Screens.await { days.viewModel.savedDays.value?.takeIf { it.isNotEmpty() } }.map { it.name })
        assertEquals(2, days.adapter.itemCount) // the sort header and the new workout
        // Requiring the text to be shown proves the card is laid out on screen, not only present
        // in the adapter.
        Screens.await { find(days.requireView()) { it is TextView && it.isShown && it.text == "Untitled Workout 1" } }
    }

    /** An exercise picked in the picker stays picked when the picker is recreated (the screen turned). */
    @Test
    fun aPickedExerciseStaysPickedWhenThePickerIsRecreated() {
        val main = MainScreen.open(syncContent = true).second
        // The editor is built directly from the intent MainScreen.openCustomEditor returns for the
        // log workout entry.
        val editor = Robolectric.buildActivity(EditCustomWorkoutActivity::class.java, MainScreen.openCustomEditor(main, R.string.custom_home_log_workout, EditCustomWorkoutActivity::class.java)).setup().get()
        // Tapping start makes the editor start the picker for result, whose intent the shadow then
        // supplies.
        Screens.await { find(editor.window.decorView) { it is TextView && it.isShown && it.text.toString() == editor.getString(R.string.edit_custom_day_start_button) } }.performClick()
        val controller = Robolectric.buildActivity(ExercisePickerActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup()
        // The first shown compound button selects the first listed exercise.
        Screens.await { find(controller.get().window.decorView) { it is CompoundButton && it.isShown } }.performClick()
        // Idling the main looper lets the pick settle before recreation, so the recreated picker
        // has to restore it.
        ShadowLooper.idleMainLooper()
        // recreate stands for a configuration change such as the screen turning.
        val picker = controller.recreate().get()
        Screens.await { picker.findViewById<View>(R.id.second_button) }.performClick()
        // One id in the exerciseIds extra means the pick survived recreation and was not doubled.
        assertEquals(1, shadowOf(picker).resultIntent?.getStringArrayListExtra("exerciseIds")?.size)
    }

    /** A saved exercise of the user's (stored as the exercise editor stores one), picked in the picker, joins the workout under its name. */
    @Test
    fun aPickedSavedExerciseJoinsTheWorkoutUnderItsName() {
        // Both halves of the pair are used here: the sign-in side supplies the component for the
        // repository.
        val (signIn, main) = MainScreen.open(syncContent = true)
        // saveExercise is suspending, so runBlocking stores the exercise before the editor opens
        // and the picker can list it.
        runBlocking { AppComponent.createCustomExerciseRepository(signIn.component).saveExercise("Arm Circles", listOf(BodyArea.Shoulders), ExerciseType.Reps) }
        val editor = Robolectric.buildActivity(EditCustomWorkoutActivity::class.java, MainScreen.openCustomEditor(main, R.string.custom_home_log_workout, EditCustomWorkoutActivity::class.java)).setup().get()
        Screens.await { find(editor.window.decorView) { it is TextView && it.isShown && it.text.toString() == editor.getString(R.string.edit_custom_day_start_button) } }.performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ExercisePickerActivity::class.java, request.intent).setup().get()
        val title = Screens.await { find(picker.window.decorView) { it is TextView && it.isShown && it.text == "Arm Circles" } }
        // The title's grandparent is that exercise's row; its compound button selects this
        // exercise rather than the first in the list.
        find(title.parent.parent as View) { it is CompoundButton }!!.performClick()
        picker.findViewById<View>(R.id.second_button).performClick()
        // The picker's result is delivered by hand against the original request intent.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Waiting for the add set label makes sure the card is drawn before the view model is
        // read.
        Screens.await { find(editor.window.decorView) { it is TextView && it.isShown && it.text == editor.getString(R.string.entry_add_set) } } // its card
        val day = (editor.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment as EditCustomDayFragment
        // Flattening each selected exercise's steps gives one name per step; here only the saved
        // exercise.
        assertEquals(listOf("Arm Circles"), day.viewModel.selectedExercises.flatMap { it.steps }.map { it.name })
    }

    /** In the picker, create new → the exercise editor: its muscle groups row offers the body areas, and one picked joins the list. */
    @Test
    fun aBodyAreaIsAddedFromTheMuscleGroupsRow() {
        val main = MainScreen.open(syncContent = true).second
        val editor = Robolectric.buildActivity(EditCustomWorkoutActivity::class.java, MainScreen.openCustomEditor(main, R.string.custom_home_log_workout, EditCustomWorkoutActivity::class.java)).setup().get()
        Screens.await { find(editor.window.decorView) { it is TextView && it.isShown && it.text.toString() == editor.getString(R.string.edit_custom_day_start_button) } }.performClick()
        val picker = Robolectric.buildActivity(ExercisePickerActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        Screens.await { picker.findViewById<View>(R.id.button_create_new)?.takeIf { it.isShown } }.performClick()
        // Touching the muscle groups prompt opens a list dialog of body areas.
        Screens.touch(Screens.await { find(picker.window.decorView) { it is TextView && it.isShown && it.text == picker.getString(R.string.custom_exercise_muscles_prompt) } })
        val areas = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The first list child is awaited before the click; position 0 is the area the last wait
        // expects to see listed as Abs.
        Screens.await { areas.getChildAt(0) }.let { areas.performItemClick(it, 0, 0) }
        Screens.await { find(picker.window.decorView) { it is TextView && it.isShown && it.text == "Abs" } }
    }

    companion object {
    /**
     * Depth-first search that tests a view before its children and visits children in index order.
     * It returns the first match, or null when nothing matches; a non-group view that fails the
     * test ends its branch.
     */
    fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

    /**
     * Unlike the other lookups, this ignores visibility and throws a NullPointerException when no
     * text matches.
     */
    private fun button(v: View, text: String) = find(v) { it is TextView && it.text.toString() == text }!!

    /** In a day editor: start → the exercise picker → the first exercise picked → back in the editor, which shows it. */
    fun pickAnExercise(editor: Activity) {
        Screens.await { find(editor.window.decorView) { it is TextView && it.isShown && it.text.toString() == editor.getString(R.string.edit_custom_day_start_button) } }.performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ExercisePickerActivity::class.java, request.intent).setup().get()
        // Whichever exercise lists first is the one added.
        Screens.await { find(picker.window.decorView) { it is CompoundButton && it.isShown } }.performClick()
        picker.findViewById<View>(R.id.second_button).performClick()
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The add set label marks the returned exercise's card; this wait does not require the
        // view to be shown.
        Screens.await { find(editor.window.decorView) { it is TextView && it.text == editor.getString(R.string.entry_add_set) } }
    }

    /** Signs in, opens My workouts, logs a workout with one picked exercise and saves it; returns the nav host. */
    fun logWorkout(): NavHostFragment {
        val main = MainScreen.open(syncContent = true).second
        // The host is taken before the editor opens so it can be returned for checks after the
        // save.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val editIntent = MainScreen.openCustomEditor(main, R.string.custom_home_log_workout, EditCustomWorkoutActivity::class.java)

        val editor = Robolectric.buildActivity(EditCustomWorkoutActivity::class.java, editIntent).setup().get()
        pickAnExercise(editor)
        // Save is looked up without waiting, since pickAnExercise has already waited for the card.
        button(editor.window.decorView, editor.getString(R.string.edit_custom_day_save_button)).performClick()
        // Saving finishes the editor activity; callers then read the saved workout through the
        // main host.
        assertTrue(editor.isFinishing)
        return host
    }
    }
}
