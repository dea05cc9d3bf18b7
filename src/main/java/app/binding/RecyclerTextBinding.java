package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a text label. There is no separate root view field.
 */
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
}
