/*
 * Inflates fragment_featured, optionally attaches it, and keeps the LinearLayout root, its list
 * container and its SwipeRefreshLayout. The children are checked after the attach step,
 * listContainer first, and a missing one throws through missingId.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartedor.fitness.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final LinearLayout listContainer;
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding(@NonNull LinearLayout root,
                               @NonNull LinearLayout listContainer,
                               @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.listContainer = listContainer;
        this.swipeRefresh = swipeRefresh;
    }

    /** Inflates fragment_featured; a missing child throws, naming its id. */
    @NonNull
    public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The view is inflated detached and added by hand; with attachToParent true, a null parent
        // makes addView throw NullPointerException.
        View view = inflater.inflate(R.layout.fragment_featured, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The local variable fixes findViewById's type, so a view with this id that is not a
        // LinearLayout throws ClassCastException here, before the null check.
        LinearLayout listContainer = view.findViewById(R.id.listContainer);
        if (listContainer == null) {
            return missingId(view, R.id.listContainer);
        }
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            return missingId(view, R.id.swipeRefresh);
        }
        // The inflated root must itself be a LinearLayout for this cast to succeed.
        return new SwipeRefreshBinding((LinearLayout) view, listContainer, swipeRefresh);
    }

    // Always throws; the generic return type only lets callers write "return missingId(...)".
    @NonNull
    private static <T> T missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
