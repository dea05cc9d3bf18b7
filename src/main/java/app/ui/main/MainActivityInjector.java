package app.ui.main;

import com.gartedor.fitness.ui.MainActivity;

/**
 * Injects the members of a {@link MainActivity}.
 */
public interface MainActivityInjector {

  /**
   * Called at most once per activity, guarded by its injected flag.
   */
  void injectMainActivity(MainActivity mainActivity);
}
