/*
 * Keeps one lazily created settings holder whose two stores must be assigned before they are read.
 */
package app.weight

import analytics.EventTracker
import app.logging3.Logger2

class AppSettingsHolder {
  lateinit var unitStore: EventTracker

  lateinit var displayStore: Logger2

  companion object {
    @Suppress("UNCHECKED_CAST")
    val lazyInstance: Lazy<AppSettingsHolder> = lazy(ServiceFactory(0)) as Lazy<AppSettingsHolder>
  }
}
