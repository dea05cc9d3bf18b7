/*
 * Inflates the section_with_button layout into a given parent and holds its button, list, title
 * and divider views. inflate attaches the new view to the parent before it looks up any child. It
 * then finds each child by id through ListChecks and throws a NullPointerException naming the
 * first id it cannot find, in the order button, recycler_view, title_view, divider_view.
 */
package app.binding;

import com.gartedor.fitness.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.ListChecks;

public final class ButtonRecyclerBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Kept as a plain View, so the divider_view lookup needs no cast and accepts any view type.
     */
    @NonNull
    public final View divider;

    /** The list of items, under the name the author screen reads it by. */
    @NonNull public RecyclerView getItems() { return recyclerView; }

    public ButtonRecyclerBinding(
        @NonNull final Button button,
        @NonNull final RecyclerView recyclerView,
        @NonNull final TextView titleView,
        @NonNull final View divider
    ) {
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.divider = divider;
    }

    /**
     * parent must be non-null because it receives addView. Since attachToRoot is false, inflation
     * only takes layout parameters from parent, and the one explicit addView is the only attach.
     */
    @NonNull
    public static ButtonRecyclerBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent
    ) {
        final var view = inflater.inflate(R.layout.section_with_button, parent, false);
        // The inflated view is always attached to the parent.
        parent.addView(view);
        // Lookups start only after the view is attached, so a missing child throws with the view
        // already added to parent.
        final var button = (Button) ListChecks.findViewByIdRecursive(R.id.button, view);
        if (button == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button)));
        final var recyclerView = (RecyclerView) ListChecks.findViewByIdRecursive(R.id.recycler_view, view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        final var titleView = (TextView) ListChecks.findViewByIdRecursive(R.id.title_view, view);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_view)));
        final var divider = ListChecks.findViewByIdRecursive(R.id.divider_view, view);
        if (divider == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.divider_view)));
        final var rootView = (ConstraintLayout) view;
        return new ButtonRecyclerBinding(button, recyclerView, titleView, divider);
    }
}
