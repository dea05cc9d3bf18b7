/*
 * Pairs an exercise card row's FrameLayout root with the ExerciseCardView found inside it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.perform.ExerciseCardView;

public final class ExerciseCardContainerBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ExerciseCardView exerciseCard;

    public ExerciseCardContainerBinding(@NonNull FrameLayout root, @NonNull ExerciseCardView exerciseCard) {
        this.root = root;
        this.exerciseCard = exerciseCard;
    }

    /**
     * Binds the exercise card row, whose root is the FrameLayout itself.
     */
    @NonNull
    public static ExerciseCardContainerBinding bind(@NonNull View rootView) {
        // The cast requires the passed view itself to be the FrameLayout, otherwise it throws
        // ClassCastException; the card is found with a plain findViewById on that root.
        return new ExerciseCardContainerBinding((FrameLayout) rootView, rootView.findViewById(R.id.exerciseCard));
    }
}
