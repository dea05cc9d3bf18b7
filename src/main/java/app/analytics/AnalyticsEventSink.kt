/*
 * Declares the contract an analytics backend fulfils. It covers generic events with many
 * attributes, purchases, feature actions, failures with UI-interaction properties, screen views,
 * and user identity and properties, plus flush. Callers depend only on this interface, not on a
 * concrete sink.
 */
package app.analytics

import tracking.UiInteractionBaseTrackingProperties

interface AnalyticsEventSink {
    /**
     * The integer parameters are required. The attribute pair, employee, noUpdate and token are
     * nullable and can be passed as null.
     */
    fun trackEvent(
        brand: String,
        namespace: String,
        attributeName: String?,
        attributeValue: String?,
        subdomain: String,
        source: Int,
        type: Int,
        employee: String?,
        noUpdate: String?,
        token: String?,
        pageViewed: Int,
        pageSize: Int
    )

    fun setUserProperty(key: String, value: String)

    fun logScreen(screenName: String)

    fun trackPurchase(
        purchaseId: String,
        productId: String,
        productName: String,
        category: String,
        orderNumber: String,
        stage: String,
        sessionId: String,
        source: String
    )

    fun flush()

    fun setUserId(brand: String)

    fun trackAction(
        featureOrSegment: String,
        actionName: String,
        value: String?,
        siteId: String?
    )

    fun trackFailure(
        visitorId: String?,
        category: String,
        label: String?,
        properties: UiInteractionBaseTrackingProperties
    )
}
