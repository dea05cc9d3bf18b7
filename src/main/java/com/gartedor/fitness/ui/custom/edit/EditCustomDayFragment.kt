/*
 * Lets the user build or edit a custom workout day as a draggable list of exercise groups under a
 * header row, with list callbacks that open pickers, dialogs and explanation screens.
 * setupRecyclerView connects the adapter, the drag helper and the view model's live data, and drag
 * moves change viewModel.selectedExercises directly. Every picker launch uses request code 1000
 * and first stores a pendingPickerRequest on the view model, which onActivityResult hands on with
 * the returned ids. Saving drops exercises that have no steps, passes the rest to the hosting
 * activity through EditCustomDayHost, then clears the view model's list and name.
 */
package com.gartedor.fitness.ui.custom.edit

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.DayDialogClickListener
import app.ui.callbacks.DurationChangedCallback
import app.ui.callbacks.EditCustomDayFragmentArgs as EditCustomDayArgs
import app.ui.callbacks.ExerciseListUpdater
import app.ui.callbacks.HiltBaseFragment
import app.ui.callbacks.ListEmptyOrDismissHandler
import app.ui.callbacks.RemoveExerciseStepListener
import app.ui.callbacks.ActionShowExplanations as ShowExplanationsAction
import app.ui.callbacks.TextValueUpdater
import app.ui.callbacks.TimeInputBottomSheet
import app.ui.collapse.DragCollapseTouchHelper
import app.ui.collapse.DragMoveListener
import app.ui.collapse.InfoDialogFragment
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import com.gartedor.fitness.ui.perform.DragDropAnimator
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import athlete.plans.author.DispatchingFunction1 as CallbackHandler
import extensions.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditCustomDayFragment : HiltBaseFragment() {

    val navArgs: EditCustomDayArgs by navArgs()
    val viewModel: EditCustomDayViewModel by viewModels()
    /**
     * One helper per fragment instance. setupRecyclerView attaches it, and both its moveListener
     * and onDragStarted route drags into the view model list.
     */
    val itemTouchHelper = DragCollapseTouchHelper()

    /**
     * The hosting activity implements this, not the fragment. saveDay and onSkipClicked cast
     * activity to it and quietly do nothing when the cast fails.
     */
    interface EditCustomDayHost {
        fun onSaveDay(dayId: String, dayName: String, exercises: ArrayList<MutableCustomExercise>)
        fun onCloseRequested()
    }

    override fun setupRecyclerView(list: RecyclerView) {
        // Gender and weight unit are read once, when the adapter is built. The title starts from
        // the current day name, and later name changes reach the adapter through the nameState
        // observer below.
        val adapter = CustomExerciseAdapter(userViewModel.userSettingRepository.getUserGender(), userViewModel.userSettingRepository.getWeightUnit()).also {
            it.title = viewModel.getDayName()
        }
        itemTouchHelper.attachToRecyclerView(list)
        itemTouchHelper.moveListener = object : DragMoveListener {
            override fun move(fromPosition: Int, toPosition: Int) {
                // adapter positions include the header rows
                val fromPositionAdj = fromPosition - adapter.headerCount
                // Example with one header row: dragging from adapter position 3 to 1 removes list
                // index 2 and reinserts that item at index 0, and the items in between shift down
                // by one.
                val toPositionAdj = toPosition - adapter.headerCount
                viewModel.selectedExercises.removeAt(fromPositionAdj).also { pivot ->
                    viewModel.selectedExercises.add(toPositionAdj, pivot)
                }
            }
        }
        list.itemAnimator = DragDropAnimator()
        list.adapter = adapter
        adapter.listener = object : CustomExerciseAdapter.ExerciseListener {
            // The negative button hands stepId and editor to RemoveExerciseStepListener. The
            // neutral keep button has no listener, so it only closes the dialog.
            override fun onStepAdded(stepId: String, editor: MutableCustomExercise) {
                context?.let { context ->
                    val exercise = getString(when (editor.type) {
                        ExerciseGroupType.Exercise -> R.string.single_exercise
                        ExerciseGroupType.Superset -> R.string.groups_superset
                        ExerciseGroupType.Giantset -> R.string.groups_giantset
                        ExerciseGroupType.Circuit -> R.string.groups_circuit
                    })
                    AlertDialog.Builder(context)
                        .setTitle(R.string.warning_dialog_title)
                        .setMessage(getString(R.string.warning_dialog_description, exercise))
                        .setNegativeButton(R.string.warning_dialog_cancel,
                            RemoveExerciseStepListener(this@EditCustomDayFragment, stepId, editor))
                        .setNeutralButton(R.string.warning_dialog_keep, null)
                        .show()
                }
            }

            override fun onStepEdited(stepId: String, editor: MutableCustomExercise) {
                editor.id.let { exerciseId ->
                    context?.also {
                        // The pending request must be stored before launching, because
                        // onActivityResult reads it back. This replacement request carries the
                        // stepId, while the one in onExerciseDeleted passes null.
                        viewModel.pendingPickerRequest = EditCustomDayViewModel.ExercisePickerRequest(exerciseId, stepId)
                        startActivityForResult(
                            ExercisePickerActivity.createIntent(ExercisePickerActivity.Mode.Replace, 1, it), 1000)
                    }
                }
            }

            override fun onStepCopied(name: String) {
                viewModel.name(name)
            }

            override fun onStepRemoved(stepId: String, editor: MutableCustomExercise) {
                // This callback does not change the list. It builds an explanation playlist from
                // the current exercises and opens the explanation screen at the matching step. It
                // does nothing when the exercises value or the built explanations are null.
                viewModel.exercises.value?.let { exercises ->
                    val explanations = ExerciseExplanation.buildExplanations(exercises, userViewModel.userSettingRepository.getUserGender(), resources)
                    explanations?.let { items ->
                        val playlist = ExplanationPlaylist(viewModel.getDayName(), false, items,
                            ExplanationPlaylist.AnalyticsMeta("Create Workout", true))
                        // If stepId is not in the playlist, indexOfFirst gives -1, takeIf turns
                        // that into null, and there is no navigation. A match at the third entry
                        // gives index 2, and the playlist opens there.
                        playlist.exercises.indexOfFirst { it.stepId == stepId }.takeIf { position ->
                            position >= 0
                        }?.let { index ->
                            findNavController().navigate(ShowExplanationsAction(playlist, index, "null"))
                        }
                    }
                }
            }

            override fun onExerciseDeleted(editor: MutableCustomExercise) {
                val exerciseId = editor.id
                val exerciseType = editor.type
                context?.also {
                    // The mode moves one level up from the current group type: Exercise goes to
                    // CreateSuperset, Superset to CreateGiantset, Giantset to CreateCircuit.
                    // Circuit has no level above it, so it maps to AddToCircuit.
                    val mode = when (exerciseType) {
                        ExerciseGroupType.Exercise -> ExercisePickerActivity.Mode.CreateSuperset
                        ExerciseGroupType.Superset -> ExercisePickerActivity.Mode.CreateGiantset
                        ExerciseGroupType.Giantset -> ExercisePickerActivity.Mode.CreateCircuit
                        ExerciseGroupType.Circuit -> ExercisePickerActivity.Mode.AddToCircuit
                    }
                    viewModel.pendingPickerRequest = EditCustomDayViewModel.ExercisePickerRequest(exerciseId, null)
                    startActivityForResult(ExercisePickerActivity.createIntent(mode, 1, it), 1000)
                }
            }

            override fun onExerciseTypeChanged(type: ExerciseGroupType) {
                context?.also { context ->
                    val msgId = when (type) {
                        // also is inline, so this return leaves onExerciseTypeChanged itself: a
                        // plain exercise shows no dialog.
                        ExerciseGroupType.Exercise -> return
                        ExerciseGroupType.Superset -> R.string.groups_explain_superset_sentence
                        ExerciseGroupType.Giantset -> R.string.groups_explain_giantset_sentence
                        ExerciseGroupType.Circuit -> R.string.groups_explain_circuit_sentence
                    }
                    val title = type.localizedName
                    // Two spaces are appended so the last one can carry the icon span. A
                    // 20-character sentence becomes 22 characters, the span covers 21 to 22, and
                    // one plain space is left between the text and the icon.
                    val subtitle = SpannableString(
                        getString(R.string.groups_explain_subtitle_description, type.localizedName) + "  ")
                    val drawableId = ExerciseNameHelper.exerciseTypeIconId(type)
                    // A resource id of 0 means there is no icon. The span is then skipped and the
                    // trailing spaces stay as plain text.
                    if (drawableId != 0) {
                        val spanStart = subtitle.length - 1
                        val spanEnd = subtitle.length
                        subtitle.setSpan(ImageSpan(context, drawableId, DynamicDrawableSpan.ALIGN_BASELINE), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val content = getString(msgId)
                    InfoDialogFragment().apply {
                        // The argument keys are plain strings, so they must match the keys read on
                        // the dialog side.
                        arguments = bundleOf("title" to title, "subtitle" to subtitle, "content" to content)
                    }.show(parentFragmentManager, null)
                }
            }

            override fun onSetAdded(editor: MutableCustomExercise) {
                // Adding or removing a set only reports the editor's new numberOfSets to
                // viewModel.analytics; the fragment makes no other change.
                viewModel.analytics.setLogLevel(editor.numberOfSets)
            }

            override fun onSetRemoved(editor: MutableCustomExercise) {
                viewModel.analytics.setRetryCount(editor.numberOfSets)
            }

            override fun onDurationChanged(fromView: ConstraintLayout, itemDuration: Int?, onValueChangedCallback: DurationChangedCallback) {
                val sheet = TimeInputBottomSheet().also {
                    // With a null duration the sheet gets no arguments at all, instead of an
                    // "initial" entry.
                    if (itemDuration != null) {
                        it.arguments = bundleOf("initial" to itemDuration)
                    }
                    it.durationListener = onValueChangedCallback as (Int) -> Unit
                }
                sheet.show(parentFragmentManager, null)
            }

            override fun onDragStarted(viewHolder: CustomExerciseAdapter.ExerciseViewHolder) {
                itemTouchHelper.startDrag(viewHolder)
            }
        }
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // exercises is observed a second time in setupToolbar.
        viewModel.exercises.observe(viewLifecycleOwner, ExerciseListUpdater(0, adapter))
        viewModel.nameState.observe(viewLifecycleOwner, TextValueUpdater(0, adapter) as (String) -> Unit)
    }

    override fun setupToolbar() {
        viewModel.state.observe(viewLifecycleOwner, CallbackHandler(this, 1))
        viewModel.exercises.observe(viewLifecycleOwner, ListEmptyOrDismissHandler(this, 0))
    }

    override fun getButtonLabels(): Triple<String, String, String> = Triple(
        getString(R.string.edit_custom_day_start_button),
        getString(R.string.edit_custom_day_save_button),
        getString(R.string.edit_custom_day_skip_all_button))

    override fun onStartClicked() {
        context?.also {
            // Normal mode with both ids null, so the returned exercises are not tied to an
            // existing exercise or step.
            viewModel.pendingPickerRequest = EditCustomDayViewModel.ExercisePickerRequest(null, null)
            startActivityForResult(
                ExercisePickerActivity.createIntent(ExercisePickerActivity.Mode.Normal, null, it), 1000)
        }
    }

    override fun onSkipClicked() {
        // The order of these checks matters. Empty must be tested first, because a new, nameless
        // day with no exercises would otherwise fall into Invalid. An existing day with no
        // exercises, or a new day named but with no exercises, is Invalid. Any selected exercise
        // makes the day Valid.
        val dayState = when {
            viewModel.day == null && viewModel.selectedExercises.isEmpty() && viewModel.getDayName().isBlank() ->
                EditCustomDayViewModel.DayState.Empty
            viewModel.selectedExercises.isEmpty() -> EditCustomDayViewModel.DayState.Invalid
            else -> EditCustomDayViewModel.DayState.Valid
        }
        when (dayState) {
            // Only this state asks before leaving. The exit button goes to DayDialogClickListener,
            // and keep just closes the dialog.
            EditCustomDayViewModel.DayState.Invalid -> context?.also {
                AlertDialog.Builder(it)
                    .setTitle(R.string.warning_dialog_exits)
                    .setMessage(R.string.warning_dialog_exits_message)
                    .setNegativeButton(R.string.warning_dialog_exit, DayDialogClickListener(0, this@EditCustomDayFragment))
                    .setNeutralButton(R.string.warning_dialog_keep, null)
                    .show()
            }
            // saveDay runs before onCloseRequested. If the activity is not a host, saveDay returns
            // early and the close request is skipped as well, because the same cast fails.
            EditCustomDayViewModel.DayState.Valid -> saveDay().also {
                (activity as? EditCustomDayHost)?.onCloseRequested()
            }
            EditCustomDayViewModel.DayState.Empty -> (activity as? EditCustomDayHost)?.onCloseRequested()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results with another request code or a null intent are ignored.
        if (requestCode == 1000 && intent != null) {
            intent.toString()
            val isPartOfGroup = intent.getBooleanExtra("isPartOfGroup", false)
            val ids = intent.getStringArrayListExtra("exerciseIds")
            ids?.also { returnIds ->
                val dayId = navArgs.dayId ?: ""
                viewModel.apply {
                    // Returned ids are dropped when no pending request is stored. The request is
                    // not cleared here.
                    pendingPickerRequest?.let { edit ->
                        viewModelScope.launch(Dispatchers.IO) {
                            handleExercisePickerResult(viewModel, dayId, returnIds, isPartOfGroup, edit)
                        }
                    }
                }
            }
        }
    }

    fun saveDay() {
        hideKeyboard()
        // With no host, nothing is saved and the view model's list and name stay as they are.
        val host = activity as? EditCustomDayHost ?: return
        viewModel.apply {
            val newDay = day
            // Groups without steps are left out, so three selected exercises with one empty one
            // save two.
            val exercises = arrayListOf<MutableCustomExercise>().apply {
                selectedExercises.forEach {
                    if (it.steps.isNotEmpty()) add(it)
                }
            }
            exercises.forEach {
                // Every step of every kept exercise gets updateTargets before the list goes to the
                // host.
                it.steps.forEach { it.updateTargets() }
            }
            when {
                // A new day gets a freshly generated id, and an existing day keeps its own id.
                newDay == null -> host.onSaveDay(MutableCustomDay.generateId(), getDayName(), exercises)
                else -> host.onSaveDay(newDay.id, getDayName(), exercises)
            }
            // exercises is a separate ArrayList built above, so clearing selectedExercises does
            // not empty the list passed to the host, although both lists hold the same exercise
            // objects.
            selectedExercises.clear()
            name("")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the same bundle after the fragment's state is
        // saved.
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // State is restored before the emptiness check, so restored exercises stop a fresh load
        // from overwriting them.
        savedState?.let { viewModel.restoreState(it) }
        if (viewModel.selectedExercises.isEmpty()) {
            // With planId and dayId the day is read from the plan. With only dayId it is loaded by
            // id. With no dayId nothing is loaded, and editing starts from an empty day.
            if (navArgs.planId != null && navArgs.dayId != null) {
                val planId = navArgs.planId.toString()
                val dayId = navArgs.dayId.toString()
                viewModel.viewModelScope.launch { viewModel.getDayFromPlan(planId, dayId) }
            } else {
                val dayId = navArgs.dayId
                if (dayId != null) {
                    // loadDay reads on IO itself and applies the day on the caller's (main) thread.
                    viewModel.viewModelScope.launch { viewModel.loadDay(dayId) }
                }
            }
        }
    }
}
