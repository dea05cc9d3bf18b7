/*
 * Inflates the same landscape video layout for the portrait player and binds its root, the timer
 * controls and the video view. The controls are bound as a WorkoutTimerBinding and exposed both as
 * controls and through getToolbar, while the one root serves as both root and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.AspectVideoView;

public final class VideoScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WorkoutTimerBinding controls;

  @NonNull
  public final AspectVideoView videoView;

  public VideoScreenBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull WorkoutTimerBinding controls,
      @NonNull ProgressBarBinding progressBar, @NonNull AspectVideoView videoView) {
    this.root = root;
    this.container = container;
    this.controls = controls;
    this.videoView = videoView;
  }

  /** The timer controls drawn over the video. */
  @NonNull
  public WorkoutTimerBinding getToolbar() {
    return controls;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return container;
  }

  /** The portrait player uses the same video-with-controls layout as the landscape screen. */
  @NonNull
  public static VideoScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_landscape_video, parent, false);
    // Adding only when parent is non-null means attachToParent with a null parent inflates without
    // attaching instead of failing on addView.
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    ConstraintLayout root = (ConstraintLayout) view;
    // The root is passed twice, so the root field and getRootLayout return the same
    // ConstraintLayout.
    return new VideoScreenBinding(root, root, WorkoutTimerBinding.bind(view.findViewById(R.id.landscape_controls)),
        ProgressBarBinding.bind(view.findViewById(R.id.landscape_loading)),
        (AspectVideoView) view.findViewById(R.id.landscape_video));
  }
}
