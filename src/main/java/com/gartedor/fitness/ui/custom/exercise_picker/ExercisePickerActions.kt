/*
 * Handles the picker list's row actions for an ExercisePickerFragment. Selection toggles go to the
 * fragment's view model, and the row menu opens an explanation menu for that exercise. Opening an
 * explanation builds a playlist from every combined exercise that has media for the user's gender,
 * then navigates to it.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import app.exercisepicker.ActionShowExplanations
import app.exercisepicker.CustomExerciseSummaryData
import app.settings2.getExerciseMediaForGender
import com.gartedor.fitness.R
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.ui.explanation.ExerciseExplanation
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist
import menus.ExerciseMenuItemClickListener

open class ExercisePickerActions(val fragment: ExercisePickerFragment) : ExercisePickerAdapter.ActionsListener {
    /** Toggles the exercise in the picker's selection. */
    open fun onToggleSelection(uuid: String) {
        fragment.viewModel.toggleSelection(uuid)
    }

    /** Adds the one exercise to the workout straight away. */
    open fun onAddToWorkoutRequested(summary: CustomExerciseSummary) {
        // Selecting first makes sure the tapped exercise is part of what onAddToWorkout hands
        // back; an already selected one is not toggled off.
        if (!fragment.viewModel.isSelected(summary.uuid)) fragment.viewModel.toggleSelection(summary.uuid)
        fragment.onAddToWorkout()
    }

    override fun toggleSelection(id: String): Boolean {
        return fragment.viewModel.toggleSelection(id)
    }

    override fun showItemMenu(item: CustomExerciseSummary, view: View) {
        fragment.viewModel
        // Only CustomExerciseSummaryData items get a menu; the id given to the listener is the
        // exercise uuid.
        if (item !is CustomExerciseSummaryData) return
        val stepId = item.uuid
        val popup = PopupMenu(view.context, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.exercise_explanation_menu, popup.menu)
        popup.setOnMenuItemClickListener(ExerciseMenuItemClickListener(fragment, stepId))
        popup.show()
    }

    override fun openExplanation(item: CustomExerciseSummary) {
        // An exercise without media has nothing to play, so nothing opens.
        if (item.media == null) return
        val viewModel = fragment.viewModel
        val list = mutableListOf<ExerciseExplanation>()
        viewModel.combinedExercisesLive.value?.forEach {
            it.media?.let { it2 ->
                val media = it2.getExerciseMediaForGender(viewModel.userDataRepository.getGender())
                if (media != null) {
                    list.add(
                        ExerciseExplanation(
                            it.name,
                            ExerciseGroupType.Exercise,
                            it.transcript,
                            media,
                            it.uuid
                        )
                    )
                }
            }
        }
        val playList = ExplanationPlaylist(
            fragment.getString(R.string.exercise_library),
            false,
            list,
            ExplanationPlaylist.AnalyticsMeta("Exercise Picker", true)
        )
        // The playlist starts at the tapped exercise; if it has no media for the gender, it is not
        // in the list and the index is -1.
        val index = list.indexOfFirst { it.stepId == item.uuid }
        fragment.findNavController()
            .navigate(ActionShowExplanations(playList, index, 0, "null"))
    }
}
