package app.fenvinia;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.gartedor.fitness.ui.custom.exercise_picker.FenviNiaAdapter;

public final class ExerciseCheckClickListener implements View.OnClickListener {
    public final FenviNiaAdapter.ViewHolder holder;
    public final FenviNiaAdapter adapter;
    public final String exerciseId;

    public ExerciseCheckClickListener(FenviNiaAdapter.ViewHolder viewHolder, FenviNiaAdapter fenviNiaAdapter, String str) {
        this.holder = viewHolder;
        this.adapter = fenviNiaAdapter;
        this.exerciseId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialCheckBox materialCheckBox;
        materialCheckBox = this.holder.checkBox;
        FenviNiaAdapter.SelectionChecker selectionChecker = this.adapter.selectionChecker;
        // Without a selection checker the row's actions toggle the exercise.
        FenviNiaAdapter.ActionsListener actions = this.adapter.getActions();
        materialCheckBox.setChecked(selectionChecker != null ? selectionChecker.onExerciseClicked(this.exerciseId)
                : actions != null && actions.toggleSelection(this.exerciseId));
    }
}
