/*
 * Logs each UI interaction to mParticle as a "UI: Interaction" event of type Other. The screen,
 * element and value are sent as custom attributes.
 */
package app.analytics2

import app.tracking.events.EventTracker
import com.mparticle.MPEvent
import com.mparticle.MParticle

class MParticleTracker : EventTracker {
  /**
   * Read only once, at construction. If it is null then, every later track call does nothing.
   */
  private val mParticle = MParticle.getInstance()
  override fun track(
    screenName: String,
    elementName: String,
    elementValue: String
  ) {
    mParticle?.logEvent(
      MPEvent.Builder("UI: Interaction", MParticle.EventType.Other).customAttributes(
          mapOf(
            "screenName" to screenName,
            "elementName" to elementName,
            "elementValue" to elementValue
          )
        ).build()
    )
  }
}
