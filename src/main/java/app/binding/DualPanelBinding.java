/*
 * Builds the dual_panel screen: inflate creates the layout and bind resolves a story frame and a
 * recycler frame, each wrapped in a LoadingSwitchBinding, plus a Toolbar wrapped in a
 * ToolbarBinding, under a ConstraintLayout root. Lookups run in the order story frame, recycler
 * frame, toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

public final class DualPanelBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LoadingSwitchBinding storyFrame;

    @NonNull
    public final LoadingSwitchBinding recyclerFrame;

    @NonNull
    public final ToolbarBinding headerLayout;

    public DualPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingSwitchBinding storyFrame, @NonNull LoadingSwitchBinding recyclerFrame,
            @NonNull ToolbarBinding headerLayout) {
        this.root = rootView;
        this.storyFrame = storyFrame;
        this.recyclerFrame = recyclerFrame;
        this.headerLayout = headerLayout;
    }

    @NonNull
    public static DualPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so parent only gives layout params; when attachToParent is true the
        // view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dual_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated dual_panel layout; a missing child throws, naming its id. */
    @NonNull
    public static DualPanelBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names whichever child was absent;
        // with story_frame found and recycler_frame missing, it names recycler_frame.
        int id = R.id.story_frame;
        View storyFrame = view.findViewById(id);
        if (storyFrame != null) {
            id = R.id.recycler_frame;
            View recyclerFrame = view.findViewById(id);
            if (recyclerFrame != null) {
                id = R.id.toolbar;
                Toolbar toolbar = view.findViewById(id);
                if (toolbar != null) {
                    // The sub-bindings are built only once all three views exist, so a missing
                    // view never reaches them.
                    return new DualPanelBinding((ConstraintLayout) view, LoadingSwitchBinding.bind(storyFrame),
                            LoadingSwitchBinding.bind(recyclerFrame), ToolbarBinding.bind(toolbar));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

}
