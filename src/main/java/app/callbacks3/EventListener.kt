/*
 * Callback contract that receives a custom analytics event result.
 */
package app.callbacks3

import contentcard.CustomAnalyticsEvent

interface EventListener {
    fun onResult(event: CustomAnalyticsEvent)
}
