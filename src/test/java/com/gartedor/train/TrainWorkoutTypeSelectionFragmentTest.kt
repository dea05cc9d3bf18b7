package com.gartedor.train

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import com.gartedor.train.TrainScreen.all
import com.gartedor.train.TrainScreen.click
import com.gartedor.train.TrainScreen.frame
import com.gartedor.train.TrainScreen.openTypeSelection
import com.gartedor.train.TrainScreen.root
import com.gartedor.train.TrainScreen.startWorkout
import com.gartedor.train.TrainScreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import workout.WorkoutType

/** The new train flow: the user picks how to track the workout and goes on to the train screen, which lists the workout's exercises. */
@RunWith(RobolectricTestRunner::class)
class TrainWorkoutTypeSelectionFragmentTest {
    @Test
    fun pickingTheChecklistTypeOpensTheTrainScreenWithTheWorkoutsExercises() {
        val (_, train) = startWorkout() // the preview's start, the check list picked and confirmed
        assertTrue(texts(root(train)).containsAll(listOf("PLANK", "AIR SQUAT", "PUSH-UP", "DUMBBELL LUNGE"))) // names in capitals
        assertEquals(WorkoutType.CheckList, Screens.signIn().component.createWorkoutTypeRepository().getWorkoutType()) // kept for the next start
    }

    /** The "more information" link opens the sheet with the workout settings page; its close button, and back, close it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the link is found by where the text's layout puts it
    @Config(qualifiers = "h640dp") // a phone's height: on Robolectric's 470dp screen the confirm button lies over the link
    fun theMoreInformationSheetClosesByItsCloseButtonAndByBack() {
        val (main, selection) = openTypeSelection()
        val title = main.getString(R.string.settings_page_title).uppercase()
        // Material's sheet offers to dismiss itself while it is open.
        fun open(node: SemanticsNode = root(selection)): Boolean = SemanticsActions.Dismiss in node.config || node.children.any(::open)
        fun openInfo() {
            tapLink(selection, main.getString(R.string.workout_type_more_information))
            Screens.await { open() && title in texts(root(selection)) }
        }

        openInfo()
        click(all(root(selection)).first { "Workout settings icon" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } })
        Screens.await { !open() }
        openInfo()
        main.onBackPressedDispatcher.onBackPressed()
        Screens.await { !open() }
    }

    /** Touches the link [part] at the end of a clickable text, as a finger does (the link has no click action of its own). */
    private fun tapLink(view: ComposeView, part: String) {
        frame(view)
        val node = all(root(view)).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.endsWith(part) } }
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val start = layout.layoutInput.text.text.lastIndexOf(part)
        val at = (0 until layout.lineCount).flatMap { line -> (0 until node.size.width).map { Offset(it + 0.5f, (layout.getLineTop(line) + layout.getLineBottom(line)) / 2) } }
            .first { layout.getOffsetForPosition(it) in start + 1 until start + part.length } + node.positionInRoot
        val time = SystemClock.uptimeMillis()
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50))
            view.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(time, t, action, at.x, at.y, 0))
    }
}
