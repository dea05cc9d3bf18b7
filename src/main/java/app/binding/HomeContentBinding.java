/*
 * Holds ten views and sub-bindings of a home content screen, all supplied through the constructor;
 * nothing is inflated or looked up here. Four getters return stored fields under other names, so
 * each getter and its field refer to the same object.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.gartedor.fitness.ui.common.SocialFollowView;
import com.gartedor.fitness.ui.home.HomeContentSection;

public final class HomeContentBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final SocialFollowView socialFollowView;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final CollapsingHeaderBinding includedLayout;

    @NonNull
    public final HomeContentSection firstSection;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final HomeContentSection secondSection;

    // The names the author screen reads these views by.
    @NonNull public HomeContentSection getFirstContentSection() { return firstSection; }
    @NonNull public HomeContentSection getSecondContentSection() { return secondSection; }
    @NonNull public CollapsingHeaderBinding getCollapsingLayout() { return includedLayout; }
    /**
     * getRootView returns the coordinatorLayout argument, not the dropped rootView argument.
     * Callers that want the real root must pass the same view for both.
     */
    @NonNull public CoordinatorLayout getRootView() { return coordinatorLayout; }

    // The root view is accepted but not kept.
    public HomeContentBinding(
        @NonNull final CoordinatorLayout rootView,
        @NonNull final TextView titleView,
        @NonNull final TextView subtitleView,
        @NonNull final FlexboxLayout tagsLayout,
        @NonNull final SocialFollowView socialFollowView,
        @NonNull final Group firstGroup,
        @NonNull final CollapsingHeaderBinding includedLayout,
        @NonNull final HomeContentSection firstSection,
        @NonNull final CoordinatorLayout coordinatorLayout,
        @NonNull final Group secondGroup,
        @NonNull final HomeContentSection secondSection
    ) {
        // Parameters are positional and repeat types: two TextViews, two Groups, two
        // HomeContentSections and two CoordinatorLayouts. Swapping a pair of the same type still
        // compiles but binds the wrong view.
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tagsLayout = tagsLayout;
        this.socialFollowView = socialFollowView;
        this.firstGroup = firstGroup;
        this.includedLayout = includedLayout;
        this.firstSection = firstSection;
        this.coordinatorLayout = coordinatorLayout;
        this.secondGroup = secondGroup;
        this.secondSection = secondSection;
    }
}
