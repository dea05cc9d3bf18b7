/*
 * Shows the notes list for the workout in progress, using the session id and an optional step id
 * that newInstance stores in the arguments. When a step id is present, the first list of unnoted
 * exercises that the view model publishes is searched for that step, and a note is added for the
 * match.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.CoordinatorRecyclerBinding

class InProgressWorkoutNotesFragment : Hilt_InProgressWorkoutNotesFragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView, and reading binding outside
     * that window throws.
     */
    private var _binding: CoordinatorRecyclerBinding? = null
    override val hasCollapsingAppBar: Boolean = false

    private val binding: CoordinatorRecyclerBinding
        get() = _binding!!

    private fun createExerciseNoteWhenReady(stepId: String) {
        // only the first emission opens the note editor
        var pendingNoteCreation = true
        // The observer stays registered for the view's lifetime, but the flag turns later
        // emissions into no-ops. If the step is missing from the first list, no note is ever
        // added.
        viewModel.unnotedExercises.observe(viewLifecycleOwner) { list ->
            if (pendingNoteCreation) {
                pendingNoteCreation = false
                val recordedExercise = list!!.firstOrNull { it.stepId == stepId }
                if (recordedExercise != null) {
                    addNoteForExercise(recordedExercise)
                }
            }
        }
    }

    override fun emptyStateView(): View {
        return binding.emptyView
    }

    override fun isPerformingWorkout(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CoordinatorRecyclerBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val notesBinding = binding
        super.onViewCreated(view, savedInstanceState)
        configureNotesList(notesBinding.recyclerView, notesBinding.rootView, notesBinding.fabButton)
        val string = arguments?.getString(ARG_SESSION_EDIT_STEP_NOTE, null)
        if (string != null) {
            createExerciseNoteWhenReady(string)
        }
    }

    override fun viewModelOwner(): Fragment {
        // Scopes the view model to the parent fragment when there is one, and otherwise to this
        // fragment.
        return parentFragment ?: this
    }

    override fun workoutSessionId(): String {
        // Returns an empty string when no session id was supplied.
        return arguments?.getString(ARG_SESSION_ID) ?: ""
    }

    companion object {
        const val ARG_SESSION_EDIT_STEP_NOTE = "steoId"
        const val ARG_SESSION_ID = "sessionId"

        fun newInstance(sessionId: String, startEditingStepId: String?): Fragment {
            val inProgressWorkoutNotesFragment: Fragment = InProgressWorkoutNotesFragment()
            inProgressWorkoutNotesFragment.arguments =
                bundleOf(Pair("sessionId", sessionId), Pair("steoId", startEditingStepId))
            return inProgressWorkoutNotesFragment
        }
    }
}
