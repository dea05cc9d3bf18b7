package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A constraint Group that toggles visibility of its referenced views together, plus the list.
 */
public final class CollapsibleListBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView list;

    public CollapsibleListBinding(@NonNull ConstraintLayout root, @NonNull Group group,
            @NonNull RecyclerView list) {
        this.group = group;
        this.list = list;
    }
}
