package app.di

import analytics.EventTracker
import app.callbacks3.EventListener
import contentcard.CustomAnalyticsEvent
import inbox.badge.ObserveBadgeProvider
import inbox.badge.ObserveInboxCards
import inbox.storage.InboxStorage
import kotlinx.coroutines.flow.map

/**
 * The inbox view models' collaborators over the one InboxStorage of the app component.
 */
object InboxProviders {

    /** Cards of the current user, as the storage holds them. */
    @JvmStatic
    fun observeCards(storage: InboxStorage): ObserveInboxCards = ObserveInboxCards { storage.observeBrazeCards("") }

    /** The badge counts the cards not yet viewed. */
    @JvmStatic
    fun observeBadge(storage: InboxStorage): ObserveBadgeProvider =
        ObserveBadgeProvider { storage.observeBrazeCards("").map { cards -> cards.count { !it.viewed } } }

    /** A card's click goes to the analytics tracker under the event's name. */
    @JvmStatic
    fun tracker(tracker: EventTracker): EventListener = object : EventListener {
        override fun onResult(event: CustomAnalyticsEvent) = tracker.trackEvent(event.eventName)
    }
}
