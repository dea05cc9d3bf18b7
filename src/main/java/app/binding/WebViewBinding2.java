/*
 * Holds a title TextView and a WebView supplied by the caller. Nothing is inflated or looked up,
 * and no root view is reachable from this object.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewBinding2 {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final WebView webView;

    // The root view is accepted but not kept.
    public WebViewBinding2(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView titleView,
        @NonNull final WebView webView
    ) {
        this.titleView = titleView;
        this.webView = webView;
    }
}
