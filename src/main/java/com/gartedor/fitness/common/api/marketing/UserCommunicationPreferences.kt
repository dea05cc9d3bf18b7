package com.gartedor.fitness.common.api.marketing

import app.consent3.ConsentCategory
import app.consent3.ConsentResult

/**
 * Wraps consent results and answers lookups by category, using the first entry of a matching type.
 */
data class UserCommunicationPreferences(
  val prefs: List<ConsentResult>
) {

  fun exists(type: ConsentCategory): Boolean {
    return prefs.find { it.type == type } != null
  }

  /**
   * Returns the default when no entry matches the type.
   */
  fun isSubscribed(type: ConsentCategory, default: Boolean): Boolean {
    return prefs.find { it.type == type }?.enabled ?: default
  }
}
