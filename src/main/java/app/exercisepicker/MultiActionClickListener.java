/*
 * Serves three unrelated click actions chosen by an action id. Id 0 opens an exercise type chooser
 * for an EditExerciseFragment, and id 1 reports an up-next click from an UpNextView. Any other id
 * starts the warm-up through a PerformWorkoutExerciseAdapter's callback. The target object is cast
 * to the type its id requires, so a mismatched pair throws ClassCastException on click.
 */
package app.exercisepicker;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;

import com.gartedor.fitness.common.model.ExerciseType;
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment;
import com.gartedor.fitness.ui.explanation.ExerciseExplanationViewModel;
import com.gartedor.fitness.ui.explanation.UpNextView;
import com.gartedor.fitness.ui.perform.PerformWorkoutExerciseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // Shows a single-choice dialog for picking the exercise type.
                    EditExerciseFragment fragment = (EditExerciseFragment) obj;
                    Context context = fragment.getContext();
                    // When the fragment's getContext returns null, no dialog is shown.
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Labels are built from this list in the same order, so item i of the
                        // dialog stands for types.get(i).
                        List types = CollectionsKt.listOf(new ExerciseType[]{ExerciseType.Reps, ExerciseType.Weight,
                                ExerciseType.Time});
                        // collectionSizeOrDefault returns the list's size, 3, here; the 10 is used
                        // only for iterables that are not collections.
                        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                        for (ExerciseType type : (List<ExerciseType>) types) {
                            labels.add(fragment.getExerciseTypeLabel(type));
                        }
                        CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);
                        // indexOf gives the row to pre-check, e.g. 1 when the current type is
                        // Weight. A type outside the three gives -1, and no row is checked.
                        int selectedIndex = types.indexOf(fragment.getEditViewModel().exerciseType);
                        builder.setTitle(2132018483);
                        // The choice listener gets the same types list the labels came from, so a
                        // clicked index matches its type.
                        builder.setSingleChoiceItems(items, selectedIndex, new ExerciseTypeChoiceListener(fragment, types, 0));
                        // A positive button with no listener just closes the dialog.
                        builder.setPositiveButton(2132017416, null);
                        builder.create().show();
                    }
                    return;
                }
            case 1:
                {
                    ExerciseExplanationViewModel viewModel = ((UpNextView) obj).viewModel;
                    if (viewModel != null) {
                        // Nothing happens when the view has no view model yet.
                        viewModel.onUpNextClicked(-1);
                    }
                    return;
                }
            default:
                // The warm-up button of the header: the adapter's callback starts the warm-up.
                PerformWorkoutExerciseAdapter.Callback callback = ((PerformWorkoutExerciseAdapter) obj).getCallback();
                if (callback != null) {
                    // A missing callback makes the click a no-op.
                    callback.onWarmUp();
                }
                return;
        }
    }
}
