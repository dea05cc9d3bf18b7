/*
 * Runs the full notes flow on the synced athlete workout. It opens the preview, starts the workout
 * and opens the notes sheet from the perform screen. A note is added, checked directly in the
 * fitness database by session id, and then removed through the list's swipe callback. A second
 * note is added, and the workout is finished early through back and the dialog. The completed
 * workout notes for the same session must show only the second note, and text typed into that
 * screen's search input must be stored as a workout note.
 */
package com.gartedor.fitness.ui.perform

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.ViewSetsAndRepsDirections
import app.exercisenotes.BaseWorkoutNotesFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import com.gartedor.fitness.data.recordedExerciseNote.realmmodel.RecordedExerciseNote
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.notes.CompletedWorkoutNotesFragment
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The perform screen's notes sheet: a note added, edited and swiped away; the finished workout's notes show it and keep a workout note. */
@RunWith(RobolectricTestRunner::class)
class AddNotesDialogFragmentTest {
    /**
     * Fifty rounds of idling with 20 ms pauses, about a second, give database writes and list
     * updates time to reach the main looper between steps.
     */
    private fun idle() = repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * A shown match is returned without searching inside it. isShown also checks ancestors, so
     * views inside hidden sections never match.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root.id == id && root.isShown) listOf(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } }.orEmpty()

    /**
     * Returns the session's stored exercise notes as pairs of exerciseId and text; an empty list
     * means nothing is stored for that session.
     */
    private fun notes(session: String) = AppComponent.fitnessDatabase().realm().where(RecordedExerciseNote::class.java)
        .equalTo("sessionId", session).findAll().map { it.exerciseId to it.notes }

    /** The sheet's add button, then the exercise picked from its list; the new note's editor gets [text] and loses focus. */
    private fun addNote(notes: BaseWorkoutNotesFragment, list: RecyclerView, exercise: Int, text: String) {
        notes.requireView().findViewById<View>(R.id.fab_button).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(exercise), exercise, 0L) }
        idle()
        // The list is measured and laid out by hand in a 1080 by 1920 frame, so the new row exists
        // as a child before getChildAt(0) reads it.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // The note is saved on this sequence of focus, text and loss of focus, as the database
        // check that follows each call shows.
        list.getChildAt(0).findViewById<EditText>(R.id.cardEditor).run { requestFocus(); setText(text); clearFocus() }
        idle()
    }

    @Test
    fun addEditAndDeleteANoteThenSeeItWithTheFinishedWorkout() {
        // Every media source gets an empty media info, so the shadow media player accepts any
        // sound the workout sets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val main = MainScreen.open(syncContent = true).second
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The preview is opened by its navigation directions with the workout id, just as the
        // explore list would open it.
        nav.navigate(ViewSetsAndRepsDirections(null, "wo-full-body", "explore"))
        // The start button is tapped only once the preview's view state is Content, when its data
        // has loaded.
        Screens.await { (host.childFragmentManager.primaryNavigationFragment as? SetsAndRepsWorkoutPreviewFragment)
            ?.takeIf { it.workoutViewModel.currentViewState is WorkoutPreviewViewState.Content<*> } }
            .binding!!.primaryButton.performClick()
        val perform = Screens.await { host.childFragmentManager.primaryNavigationFragment as? PerformWorkoutFragment }
        // Notes need the workout's cards, so the test waits until the list of cards is non-empty.
        Screens.await { perform.viewModel.workoutSection.cards.value?.isNotEmpty() }
        idle()
        // All database checks below are filtered by this session id.
        val session = perform.viewModel.workoutSessionId

        perform.requireView().findViewById<View>(R.id.notesButton).performClick()
        idle()
        // single() fails if the perform screen holds any other child fragment.
        val sheet = perform.childFragmentManager.fragments.single() as AddNotesDialogFragment
        val current = sheet.childFragmentManager.fragments.first() as BaseWorkoutNotesFragment
        val list = current.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        addNote(current, list, 0, "Hips level") // Plank, the warm-up
        // Exactly one pair is expected, so a duplicate save would also fail.
        assertEquals(listOf("ex-plank" to "Hips level"), notes(session))

        // A swipe deletes the note.
        val swipe = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        (ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback)
            .onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT)
        idle()
        // The swipe callback is taken from ItemTouchHelper's private mCallback by reflection and
        // called with LEFT in place of a drag gesture. Afterwards the session must have no notes
        // at all.
        assertEquals(emptyList<Pair<String, String>>(), notes(session))

        addNote(current, list, 2, "Slow down") // Dumbbell Lunge
        // The sheet is closed before the workout is finished from the perform screen.
        sheet.dismiss()
        idle()
        // The first card's action button opens that exercise, and its follow button logs one set.
        views(perform.requireView().findViewById(R.id.mainList), R.id.actionButton).first().performClick()
        idle()
        views(perform.requireView(), R.id.followButton).single().performClick()
        idle()
        // Back asks before leaving a running workout; the negative button finishes it as it
        // stands.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // This destination only appears once the workout has been finished and saved.
        Screens.await { nav.currentDestination?.id == R.id.cyvoVanFragment }
        idle()

        // The history row's "notes" opens the finished workout's notes.
        nav.navigate(ProgressHomeLegacyFragmentDirections.actionViewWorkoutNotes(session))
        val done = Screens.await { host.childFragmentManager.primaryNavigationFragment as? CompletedWorkoutNotesFragment }
        idle()
        // Only the second note shows, because the first was swiped away before the workout ended.
        assertEquals(listOf("Slow down"), views(done.requireView(), R.id.cardEditor).map { (it as EditText).text.toString() })
        done.binding!!.searchInput.run { requestFocus(); setText("Good session"); clearFocus() }
        idle()
        // The search input of this screen holds the workout-level note, stored apart from exercise
        // notes under the same session id.
        assertEquals(listOf("Good session"), AppComponent.fitnessDatabase().realm().where(WorkoutNote::class.java)
            .equalTo("sessionId", session).findAll().map { it.notes })
    }
}
