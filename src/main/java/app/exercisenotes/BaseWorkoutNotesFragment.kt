/*
 * Shows a session's exercise notes in a list. The user can add a note for an exercise that has
 * none through a floating button and a picker dialog, edit notes inline, and swipe a note away
 * with an undo snackbar. Subclasses supply the session id, the view-model owner, the empty-state
 * view and the workout mode, and they must call configureNotesList with their views. onViewCreated
 * then feeds stepNotes into the adapter through DiffUtil. Adding a note relies on that diff: an
 * adapter observer waits for the resulting insertion, scrolls to it and focuses its editor.
 */
package app.exercisenotes

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.lazyViewModelFromDi2
import app.ui.collapse.KeyboardVisibilityHelper
import app.ui.collapse.UserViewModelFragment
import app.velretia.WorkoutNoteStore
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.R
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.exercisenote.ExerciseNoteStore
import ui.helpers.ScrollResumeListener
import ui.helpers.ScrollResumeRunnable
import ui.helpers.showKeyboard

abstract class BaseWorkoutNotesFragment : UserViewModelFragment() {
  lateinit var workoutNoteRepository: WorkoutNoteStore
  lateinit var recordedExerciseNoteRepository: ExerciseNoteStore

  abstract fun workoutSessionId(): String
  abstract fun viewModelOwner(): Fragment
  abstract fun emptyStateView(): View
  abstract fun isPerformingWorkout(): Boolean

  private val exerciseNotesAdapter = ExerciseNotesAdapter()
  /**
   * Built lazily on first access and scoped to viewModelOwner(). The argument block reads both
   * lateinit repositories, so they must be assigned before this property is first used.
   */
  val viewModel: WorkoutNotesViewModel by lazyViewModelFromDi2(::viewModelOwner) {
    UserVmArgs.WorkoutNotesArgs(userViewModel, workoutSessionId(), recordedExerciseNoteRepository, workoutNoteRepository)
  }
  /**
   * Created in configureNotesList only when an activity is attached; while it is null, the
   * keyboard counts as hidden.
   */
  private var keyboardHelper: KeyboardVisibilityHelper? = null
  /**
   * Both views are set by configureNotesList; addNoteForExercise and deleteItemAt return early
   * without them.
   */
  private var recyclerView: RecyclerView? = null
  private var root: View? = null

  /**
   * Shows the button only when at least one exercise lacks a note and the keyboard is hidden; a
   * null list counts as empty, so the button hides.
   */
  private fun updateFabVisibility(fab: FloatingActionButton) {
    val isKeyboardVisible = keyboardHelper?.isKeyboardVisible ?: false
    if ((viewModel.unnotedExercises.value?.isNotEmpty() == true) && !isKeyboardVisible) {
      fab.show()
    } else {
      fab.hide()
    }
  }

  fun configureNotesList(
    list: RecyclerView,
    root: ViewGroup,
    fab: FloatingActionButton
  ) {
    this.root = root
    this.recyclerView = list
    // Reuses the fragment's single adapter and wires each edit straight to viewModel.updateNotes
    // with the note text and id.
    val adapter = exerciseNotesAdapter
        .apply {
          this.exerciseIndex = viewModel.noteIndex
          this.onNoteChanged = { text, id -> viewModel.updateNotes(text, id) }
        }
    viewModel.unnotedExercises.observe(viewLifecycleOwner) {
      updateFabVisibility(fab)
    }
    // Swiping in either horizontal direction deletes a note; dragging is off, since the drag flags
    // are 0 and onMove refuses every move.
    ItemTouchHelper(
      object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        override fun onMove(
          recyclerView: RecyclerView,
          viewHolder: RecyclerView.ViewHolder,
          target: RecyclerView.ViewHolder
        ): Boolean {
          return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
          // adapterPosition can be RecyclerView.NO_POSITION (-1); the bounds check in deleteItemAt
          // then deletes nothing.
          val swipedItemIndex = viewHolder.adapterPosition
          adapter.clearFocusAndHideKeyboard()
          deleteItemAt(swipedItemIndex)
        }
      }).attachToRecyclerView(list)
    list.adapter = adapter
    activity?.let {
      keyboardHelper = KeyboardVisibilityHelper(it, root, KeyboardVisibilityHelper.Mode.None).apply {
        // When the keyboard closes, editor focus is cleared too; either way the button is
        // re-evaluated, since it stays hidden while the keyboard is up.
        listener = { visible ->
          if (!visible) {
            adapter.clearFocusAndHideKeyboard()
          }
          updateFabVisibility(fab)
        }
      }
    }
    fab.setOnClickListener { showExercisePicker() }
  }

  fun showExercisePicker() {
    // Names are mapped in the same order as exercises, so the clicked index picks the matching
    // exercise. No dialog appears without a context or with a null list.
    context?.let { context ->
      viewModel.unnotedExercises.value?.let { exercises ->

        val exerciseNames: Array<CharSequence> =
          exercises.map {
            ExerciseNameHelper.exerciseShortName(it.name, it.groupType, context)
          }
            .toTypedArray()

        val builder = AlertDialog.Builder(context)
        with(builder) {
          setTitle(R.string.add_note_for_exercise)
          setItems(exerciseNames) { _, idx -> addNoteForExercise(exercises[idx]) }
          setNeutralButton(R.string.cancel, null)
          create().show()
        }
      }
    }
  }

  private fun observeNoteUpdates() {
    viewModel.stepNotes
      .observe(viewLifecycleOwner) { newNotes ->
        val previousNotes = exerciseNotesAdapter.items.toList()
        exerciseNotesAdapter.items = newNotes.orEmpty()
        DiffUtil.calculateDiff(NotesDiffCallback(previousNotes, newNotes.orEmpty())).dispatchUpdatesTo(exerciseNotesAdapter)
      }
  }

  override fun onPause() {
    super.onPause()
    exerciseNotesAdapter.clearFocusAndHideKeyboard()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    keyboardHelper?.destroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeNoteUpdates()

    // Copies the subclass's workout mode into the view model each time the view is created.
    viewModel.hasPendingDelete = isPerformingWorkout()
    // A null value leaves the empty-state view unchanged; otherwise that view is visible only when
    // there are no notes.
    viewModel.hasNotes.observe(viewLifecycleOwner) {
      it?.let { hasNotes ->
        emptyStateView().visibility = if (hasNotes) View.GONE else View.VISIBLE
      }
    }
  }


  fun addNoteForExercise(exercise: RecordedExercise) {
    // Does nothing until configureNotesList has set the list and an adapter is attached.
    val recycler = recyclerView ?: return
    val adapter = recycler.adapter ?: return
    // Registered before createNote so it sees the insertion that the note produces. It unregisters
    // itself after the first insertion, so later inserts do not scroll.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Scrolling and focusing run in a new coroutine on the main dispatcher, so this callback
        // returns and unregisters before the scroll finishes.
        CoroutineScope(Dispatchers.Main).launch {
          suspendCoroutine<Unit> { continuation ->
            val layoutManager = recycler.layoutManager as? LinearLayoutManager
            // Without a LinearLayoutManager the scroll is skipped and the coroutine resumes at
            // once, so focusing is still attempted.
            if (layoutManager == null) {
              continuation.resume(Unit)
              return@suspendCoroutine
            }

            // Suspend until scrolling is done, or until the delayed runnable fires.
            val mainHandler = Handler()
            val isResumed = Ref.BooleanRef()
            val scrollListenerRef = Ref.ObjectRef<RecyclerView.OnScrollListener?>()
            val runnableRef = Ref.ObjectRef<Runnable?>()
            // The runnable and the scroll listener share the isResumed flag, the continuation, the
            // handler and references to each other.
            val runnable = ScrollResumeRunnable(isResumed, scrollListenerRef, runnableRef, continuation, recycler, mainHandler)
            runnableRef.element = runnable
            mainHandler.postDelayed(runnable, 200)
            val scrollListener = ScrollResumeListener(isResumed, scrollListenerRef, runnableRef, continuation, recycler, mainHandler)
            scrollListenerRef.element = scrollListener
            recycler.addOnScrollListener(scrollListener)

            // Places the inserted row at the top of the list with zero offset.
            layoutManager.scrollToPositionWithOffset(positionStart, 0)
          }
          // The lookup is null when the row is not laid out; then no editor gains focus.
          val noteHolder = recycler.findViewHolderForAdapterPosition(positionStart) as? ExerciseNotesAdapter.NoteViewHolder
          val newEditText = noteHolder?.editor
          if (newEditText != null) {
            newEditText.requestFocus()
            newEditText.showKeyboard()
          }
        }
        adapter.unregisterAdapterDataObserver(this)
      }
    })
    viewModel.createNote(exercise)
    userViewModel.analytics.trackEvent("Note Added")
  }

  private fun deleteItemAt(index: Int) {
    // Delete item, and allow user to Undo.
    with(viewModel) {
      // Bounds are checked against the current list, so NO_POSITION or a stale index deletes
      // nothing.
      if (index >= 0 && index < stepNotes.value.orEmpty().size) {
        // The removed note is kept in selectedNote so the snackbar's undo can restore it.
        stepNotes.value?.let { currentNotes ->
          currentNotes[index]?.let { noteToDelete ->
            selectedNote = noteToDelete
            viewModelScope.launch { deleteUpdate(noteToDelete) }
          }
        }
      }
    }

    val rootView = root ?: return
    val snackbar = rootView.makeSnackbar(R.string.notes_deleted, Snackbar.LENGTH_LONG)
    snackbar.setAction(R.string.undo) {
      with(viewModel) {
        // Undo restores the kept note once and then clears it, so a second tap does nothing.
        selectedNote?.let {
          viewModelScope.launch { restoreAfterDelete(it) }
          selectedNote = null
        }
      }
    }
    snackbar.show()
  }

}
