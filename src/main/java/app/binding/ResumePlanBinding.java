/*
 * Inflates fragment_progress_home and gathers a container LinearLayout, a toolbar wrapped in a
 * ToolbarBinding, two RecyclerViews, a ResumePlanRailView and an empty-state TextView under a
 * LinearLayout root. Each child is found through ListChecks.findViewByIdRecursive in a fixed
 * order, and the first one missing stops inflation with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.ListChecks;
import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.custom.rails.ResumePlanRailView;

public final class ResumePlanBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final ResumePlanRailView railView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Parameter names differ from the fields they fill: containerLayout becomes root,
     * rootContainer becomes container, calendarView becomes railView and scheduleView becomes
     * secondList.
     */
    public ResumePlanBinding(@NonNull LinearLayout containerLayout,
            @NonNull LinearLayout rootContainer, @NonNull ToolbarBinding includedLayout,
            @NonNull RecyclerView recyclerView, @NonNull ResumePlanRailView calendarView,
            @NonNull TextView emptyView, @NonNull RecyclerView scheduleView) {
        this.root = containerLayout;
        this.container = rootContainer;
        this.toolbarBinding = includedLayout;
        this.firstList = recyclerView;
        this.railView = calendarView;
        this.emptyText = emptyView;
        this.secondList = scheduleView;
    }

    /** Inflates fragment_progress_home; a missing child view throws with its id's name. */
    @NonNull
    public static ResumePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_progress_home, parent, false);
        // A null parent is tolerated here even when attachToParent is true; the view is then left
        // detached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // An index in this array is also the index into views, and the constructor call reads
        // views by position: 0 container, 1 toolbar, 2 first list, 3 rail, 4 empty text, 5 second
        // list. Inserting an id shifts every later index.
        final int[] ids = {R.id.container, R.id.toolbar, R.id.first_list, R.id.rail_view, R.id.empty_text,
                R.id.second_list};
        final View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ResumePlanBinding((LinearLayout) view, (LinearLayout) views[0],
                ToolbarBinding.bind(views[1]), (RecyclerView) views[2], (ResumePlanRailView) views[3],
                (TextView) views[4], (RecyclerView) views[5]);
    }

}
