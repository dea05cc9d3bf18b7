/*
 * Runs member injection for a HiltMainActivity once its context becomes available;
 * HiltMainActivity registers this listener in its constructor.
 */
package app.ui.main;

import android.content.Context;

import com.gartedor.fitness.ui.MainActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener
    implements OnContextAvailableListener {

  public final HiltMainActivity activity;

  public MainActivityContextListener(HiltMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    final HiltMainActivity activity = this.activity;
    // The injected flag ensures a repeated callback does not inject a second time.
    if (!activity.injected) {
      activity.injected = true;
      // The cast throws unless the lazily built activity component implements
      // MainActivityInjector.
      final MainActivityInjector injector =
          (MainActivityInjector) activity.generatedComponent();
      // Requires the concrete activity to be a MainActivity.
      final MainActivity mainActivity = (MainActivity) activity;
      injector.injectMainActivity(mainActivity);
    }
  }
}
