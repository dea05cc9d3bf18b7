/*
 * Shows the notes recorded in an earlier workout as a read-only list, with an empty-state message
 * when there are none. The view model is scoped to the parent fragment and built from the session
 * id argument plus the two injected stores, so other child fragments of the same parent share its
 * state. When the view is created, the list is wired to the view model's note index and a reload
 * is requested. Observed notes are then pushed into the adapter while the empty view is toggled.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gartedor.fitness.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorRecyclerBinding
import app.exercisenotes.WorkoutNotesViewModel
import javax.inject.Inject
import session.exercisenote.ExerciseNoteStore
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import app.velretia.WorkoutNoteStore

/**
 * Fragment showing a read-only list of exercise notes from a previous workout.
 */
@AndroidEntryPoint
class PreviousWorkoutNotesFragment : Hilt_PreviousWorkoutNotesFragment() {

    override val hasCollapsingAppBar: Boolean = false
    private var _binding: CoordinatorRecyclerBinding? = null

    @Inject
    lateinit var repository: ExerciseNoteStore

    @Inject
    lateinit var workoutRepository: WorkoutNoteStore

    /**
     * The factory runs only when the parent fragment holds no such view model yet, and a missing
     * session id argument becomes an empty string.
     */
    private val viewModel: WorkoutNotesViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            ViewModelFactory(UserVmArgs.WorkoutNotesArgs(
                userViewModel,
                arguments?.getString(ARG_SESSION_ID) ?: "",
                repository,
                workoutRepository
            ))
        }
    )

    /**
     * Throws if read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new RecyclerView in configureNotesList.
     */
    private val adapter = ReadonlyExerciseNoteAdapter()

    private fun configureNotesList() {
        val vm = viewModel
        binding.recyclerView.adapter = adapter.apply {
            exerciseMapping = vm.noteIndex
        }
        binding.fabButton.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CoordinatorRecyclerBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps it from staying attached to a RecyclerView that is no longer
        // shown.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured so the observer below updates this view's binding rather than reading the
        // nullable field later.
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        configureNotesList()
        viewModel.notesLoaded = true
        viewModel.reloadPreviousExerciseNotes()
        viewModel.previousNotes.observe(viewLifecycleOwner) { notes ->
            binding.emptyView.visibility =
                if (notes.isEmpty()) View.VISIBLE else View.GONE
            adapter.setNotes(notes)
        }
        binding.emptyView.setText(
            R.string.workout_note_previous_workout_empty
        )
    }

    companion object {
        const val ARG_SESSION_ID = "sessionId"

        /** The previous notes' observer: the empty view shows only without notes, and the list gets them. */
        @Suppress("UNCHECKED_CAST")
        fun updateNotesVisibility(binding: CoordinatorRecyclerBinding, fragment: PreviousWorkoutNotesFragment, notes: List<*>) {
            binding.emptyView.visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter.setNotes(notes as List<WorkoutNotesViewModel.SimpleExerciseNote>)
        }

        fun newInstance(sessionId: String): Fragment {
            return PreviousWorkoutNotesFragment().apply {
                arguments = bundleOf(
                    ARG_SESSION_ID to sessionId
                )
            }
        }
    }
}
