/*
 * Pairs a LinearLayout root with its RecyclerView; the caller supplies both, since the class does
 * no inflation or lookup.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView list;

    public ListContainerBinding(@NonNull LinearLayout root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
