/*
 * Each test opens the progress tab through ProgressTab, which supplies the history list, the
 * current screen and a step that advances the UI. The first test opens a completed workout twice,
 * once from a history row's subtitle and once from its duration text. The second test deletes a
 * session through the row's menu, then checks both the database and the list. The third test
 * writes sets into the first session in a Realm transaction, then checks which set is bold.
 */
package com.gartedor.fitness.ui.history

import android.content.DialogInterface
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.workoutsession.SectionType
import com.gartedor.fitness.R
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.perform.ExerciseResult
import com.gartedor.fitness.ui.progress.ProgressTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewCompletedWorkoutFragmentTest {
    @Test
    fun historyRowOpensTheCompletedWorkout() {
        val main = ProgressTab.open()
        val row = ProgressTab.openHistory(main).getChildAt(0)
        // A history row's toolbar is expected to carry exactly four menu items.
        assertEquals(4, (ProgressTab.find(row) { it is Toolbar } as Toolbar).menu.size())
        // A finger on the row's title ("Day One"), then on its date line, opens the workout.
        Screens.touch(row.findViewById(R.id.subtitle_text))
        ProgressTab.step()

        val screen = ProgressTab.screen(main) as ViewCompletedWorkoutFragment
        assertEquals("Day One", screen.requireView().findViewById<TextView>(R.id.subtitle_text).text)
        main.onBackPressedDispatcher.onBackPressed()
        ProgressTab.step()
        // After going back, the list is looked up again on the screen then shown, and its first
        // row is touched on a different text.
        val history = ProgressTab.screen(main).requireView().findViewById<RecyclerView>(R.id.second_list)
        Screens.touch(history.getChildAt(0).findViewById(R.id.duration_text))
        ProgressTab.step()
        assertTrue(ProgressTab.screen(main) is ViewCompletedWorkoutFragment)
    }

    @Test
    fun deletingFromTheHistoryRemovesTheSession() {
        val main = ProgressTab.open()
        val list = ProgressTab.openHistory(main)
        val menu = (ProgressTab.find(list.getChildAt(0)) { it is Toolbar } as Toolbar).menu
        menu.performIdentifierAction(R.id.delete_history, 0)
        ProgressTab.step()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ProgressTab.step()

        // A count of zero shows the delete reached the Realm database, not only the adapter.
        assertEquals(0L, AppComponent.fitnessDatabase().realm().where(WorkoutSession::class.java).count())
        assertEquals(0, list.adapter!!.itemCount)
    }

    /** Sets of 10, 10 and 12 reps: the workout shows the 12 as its best set, in bold, and the others plain. */
    @Test
    fun theBestSetIsShownInBold() {
        val main = ProgressTab.open()
        AppComponent.fitnessDatabase().realm().executeTransaction { realm ->
            val session = realm.where(WorkoutSession::class.java).findFirst()!!
            // The exercise goes into the first session Realm returns, and the first history row is
            // opened afterwards.
            val exercise = RecordedExercise.create("step-1", "ex-1", "Squat", 3, true, session, SectionType.Main, realm)
            // The index is the set number, so the sets are 0, 1 and 2 with 10, 10 and 12 reps.
            listOf(10, 10, 12).forEachIndexed { set, reps -> exercise.sets.add(RecordedSet.create("step-1", "ex-1", null, ExerciseResult.Reps(reps, set), realm)) }
        }
        Screens.touch(ProgressTab.openHistory(main).getChildAt(0).findViewById(R.id.subtitle_text))
        ProgressTab.step()

        val view = ProgressTab.screen(main).requireView()
        // Only the first TextView with that exact text is checked, so just one of the two 10s is
        // checked; a null typeface counts as not bold.
        fun bold(text: String) = (ProgressTab.find(view) { it is TextView && it.text == text } as TextView).typeface?.style == Typeface.BOLD
        assertTrue(bold("12"))
        assertEquals(false, bold("10"))
    }
}
