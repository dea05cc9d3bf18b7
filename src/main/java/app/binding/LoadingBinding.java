package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

/**
 * toolbar is a TimeInputBinding and both sections are RestTimerBindings: nested bindings, not
 * views. contentGroup and emptyGroup are ConstraintLayout Groups, so their visibility applies to
 * every view they reference. root is the last argument.
 */
public final class LoadingBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TimeInputBinding toolbar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final RestTimerBinding firstSection;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RestTimerBinding secondSection;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  public LoadingBinding(@NonNull TextView titleText, @NonNull TimeInputBinding toolbar,
      @NonNull MaterialButton primaryButton, @NonNull Group contentGroup,
      @NonNull Group emptyGroup, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton retryButton, @NonNull RestTimerBinding firstSection,
      @NonNull MaterialButton actionButton, @NonNull RestTimerBinding secondSection,
      @NonNull View divider, @NonNull ConstraintLayout root) {
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.firstSection = firstSection;
    this.actionButton = actionButton;
    this.secondSection = secondSection;
    this.divider = divider;
    this.root = root;
  }
}
