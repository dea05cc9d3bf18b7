/*
 * Inflates the landscape video layout and binds its video view, a loading bar and a set of
 * playback controls. The controls are first bound as a WorkoutTimerBinding, whose views are then
 * repacked one by one into a WorkoutControlsBinding. The root layout is read back through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.AspectVideoView;

public final class VideoPlayerBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WorkoutControlsBinding toolbar;

  @NonNull
  public final ProgressBarBinding controls;

  @NonNull
  public final AspectVideoView videoView;

  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull WorkoutControlsBinding toolbar,
      @NonNull ProgressBarBinding controls, @NonNull AspectVideoView videoView) {
    this.root = root;
    this.toolbar = toolbar;
    this.controls = controls;
    this.videoView = videoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates the full-screen landscape player: the video, its loading bar and the timer controls. */
  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the view is the layout's own root, cast to
    // ConstraintLayout below.
    View view = inflater.inflate(R.layout.activity_landscape_video, null, false);
    WorkoutTimerBinding timer = WorkoutTimerBinding.bind(view.findViewById(R.id.landscape_controls));
    // The arguments copy fields of the timer binding in the order WorkoutControlsBinding's
    // constructor takes them, so the two must be kept in step if either changes.
    WorkoutControlsBinding controls = new WorkoutControlsBinding(timer.startButton, timer.progressBar, timer.timeView,
        timer.controlsLayout, timer.previousButton, timer.nextButton, timer.rewindButton, timer.forwardButton,
        timer.elapsedView, timer.totalView);
    ConstraintLayout root = (ConstraintLayout) view;
    // The loading bar and video are looked up by their landscape ids, and the video is cast to
    // AspectVideoView.
    return new VideoPlayerBinding2(root, root, controls,
        ProgressBarBinding.bind(view.findViewById(R.id.landscape_loading)),
        (AspectVideoView) view.findViewById(R.id.landscape_video));
  }
}
