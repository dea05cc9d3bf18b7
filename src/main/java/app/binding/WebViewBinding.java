package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binds a web content screen: a WebView, two MaterialButtons, a divider View and a nested toolbar
 * binding, all final and non-null.
 */
public final class WebViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ToolbarBinding toolbar, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull WebView webView) {
    this.divider = divider;
    this.toolbar = toolbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.webView = webView;
  }
}
