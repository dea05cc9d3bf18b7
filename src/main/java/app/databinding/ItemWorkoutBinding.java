/*
 * Holds typed references to the root and the five child views of the item_workout layout, so a row
 * can be filled without repeated lookups. inflate builds the layout, finds each child by id and
 * passes them to the constructor in a fixed order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * One workout or rest day row of the plan preview's day timeline: image, title, duration,
 * time-of-day icon and exercise count.
 */
public final class ItemWorkoutBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView itemImageView;
    @NonNull public final TextView titleTextView;
    @NonNull public final TextView durationTextView;
    @NonNull public final ImageView timeOfDayImageView;
    @NonNull public final TextView exercisesTextView;

    public ItemWorkoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView itemImageView,
            @NonNull TextView titleTextView, @NonNull TextView durationTextView,
            @NonNull ImageView timeOfDayImageView, @NonNull TextView exercisesTextView) {
        this.root = root;
        this.itemImageView = itemImageView;
        this.titleTextView = titleTextView;
        this.durationTextView = durationTextView;
        this.timeOfDayImageView = timeOfDayImageView;
        this.exercisesTextView = exercisesTextView;
    }

    /** Inflates item_workout; the first missing view throws, naming its id. */
    @NonNull
    public static ItemWorkoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. Attaching
        // happens separately just below, only when asked, and then needs a non-null parent.
        View view = inflater.inflate(R.layout.item_workout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The ids are listed in the constructor's argument order: views[0] is the item image and
        // views[4] the exercise count. The casts in the return statement depend on that order.
        int[] ids = {R.id.itemImageView, R.id.titleTextView, R.id.durationTextView,
            R.id.timeOfDayImageView, R.id.exercisesTextView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            // With attachToParent true, the row is already added to parent by the time this
            // throws.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(ids[i]));
            }
        }
        // The layout's root must be a ConstraintLayout, or this cast fails.
        return new ItemWorkoutBinding((ConstraintLayout) view, (ImageView) views[0],
            (TextView) views[1], (TextView) views[2], (ImageView) views[3], (TextView) views[4]);
    }
}
