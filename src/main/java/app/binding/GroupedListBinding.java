/*
 * Holds a Group and a RecyclerView taken from a ConstraintLayout-based layout; the caller finds
 * both views and passes them to the constructor.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class GroupedListBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView list;

    public GroupedListBinding(@NonNull ConstraintLayout root, @NonNull Group group,
            @NonNull RecyclerView list) {
        this.group = group;
        this.list = list;
    }
}
