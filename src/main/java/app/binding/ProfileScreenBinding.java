/*
 * Holds the views and four sub-bindings of a profile screen whose root is a CoordinatorLayout, all
 * passed to the constructor; nothing is inflated or looked up here. Several getters return stored
 * fields under other names. The three step-list getters map to rightPanel, container and
 * secondContainer, getRoot and getRootView both return coordinator, and getPlpCarouselView reaches
 * into settingsLayout. Changing which view one of these fields holds also changes what its getter
 * returns.
 */
package app.binding;

import androidx.compose.ui.platform.ComposeView;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.ui.common.SocialFollowView;

public final class ProfileScreenBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout firstContainer;

    /**
     * Also returned by getCoolDownExerciseList.
     */
    @NonNull
    public final ConstraintLayout secondContainer;

    @NonNull
    public final Group group;

    /**
     * A sub-binding, like includedLayout, settingsLayout and toolbarLayout; callers reach its
     * views through its own fields.
     */
    @NonNull
    public final SectionWrapperBinding headerLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Also returned by getExerciseList.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final SocialFollowView socialFollowView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final CollapsingHeaderBinding includedLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final ComposeContainerBinding settingsLayout;

    @NonNull
    public final ConstraintLayout bottomContainer;

    /**
     * Serves as the root for both getRoot and getRootView. The rootView constructor argument is
     * not stored, so callers must pass the real root here.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CardInfoBinding toolbarLayout;

    @NonNull
    public final ConstraintLayout leftPanel;

    /**
     * Also returned by getWarmUpExerciseList.
     */
    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final Group detailsGroup;

    // The root view is accepted but not kept.
    public ProfileScreenBinding(
        @NonNull final CoordinatorLayout rootView,
        @NonNull final MaterialButton primaryButton,
        @NonNull final FrameLayout frameLayout,
        @NonNull final ConstraintLayout firstContainer,
        @NonNull final ConstraintLayout secondContainer,
        @NonNull final Group group,
        @NonNull final SectionWrapperBinding headerLayout,
        @NonNull final TextView titleView,
        @NonNull final ConstraintLayout container,
        @NonNull final TextView subtitleView,
        @NonNull final SocialFollowView socialFollowView,
        @NonNull final LinearLayout linearLayout,
        @NonNull final CollapsingHeaderBinding includedLayout,
        @NonNull final TextView nameView,
        @NonNull final TextView emailView,
        @NonNull final ComposeContainerBinding settingsLayout,
        @NonNull final ConstraintLayout bottomContainer,
        @NonNull final CoordinatorLayout coordinator,
        @NonNull final CardInfoBinding toolbarLayout,
        @NonNull final ConstraintLayout leftPanel,
        @NonNull final ConstraintLayout rightPanel,
        @NonNull final Group detailsGroup
    ) {
        // There are twenty-two positional parameters with repeated types: six ConstraintLayouts,
        // four TextViews, two Groups and two CoordinatorLayouts. A swapped pair still compiles but
        // wires the wrong view, so keep call sites in this order.
        this.primaryButton = primaryButton;
        this.frameLayout = frameLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.group = group;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.socialFollowView = socialFollowView;
        this.linearLayout = linearLayout;
        this.includedLayout = includedLayout;
        this.nameView = nameView;
        this.emailView = emailView;
        this.settingsLayout = settingsLayout;
        this.bottomContainer = bottomContainer;
        this.coordinator = coordinator;
        this.toolbarLayout = toolbarLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.detailsGroup = detailsGroup;
    }

    // ---- account: names the sets-and-reps preview uses for the step lists above
    /** The warm-up steps, shown with detailsGroup. */
    @NonNull
    public ConstraintLayout getWarmUpExerciseList() {
        return rightPanel;
    }

    /** The main exercise steps, shown with subtitleView. */
    @NonNull
    public ConstraintLayout getExerciseList() {
        return container;
    }

    /** The cool-down steps, shown with group. */
    @NonNull
    public ConstraintLayout getCoolDownExerciseList() {
        return secondContainer;
    }

    /** The root passed in is the coordinator as well, so the coordinator is the root. */
    @NonNull
    public CoordinatorLayout getRoot() {
        return coordinator;
    }

    /** The root view passed in is the same coordinator that is kept. */
    @NonNull
    public CoordinatorLayout getRootView() {
        return coordinator;
    }

    /** The product carousel is composed into the settings layout's compose view. */
    @NonNull
    public ComposeView getPlpCarouselView() {
        // Returns settingsLayout's composeView field, so the compose content lives inside that
        // sub-binding's view, not in a field of this class.
        return settingsLayout.composeView;
    }
}
