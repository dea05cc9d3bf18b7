package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.AspectVideoView;

/**
 * The root field holds the second constructor argument, not rootView, so root may be an inner
 * layout rather than the outermost one.
 */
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
}
