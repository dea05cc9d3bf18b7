/*
 * Binds the follow-along timer from view_follow_along_timer: a title, a label, the timer circle
 * and a step text under a ConstraintLayout root. inflate inflates the layout, can attach it, then
 * calls bind. bind fetches each child through the generic find helper and passes them straight to
 * the constructor. A missing child stops the build with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.CircleImageView;

import app.ui.main.ListChecks;

/**
 * Views of the follow-along timer (view_follow_along_timer): the countdown ring and its texts.
 */
public final class TimerViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout container;
    @NonNull public final TextView workoutNameText;
    @NonNull public final TextView label;
    @NonNull public final CircleImageView timerCircle;
    @NonNull public final TextView stepText;

    public TimerViewBinding(@NonNull ConstraintLayout root, @NonNull TextView workoutNameText,
                            @NonNull TextView label, @NonNull CircleImageView timerCircle,
                            @NonNull TextView stepText) {
        this.root = root;
        // container is assigned the same object as root, so both fields refer to one view.
        this.container = root;
        this.workoutNameText = workoutNameText;
        this.label = label;
        this.timerCircle = timerCircle;
        this.stepText = stepText;
    }

    @NonNull
    public static TimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_follow_along_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerViewBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right, so the first missing id in this list is
        // the one reported.
        return new TimerViewBinding(
            (ConstraintLayout) rootView,
            find(rootView, R.id.workoutNameText),
            find(rootView, R.id.label),
            find(rootView, R.id.timerCircle),
            find(rootView, R.id.stepText));
    }

    /**
     * The cast to T is erased and unchecked. A view of the wrong class under a correct id is
     * caught only where the constructor parameter's type forces the cast, as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = ListChecks.findChildViewById(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
