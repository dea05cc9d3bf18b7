/*
 * Sends each UI interaction to Mixpanel as a "UI: Interaction" event. Its properties map holds the
 * screen name, element name and element value.
 */
package app.analytics2

import app.tracking.events.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI

internal class MixpanelTracker(private val mixpanel: MixpanelAPI) : EventTracker {

  /**
   * Unit.also runs the send as a side effect and returns Unit, which is what the interface
   * expects.
   */
  override fun track(
    screenName: String,
    elementName: String,
    elementValue: String
  ) = Unit
    .also {
      mixpanel.trackMap(
        "UI: Interaction",
        mapOf(
          "screenName" to screenName,
          "elementName" to elementName,
          "elementValue" to elementValue
        )
      )
    }
}
