package app.binding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * For a ScrollView-rooted layout: a nested dialog title plus a MaterialButton and a plain Button,
 * each required.
 */
public final class ScrollButtonsBinding {
  @NonNull
  public final DialogTitleBinding header;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Button secondaryButton;

  public ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull DialogTitleBinding header,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton) {
    this.header = header;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
