package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.ui.common.AutoScrollingNestedScrollView;

/**
 * Holds the home screen's top, middle and bottom sections, each with a LinearLayout group, a title
 * and a RecyclerView, alongside an AutoScrollingNestedScrollView.
 */
public final class HomeScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView primaryTitle;

    @NonNull
    public final LinearLayout topGroup;

    @NonNull
    public final RecyclerView topRecycler;

    @NonNull
    public final TextView middleTitle;

    @NonNull
    public final TextView middleSubtitle;

    @NonNull
    public final RecyclerView middleRecycler;

    @NonNull
    public final LinearLayout middleGroup;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout bottomGroup;

    @NonNull
    public final AutoScrollingNestedScrollView autoScrollingScrollView;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final RecyclerView bottomRecycler;

    /**
     * The argument order interleaves the sections: middleGroup follows middleRecycler, and
     * bottomGroup comes before the scroll view. Positional callers must follow it exactly, since
     * many parameters share a type.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView primaryTitle, @NonNull LinearLayout topGroup,
            @NonNull RecyclerView topRecycler, @NonNull TextView middleTitle,
            @NonNull TextView middleSubtitle, @NonNull RecyclerView middleRecycler,
            @NonNull LinearLayout middleGroup, @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout bottomGroup,
            @NonNull AutoScrollingNestedScrollView autoScrollingScrollView,
            @NonNull TextView bottomTitle, @NonNull RecyclerView bottomRecycler) {
        this.rootLayout = rootLayout;
        this.primaryTitle = primaryTitle;
        this.topGroup = topGroup;
        this.topRecycler = topRecycler;
        this.middleTitle = middleTitle;
        this.middleSubtitle = middleSubtitle;
        this.middleRecycler = middleRecycler;
        this.middleGroup = middleGroup;
        this.constraintLayout = constraintLayout;
        this.bottomGroup = bottomGroup;
        this.autoScrollingScrollView = autoScrollingScrollView;
        this.bottomTitle = bottomTitle;
        this.bottomRecycler = bottomRecycler;
    }

}
