/*
 * Wraps the video controls included in the follow-along perform layout as a nested
 * VideoControlsBinding, found from that layout's root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import binding.VideoControlsBinding;

import com.gartedor.fitness.R;

/**
 * The video controls of the follow-along perform screen (view_follow_along_video_controls, included
 * in fragment_perform_follow_along as followAlongControls).
 */
public final class FollowAlongBinding2 {
    @NonNull public final VideoControlsBinding controlsLayout;

    public FollowAlongBinding2(@NonNull VideoControlsBinding controlsLayout) {
        this.controlsLayout = controlsLayout;
    }

    @NonNull
    public static FollowAlongBinding2 bind(@NonNull View rootView) {
        // FollowAlongBinding.find throws, naming followAlongControls, if that view is absent, and
        // does so before VideoControlsBinding.bind runs.
        return new FollowAlongBinding2(VideoControlsBinding.bind(FollowAlongBinding.find(rootView, R.id.followAlongControls)));
    }
}
