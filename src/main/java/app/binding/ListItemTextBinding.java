/*
 * Inflates list_item_text as a detached row and keeps its root, title and subtitle texts; both
 * child lookups happen before either is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class ListItemTextBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    public ListItemTextBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the row out of parent, which only supplies layout parameters.
        View view = inflater.inflate(R.layout.list_item_text, parent, false);
        TextView title = (TextView) ListChecks.findChildViewById(R.id.titleText, view);
        TextView subtitle = (TextView) ListChecks.findChildViewById(R.id.subtitleText, view);
        if (title == null || subtitle == null) {
            // When both views are missing, the message names titleText, because the ternary tests
            // title first.
            String missingId = view.getResources().getResourceName(
                title == null ? R.id.titleText : R.id.subtitleText);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ListItemTextBinding((ConstraintLayout) view, title, subtitle);
    }

    /** The root view, as the list adapters hand it to their view holders. */
    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }
}
