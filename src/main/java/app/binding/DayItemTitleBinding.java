/*
 * Wraps the title and subtitle texts of a day card, given an already inflated root. bind checks
 * that both ids exist under that root and throws for the first one missing, then looks each up
 * again to build the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

/**
 * The title and subtitle of a day card, looked up inside the card's own root.
 */
public final class DayItemTitleBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemSubtitle;

    public DayItemTitleBinding(@NonNull View rootView, @NonNull TextView itemTitle,
            @NonNull TextView itemSubtitle) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** A missing text throws, naming its id. */
    @NonNull
    public static DayItemTitleBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.day_item_title, R.id.day_item_subtitle};
        for (int id : ids) {
            // The title id is checked first, so the exception names the subtitle only when the
            // title is present.
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
            }
        }
        // Each findViewById result takes the TextView type of the matching constructor parameter,
        // so a view of another class throws ClassCastException here.
        return new DayItemTitleBinding(rootView, rootView.findViewById(R.id.day_item_title),
                rootView.findViewById(R.id.day_item_subtitle));
    }
}
