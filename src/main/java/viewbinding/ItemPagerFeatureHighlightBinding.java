/*
 * Looks up the four child views of a feature highlight page once, in bind, and keeps them in final
 * fields so callers need no further findViewById. bind checks them in a fixed order and fails on
 * the first one missing; the root itself must be a ScrollView.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

/**
 * Holds the views of one feature highlight page (item_pager_feature_highlight).
 */
public final class ItemPagerFeatureHighlightBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    private ItemPagerFeatureHighlightBinding(@NonNull ScrollView rootView, @NonNull View bgView,
            @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView bodyView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagerFeatureHighlightBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed one it still names the missing
        // view; with titleView absent, for example, it holds R.id.titleView when the message is
        // built.
        int id = R.id.bgView;
        View bgView = rootView.findViewById(id);
        if (bgView != null) {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.titleView;
                TextView titleView = rootView.findViewById(id);
                if (titleView != null) {
                    id = R.id.bodyView;
                    TextView bodyView = rootView.findViewById(id);
                    if (bodyView != null) {
                        // The cast runs only after all four children were found and throws
                        // ClassCastException if the root is not a ScrollView.
                        return new ItemPagerFeatureHighlightBinding((ScrollView) rootView, bgView, imageView, titleView,
                                bodyView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
