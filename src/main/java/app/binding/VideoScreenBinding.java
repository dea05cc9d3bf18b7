package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.ui.common.AspectVideoView;

/**
 * Groups a video screen's root, inner container and nested timer-control binding. All three are
 * final and non-null.
 */
public final class VideoScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WorkoutTimerBinding controls;

  public VideoScreenBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull WorkoutTimerBinding controls,
      @NonNull ProgressBarBinding progressBar, @NonNull AspectVideoView videoView) {
    this.root = root;
    this.container = container;
    this.controls = controls;
  }
}
