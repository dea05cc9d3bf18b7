/*
 * Screen for creating or editing a custom exercise. A view binding wires the name field, the type
 * controls and a body-area list to EditExerciseViewModel, and the screen closes once that view
 * model reports a save. With an id argument it loads that exercise for editing; without one it
 * starts a new exercise, optionally seeded with a name argument. Both the system back button and
 * the toolbar arrow go through handleClose, which asks before discarding edits. After a save, the
 * activity-scoped picker view model is told to reload its list.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseType
import app.exercisepicker.EditExerciseFragmentBase as BaseFragment
import app.exercisepicker.EditExerciseFragmentArgs
import app.exercisepicker.EditExerciseViewModel
import app.exercisepicker.MultiActionClickListener
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditExerciseBinding
import extensions.afterTextChanged as onChange
import app.remotedb.CustomPlanUpdater as PlanUpdater
import app.synonia.CustomExerciseRepository
import javax.inject.Inject

@AndroidEntryPoint
class EditExerciseFragment : BaseFragment() {

    @Inject
    lateinit var customExerciseRepository: CustomExerciseRepository

    @Inject
    lateinit var customPlanUpdater: PlanUpdater

    val navArgs: EditExerciseFragmentArgs by navArgs()
    private var _binding: FragmentEditExerciseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding get() = _binding!!
    /**
     * Created on first access, and the factory captures the injected repository and plan updater.
     * It must therefore not be read before Hilt injection has run.
     */
    val editViewModel: EditExerciseViewModel by viewModels { ViewModelFactory(UserVmArgs.CustomExerciseArgs(userViewModel, customExerciseRepository, customPlanUpdater)) }
    /**
     * Scoped to the activity, so the picker screen in the same activity shares this instance and
     * sees the reload.
     */
    val exercisePickerViewModel: ExercisePickerViewModel by activityViewModels()
    val adapter = BodyAreaAdapter()
    override val hasCollapsingAppBar: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditExerciseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editViewModel.saveState.observe(viewLifecycleOwner) { saved ->
            // refresh the picker's list and leave once the exercise has been saved
            if (saved) {
                exercisePickerViewModel.reloadExercises()
                findNavController().popBackStack()
            }
        }

        // Only edit mode loads an existing exercise. Only create mode makes the type field
        // clickable.
        if (navArgs.id != null) {
            editViewModel.startEdit(navArgs.id!!)
            binding.toolbar.setTitle(R.string.custom_exercise_edit_title)
        } else {
            binding.toolbar.setTitle(R.string.custom_exercise_new_title)
            binding.exerciseType.setOnClickListener(MultiActionClickListener(0, this))
        }

        // The callback is bound to this fragment's lifecycle. It replaces the default back
        // behaviour so unsaved edits trigger the confirmation dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleClose()
        }
        binding.toolbar.setNavigationOnClickListener {
            handleClose()
        }

        // a new exercise may start with a name passed in the arguments
        var initialName = navArgs.name ?: ""
        // Ignored when editing, or when the argument is missing or empty. For example, null
        // becomes "" and the view model keeps its own name.
        if (navArgs.id == null && initialName.isNotEmpty()) {
            editViewModel.name = initialName
        }

        with(binding.exerciseName) {
            // Capitalises only the first character of the hint, e.g. "exercise name" becomes
            // "Exercise name".
            hint = hint.toString().replaceFirstChar { it.titlecase() }
            // The text is filled before the change listener below is attached, so this initial
            // fill is not reported back to the view model.
            setText(editViewModel.name)
        }
        binding.exerciseName.onChange { editViewModel.name = it.toString() }
        binding.secondaryButton.setOnClickListener {
            editViewModel.customExerciseType = ExerciseType.Time
        }
        binding.primaryButton.setOnClickListener {
            startActivity(Intent(requireActivity(), ExercisePickerActivity::class.java))
        }
        // The header shows the muscles prompt. The full refresh makes the adapter pick up the new
        // header and listener.
        adapter.headerFooter = BodyAreaAdapter.HeaderFooterItem(getString(R.string.custom_exercise_muscles_prompt))
        adapter.listener = EditBodyAreaListener(this)
        adapter.notifyDataSetChanged()
        // Shows the label for the type the view model holds when the view is created.
        binding.exerciseType.setText(getTypeLabel(editViewModel.customExerciseType))

        val viewBinding = binding
        // The safe cast skips the update whenever the list's adapter is not a BodyAreaAdapter.
        editViewModel.muscleGroups.observe(viewLifecycleOwner) { muscleGroups ->
            (viewBinding.bodyAreaList.adapter as? BodyAreaAdapter)?.muscleGroups = muscleGroups
        }
        binding.bodyAreaList.adapter = adapter
        editViewModel.errors.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    fun handleClose() {
        // Without changes the screen pops at once. With changes the user must confirm first.
        val isDirty = editViewModel.hasChanges()
        if (isDirty) {
            // When the fragment has no context, nothing happens and the screen stays open.
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(R.string.custom_exercise_edit_close_confirmation_title)
                    .setMessage(R.string.custom_exercise_edit_close_confirmation_message)
                    .setNegativeButton(R.string.generic_exit) { _, _ ->
                        findNavController().popBackStack()
                    }
                    .setNeutralButton(R.string.generic_continue, null)
                    .show()
            }
        } else {
            findNavController().popBackStack()
        }
    }

    /** The label of [type], as the type dialog lists it. */
    fun getExerciseTypeLabel(type: ExerciseType): String = getTypeLabel(type)

    /**
     * Exhaustive over the three exercise types, so any new type needs its own branch and label
     * string.
     */
    fun getTypeLabel(customExerciseType: ExerciseType): String = when (customExerciseType) {
        ExerciseType.Weight -> resources.getString(R.string.custom_exercise_type_weight)
        ExerciseType.Reps -> resources.getString(R.string.custom_exercise_type_reps)
        ExerciseType.Time -> resources.getString(R.string.custom_exercise_type_time)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
