package app.ui.main;

import com.gartedor.fitness.ui.DeepLinkActivity;

/**
 * Injects the members of a {@link DeepLinkActivity}.
 */
public interface DeepLinkActivityInjector {

  /**
   * Invoked once per activity by DeepLinkContextListener, behind the injected flag.
   */
  void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity);
}
