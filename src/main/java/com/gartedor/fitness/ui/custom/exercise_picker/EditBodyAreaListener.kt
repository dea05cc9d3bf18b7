/*
 * Edits the selected body areas of the exercise being edited. Removing writes a shorter list into
 * the fragment's view model and rechecks whether saving is allowed. Adding opens a dialog that
 * lists only the areas not yet chosen.
 */
package com.gartedor.fitness.ui.custom.exercise_picker

import androidx.appcompat.app.AlertDialog
import app.exercisepicker.BodyAreaClickListener
import app.exercisepicker.BodyAreaComparator
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.fitness.model.BodyArea

class EditBodyAreaListener(
    val editFragment: EditExerciseFragment
) : BodyAreaAdapter.BodyAreaListener {
    override fun onAreaRemoved(area: BodyArea) {
        val current = editFragment.editViewModel.selectedBodyAreas()
        // Works on a copy, so the list the view model holds is not edited in place and a new list
        // is published.
        val newList = ArrayList(current)
        newList.remove(area)
        editFragment.editViewModel.bodyAreasMutable.value = newList
        editFragment.editViewModel.updateCanSave()
    }

    override fun onAddArea() {
        // Shows no dialog when the fragment has no context.
        val context = editFragment.context ?: return
        val builder = AlertDialog.Builder(context)
        val current = editFragment.editViewModel.selectedBodyAreas()
        val sortedAreas: List<BodyArea> =
            BodyArea.values().toMutableList().filter { !current.contains(it) }.toMutableList()
                .sortedWith(BodyAreaComparator())
        val options = sortedAreas.map {
            it.displayString
        }.toTypedArray()
        builder.setTitle(R.string.wut_body_areas)
        // The click listener gets the same sorted list as the labels, so the tapped index picks
        // the matching area.
        builder.setItems(options, BodyAreaClickListener(editFragment, sortedAreas))
        builder.setNeutralButton(R.string.done, null)
        val dialog = builder.create()
        dialog.show()
    }

}
