package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.ui.home.HomeContentSection;

/**
 * Holds a home content section and its RecyclerView. Both are stored as passed, with no checks.
 */
public final class HomeSectionBinding {
    @NonNull public final HomeContentSection homeSection;
    @NonNull public final RecyclerView recyclerView;

    public HomeSectionBinding(@NonNull ConstraintLayout rootView,
                              @NonNull HomeContentSection homeSection,
                              @NonNull RecyclerView recyclerView) {
        this.homeSection = homeSection;
        this.recyclerView = recyclerView;
    }
}
