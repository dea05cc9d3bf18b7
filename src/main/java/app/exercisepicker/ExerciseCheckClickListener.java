/*
 * Handles a click on an exercise row's checkbox in the picker list. It asks the adapter whether
 * the exercise is now selected and shows that answer in the checkbox.
 */
package app.exercisepicker;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerAdapter;

public final class ExerciseCheckClickListener implements View.OnClickListener {
    public final ExercisePickerAdapter.ViewHolder holder;
    public final ExercisePickerAdapter adapter;
    public final String exerciseId;

    public ExerciseCheckClickListener(ExercisePickerAdapter.ViewHolder viewHolder, ExercisePickerAdapter exercisePickerAdapter, String str) {
        this.holder = viewHolder;
        this.adapter = exercisePickerAdapter;
        this.exerciseId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialCheckBox materialCheckBox;
        materialCheckBox = this.holder.checkBox;
        ExercisePickerAdapter.SelectionChecker selectionChecker = this.adapter.selectionChecker;
        // Without a selection checker the row's actions toggle the exercise.
        ExercisePickerAdapter.ActionsListener actions = this.adapter.getActions();
        // The checker's answer wins when both hooks are present, and with neither the box is set
        // unchecked. Either way the box ends up showing the returned value, whatever state the
        // click itself left it in.
        materialCheckBox.setChecked(selectionChecker != null ? selectionChecker.onExerciseClicked(this.exerciseId)
                : actions != null && actions.toggleSelection(this.exerciseId));
    }
}
