/*
 * Inflates a layout with a ViewExerciseSetTargets as parent and binds four text views from it by
 * id, keeping the inflated root as a ConstraintLayout. Inflation never attaches to the parent, so
 * the caller decides where the root goes. A missing child throws a NullPointerException naming the
 * first one absent in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.custom.share.workout.ViewExerciseSetTargets;

import app.ui.main.ListChecks;

public final class ExerciseSetTargetsBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView targetRepsView;

    @NonNull
    public final TextView targetWeightView;

    @NonNull
    public final TextView targetRestView;

    @NonNull
    public final TextView targetNotesView;

    public ExerciseSetTargetsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView targetRepsView, @NonNull TextView targetWeightView,
            @NonNull TextView targetRestView, @NonNull TextView targetNotesView) {
        this.rootLayout = rootLayout;
        this.targetRepsView = targetRepsView;
        this.targetWeightView = targetWeightView;
        this.targetRestView = targetRestView;
        this.targetNotesView = targetNotesView;
    }

    /**
     * parent supplies layout params only; to show the views, the caller adds rootLayout to a
     * parent itself.
     */
    @NonNull
    public static ExerciseSetTargetsBinding inflate(@NonNull LayoutInflater inflater,
            ViewExerciseSetTargets parent) {
        // attachToRoot is false, so the returned view is the layout's own root, which is later
        // cast to ConstraintLayout.
        View root = inflater.inflate(2131558714,
                parent, false);
        int id;
        missingId: {
            id = 2131362735;
            TextView targetRepsView = (TextView) ListChecks.findViewByIdRecursive(2131362735, root);
            if (targetRepsView == null) {
                break missingId;
            }

            id = 2131362752;
            TextView targetWeightView = (TextView) ListChecks.findViewByIdRecursive(2131362752, root);
            if (targetWeightView == null) {
                break missingId;
            }

            id = 2131363398;
            TextView targetRestView = (TextView) ListChecks.findViewByIdRecursive(2131363398, root);
            if (targetRestView == null) {
                break missingId;
            }

            id = 2131363401;
            TextView targetNotesView = (TextView) ListChecks.findViewByIdRecursive(2131363401, root);
            if (targetNotesView == null) {
                break missingId;
            }

            // The root cast comes only after all four lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new ExerciseSetTargetsBinding((ConstraintLayout) root, targetRepsView,
                    targetWeightView, targetRestView, targetNotesView);
        }
        // For example, if the weight lookup fails, id still holds the value set just before it,
        // and that resource's name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
