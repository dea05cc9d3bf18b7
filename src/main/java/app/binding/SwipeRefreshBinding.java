package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds a list container and its swipe-to-refresh layout. Arguments are stored without checks.
 */
public final class SwipeRefreshBinding {
    @NonNull public final LinearLayout listContainer;
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding(@NonNull LinearLayout root,
                               @NonNull LinearLayout listContainer,
                               @NonNull SwipeRefreshLayout swipeRefresh) {
        this.listContainer = listContainer;
        this.swipeRefresh = swipeRefresh;
    }
}
