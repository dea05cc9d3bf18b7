/*
 * Sends each UI interaction to the mParticle tracker and then the Mixpanel tracker, in that order.
 */
package app.analytics2

import app.tracking.events.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI

class CompositeTracker(mixpanelAPI: MixpanelAPI) : EventTracker {
  /**
   * Built on the first track call, so MParticle.getInstance() runs then and not at construction.
   */
  private val trackers by lazy {
    listOf(MParticleTracker(), MixpanelTracker(mixpanelAPI))
  }

  override fun track(
    screenName: String,
    elementName: String,
    elementValue: String
  ) = trackers.forEach { it.track(screenName, elementName, elementValue) }
}
