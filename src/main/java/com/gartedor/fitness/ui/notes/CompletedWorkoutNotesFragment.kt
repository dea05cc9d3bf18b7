/*
 * Shows the notes of a completed workout, reusing the shared notes screen logic from
 * HiltNotesFragment through its overrides. The view binding is created in onCreateView and cleared
 * in onDestroyView, so every binding!! access must happen between those two calls. onViewCreated
 * wires the toolbar to navigation, observes the view model's notes LiveData, resets the
 * pending-delete flag and hands the list, root and add button to configureNotesList. The session
 * whose notes are shown comes from the navigation arguments.
 */
package com.gartedor.fitness.ui.notes

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ExerciseSearchBinding
import com.gartedor.fitness.R
import app.exercisenotes.CompletedWorkoutNotesFragmentArgs
import app.exercisenotes.HiltNotesFragment
import app.exercisenotes.NoteFocusChangeListener
import app.exercisenotes.FunctionAdapter as NotesStateObserver
import androidx.navigation.ui.NavigationUI as NavigationUi

class CompletedWorkoutNotesFragment : HiltNotesFragment() {

    // Accessed from HiltNotesFragment
    override val hasCollapsingAppBar: Boolean
        get() = false
    override fun viewModelOwner(): Fragment = this
    /**
     * Only valid while the binding is set, between onCreateView and onDestroyView.
     */
    override fun emptyStateView(): View = binding!!.titleText
    override fun isPerformingWorkout(): Boolean = false

    var binding: ExerciseSearchBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExerciseSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun workoutSessionId(): String {
        // The delegate is local to this method, so the arguments are read again on each call.
        val args: CompletedWorkoutNotesFragmentArgs by navArgs()
        return args.sessionId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.emptyState.toolbar.setTitle(R.string.navigation_title_newExercise)
        NavigationUi.setupWithNavController(binding!!.emptyState.toolbar, findNavController())

        // Tied to viewLifecycleOwner, so observation ends when the view is destroyed.
        viewModel.workoutNotesLiveData.observe(viewLifecycleOwner, Observer(NotesStateObserver(0, this)))

        viewModel.hasPendingDelete = false

        configureNotesList(binding!!.list, binding!!.root, binding!!.addButton)

        with(binding!!) {
            val maxLength = resources.getInteger(R.integer.search_exercise_max_input_length)
            // Caps the search input at a length taken from an integer resource.
            searchInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            searchInput.onFocusChangeListener = NoteFocusChangeListener(binding!!, this@CompletedWorkoutNotesFragment)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
