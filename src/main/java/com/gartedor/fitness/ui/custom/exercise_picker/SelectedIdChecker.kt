/*
 * Reports an id as selected when the picker fragment's view model currently lists it in
 * selectedUuids.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

class SelectedIdChecker(val fragment: ExercisePickerFragment) : ExercisePickerAdapter.SelectionChecker {
    override fun isIdSelected(id: String): Boolean {
        return fragment.viewModel.selectedUuids.contains(id)
    }
}
