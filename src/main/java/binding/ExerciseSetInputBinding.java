/*
 * Inflates a single set row from exercise_set_input and checks that each of its five child views
 * exists before exposing them as fields. A missing view fails the inflate at once, so no binding
 * is ever built with an absent child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * One set row of the step targets editor: its number, reps (or duration) and weight inputs, the
 * reps label and a delete button. inflate does not attach the row; the editor adds it itself.
 */
public final class ExerciseSetInputBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView itemSetNumber;
    @NonNull
    public final ImageButton itemDelete;
    @NonNull
    public final EditText itemReps;
    @NonNull
    public final EditText itemWeight;
    @NonNull
    public final TextView stepRepsLabel;

    /**
     * Stores the views as given without any checks, so only inflate guarantees that they are
     * present.
     */
    public ExerciseSetInputBinding(@NonNull ConstraintLayout root, @NonNull TextView itemSetNumber,
            @NonNull ImageButton itemDelete, @NonNull EditText itemReps, @NonNull EditText itemWeight,
            @NonNull TextView stepRepsLabel) {
        this.root = root;
        this.itemSetNumber = itemSetNumber;
        this.itemDelete = itemDelete;
        this.itemReps = itemReps;
        this.itemWeight = itemWeight;
        this.stepRepsLabel = stepRepsLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExerciseSetInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent while attach is false lets the row's layout parameters resolve
        // against that parent without adding the row to it.
        View view = inflater.inflate(R.layout.exercise_set_input, parent, false);
        // The ids are checked in this order, so the error names the first one that is missing.
        int[] ids = {R.id.set_input_number, R.id.set_input_delete, R.id.set_input_reps,
                R.id.set_input_weight, R.id.set_input_reps_label};
        for (int id : ids) {
            // Throws before any binding exists, with a message carrying the id's resource name.
            // For example, if only the reps label is absent, the message names that label's id.
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // Each view is looked up a second time here, and the loop above guarantees that none is
        // null. The row's root must be a ConstraintLayout or the cast throws ClassCastException.
        return new ExerciseSetInputBinding((ConstraintLayout) view, view.findViewById(R.id.set_input_number),
                view.findViewById(R.id.set_input_delete), view.findViewById(R.id.set_input_reps),
                view.findViewById(R.id.set_input_weight), view.findViewById(R.id.set_input_reps_label));
    }
}
