/*
 * Typed access to the exercise editor's views from fragment_edit_exercise. inflate builds the tree
 * and hands it to bind, which finds each of the six child views by id and wraps them with the
 * root. bind also serves a tree that was inflated elsewhere, as long as it comes from the same
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the custom exercise editor: toolbar, name field, type label, the body area list and two
 * buttons.
 */
public final class FragmentEditExerciseBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText exerciseName;

    @NonNull
    public final TextView exerciseType;

    @NonNull
    public final RecyclerView bodyAreaList;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton primaryButton;

    public FragmentEditExerciseBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
            @NonNull EditText exerciseName, @NonNull TextView exerciseType, @NonNull RecyclerView bodyAreaList,
            @NonNull MaterialButton secondaryButton, @NonNull MaterialButton primaryButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.exerciseName = exerciseName;
        this.exerciseType = exerciseType;
        this.bodyAreaList = bodyAreaList;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public static FragmentEditExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when a parent is given, so the
        // parent only supplies layout params. When attachToParent is true, the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditExerciseBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException; each id is
        // looked up anywhere in the tree, not only among direct children.
        return new FragmentEditExerciseBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.exercise_name), rootView.findViewById(R.id.exercise_type),
                rootView.findViewById(R.id.body_area_list), rootView.findViewById(R.id.secondary_button),
                rootView.findViewById(R.id.primary_button));
    }
}
