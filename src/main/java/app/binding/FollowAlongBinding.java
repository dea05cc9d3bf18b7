/*
 * Wraps the views of the inflated follow-along perform layout, with the included timer controls
 * held as a nested WorkoutTimerBinding. inflate inflates the layout detached, optionally attaches
 * it and delegates to bind. bind resolves every child through the shared find helper, which throws
 * a NullPointerException naming the first missing id. The constructor stores each view and fills
 * timer and progress from the same arguments as timerView and exerciseProgress.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.followAlong.perform.ExerciseProgress;
import com.gartedor.fitness.ui.followAlong.timer.FollowAlongTimerView;

import app.ui.main.ListChecks;

/**
 * Views of the follow-along perform screen (fragment_perform_follow_along): the video, the intro,
 * and while playing the round, step, progress, the step's countdown and the timer controls
 * (view_workout_timer_controls).
 */
public final class FollowAlongBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final FrameLayout videoContainer;
    @NonNull public final ProgressBar loading;
    @NonNull public final LinearLayout introView;
    /** The same view as timerView. */
    @NonNull public final FollowAlongTimerView timer;
    @NonNull public final LinearLayout playingView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView labelView;
    @NonNull public final TextView counterView;
    @NonNull public final ExerciseProgress exerciseProgress;
    /** The same view as exerciseProgress. */
    @NonNull public final ExerciseProgress progress;
    @NonNull public final TextView stepTitleView;
    @NonNull public final TextView stepSubtitleView;
    @NonNull public final FollowAlongTimerView timerView;
    @NonNull public final View restIndicator;
    @NonNull public final LinearLayout secondaryControls;
    @NonNull public final LinearLayout primaryControls;
    /**
     * Built by WorkoutTimerBinding.bind from the view with id timerControls.
     */
    @NonNull public final WorkoutTimerBinding timerBinding;

    public FollowAlongBinding(@NonNull FrameLayout root, @NonNull FrameLayout videoContainer,
                           @NonNull ProgressBar loading, @NonNull LinearLayout introView,
                           @NonNull LinearLayout playingView,
                           @NonNull TextView titleView, @NonNull TextView labelView,
                           @NonNull TextView counterView, @NonNull ExerciseProgress exerciseProgress,
                           @NonNull TextView stepTitleView, @NonNull TextView stepSubtitleView,
                           @NonNull FollowAlongTimerView timerView, @NonNull View restIndicator,
                           @NonNull LinearLayout secondaryControls, @NonNull LinearLayout primaryControls,
                           @NonNull WorkoutTimerBinding timerBinding) {
        this.root = root;
        this.videoContainer = videoContainer;
        this.loading = loading;
        this.introView = introView;
        this.playingView = playingView;
        this.titleView = titleView;
        this.labelView = labelView;
        this.counterView = counterView;
        this.exerciseProgress = exerciseProgress;
        // Both fields refer to one object, so a change made through either shows through the
        // other.
        this.progress = exerciseProgress;
        this.stepTitleView = stepTitleView;
        this.stepSubtitleView = stepSubtitleView;
        this.timerView = timerView;
        // This is the same aliasing as progress: timer and timerView are one view, passed in once
        // as timerView.
        this.timer = timerView;
        this.restIndicator = restIndicator;
        this.secondaryControls = secondaryControls;
        this.primaryControls = primaryControls;
        this.timerBinding = timerBinding;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FollowAlongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_perform_follow_along, parent, false);
        // parent is used here without a null check, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowAlongBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first missing id in this list is the one
        // reported. Each find result takes its type from the matching constructor parameter.
        return new FollowAlongBinding(
            (FrameLayout) rootView,
            find(rootView, R.id.videoContainer),
            find(rootView, R.id.loadingView),
            find(rootView, R.id.introView),
            find(rootView, R.id.playingView),
            find(rootView, R.id.titleView),
            find(rootView, R.id.labelView),
            find(rootView, R.id.counterView),
            find(rootView, R.id.exerciseProgress),
            find(rootView, R.id.stepTitleView),
            find(rootView, R.id.stepSubtitleView),
            find(rootView, R.id.stepTimerView),
            find(rootView, R.id.restIndicator),
            find(rootView, R.id.secondaryControls),
            find(rootView, R.id.primaryControls),
            WorkoutTimerBinding.bind(find(rootView, R.id.timerControls)));
    }

    /**
     * Package-private, so other bindings of this layout can share the same missing-view check, as
     * FollowAlongBinding2 does.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View rootView, int id) {
        // ListChecks.findChildViewById does the search, and its null result is the only failure
        // handled here.
        View view = ListChecks.findChildViewById(id, rootView);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure. A view of the wrong class is caught by the
        // cast the compiler inserts at the call site, so the ClassCastException appears in bind,
        // not here.
        return (T) view;
    }
}
