/*
 * Runs member injection for a HiltDeepLinkActivity once that activity's context becomes available;
 * the activity registers this listener from its constructor.
 */
package app.ui.main;

import android.content.Context;

import com.gartedor.fitness.ui.DeepLinkActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class DeepLinkContextListener
    implements OnContextAvailableListener {

  public final HiltDeepLinkActivity activity;

  public DeepLinkContextListener(HiltDeepLinkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    final HiltDeepLinkActivity activity = this.activity;
    // The shared injected flag makes this one-shot, so a repeated context callback does not inject
    // twice.
    if (!activity.injected) {
      activity.injected = true;
      // generatedComponent builds the activity component lazily, and the cast throws unless that
      // component implements DeepLinkActivityInjector.
      final DeepLinkActivityInjector injector =
          (DeepLinkActivityInjector) activity.generatedComponent();
      // This cast requires the concrete activity to be a DeepLinkActivity.
      final DeepLinkActivity deepLinkActivity = (DeepLinkActivity) activity;
      injector.injectDeepLinkActivity(deepLinkActivity);
    }
  }
}
