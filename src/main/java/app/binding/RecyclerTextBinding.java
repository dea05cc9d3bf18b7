/*
 * Inflates view_content_section, optionally attaches it, and holds its RecyclerView and label
 * TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.ListChecks;
import com.gartedor.fitness.R;

public final class RecyclerTextBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    public RecyclerTextBinding(
        @NonNull final RecyclerView list,
        @NonNull final TextView label
    ) {
        this.list = list;
        this.label = label;
    }

    /** The list under the name the rail screens use. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return list;
    }

    /** Inflates view_content_section; a missing child view throws with its id's name. */
    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View view = inflater.inflate(R.layout.view_content_section, parent, false);
        // Attaching is skipped when parent is null, even if attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Both lookups run before any check. When both are missing, the message names R.id.list,
        // because list is tested first in the conditional.
        final View list = ListChecks.findViewByIdRecursive(R.id.list, view);
        final View label = ListChecks.findViewByIdRecursive(R.id.label, view);
        if (list == null || label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(list == null ? R.id.list : R.id.label)));
        }
        // The casts come after the null check, so a child of the wrong type throws
        // ClassCastException, not NullPointerException.
        return new RecyclerTextBinding((RecyclerView) list, (TextView) label);
    }
}
