package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.ui.custom.rails.ResumePlanRailView;

/**
 * Holds two LinearLayouts, a ResumePlanRailView, an empty-state text and two RecyclerViews, plus
 * the ToolbarBinding of an included layout.
 */
public final class ResumePlanBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ResumePlanRailView calendarView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView scheduleView;

    /**
     * Both RecyclerViews share a type, as do both LinearLayouts, so argument order alone maps them
     * to their fields.
     */
    public ResumePlanBinding(@NonNull LinearLayout containerLayout,
            @NonNull LinearLayout rootContainer, @NonNull ToolbarBinding includedLayout,
            @NonNull RecyclerView recyclerView, @NonNull ResumePlanRailView calendarView,
            @NonNull TextView emptyView, @NonNull RecyclerView scheduleView) {
        this.containerLayout = containerLayout;
        this.rootContainer = rootContainer;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.calendarView = calendarView;
        this.emptyView = emptyView;
        this.scheduleView = scheduleView;
    }

}
