/*
 * Holds a back button, a container FrameLayout, an action button, a RecyclerView and two text
 * views, all supplied to the constructor; the class does no inflation or lookup.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores each argument as passed in a final field; the fields expose only the six child views.
     */
    public ListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull FrameLayout containerView, @NonNull MaterialButton actionButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyView,
            @NonNull TextView titleView) {
        this.backButton = backButton;
        this.containerView = containerView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }
}
