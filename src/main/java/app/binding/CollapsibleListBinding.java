/*
 * Inflates or binds the custom-days layout and exposes its root, an empty-state Group and the
 * RecyclerView. inflate always finishes through bind, which confirms that both children exist
 * before it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;

public final class CollapsibleListBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView list;

    public CollapsibleListBinding(@NonNull ConstraintLayout root, @NonNull Group group,
            @NonNull RecyclerView list) {
        this.root = root;
        this.group = group;
        this.list = list;
    }

    @NonNull
    public static CollapsibleListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind then casts to
        // ConstraintLayout; attaching to the parent is done by hand below.
        View view = inflater.inflate(R.layout.fragment_custom_days, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** A missing child throws, naming its id. */
    @NonNull
    public static CollapsibleListBinding bind(@NonNull View view) {
        // The ids are checked in this order and the loop throws at the first absent one, so when
        // both are missing the message names the empty-state group.
        int[] ids = {R.id.custom_days_empty_group, R.id.custom_days_list};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // Each child is looked up a second time here; the loop above guarantees that neither
        // result is null.
        return new CollapsibleListBinding((ConstraintLayout) view, view.findViewById(R.id.custom_days_empty_group),
                view.findViewById(R.id.custom_days_list));
    }
}
