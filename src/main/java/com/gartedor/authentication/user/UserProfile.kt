/*
 * Builds an immutable user profile from the metadata maps of a sign-in service record, and derives
 * subscription details from it. The companion's parse reads several namespaced maps from
 * serviceMetaData: an app map for premium flags and dates, a global map holding the required id, a
 * store map keyed by region code, and a messaging map. It then calls the constructor.
 * premiumStatus and primaryShopifyAccount are recomputed from the stored fields on every read. The
 * nested enums hold the wire codes used both by the Moshi @Json names and by the manual parse
 * functions.
 */
package com.gartedor.authentication.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import g5.UserSync
import java.util.Date
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class UserProfile(
    val gartedorId: String,
    val email: String?,
    val displayName: String?,
    val givenName: String?,
    val familyName: String?,
    val premium: Boolean,
    val premiumStart: Date?,
    val premiumExpiry: Date?,
    val authServiceId: String,
    val subscriptionSource: SubscriptionSource?,
    val shopifyIdentities: List<ShopifyUser> = emptyList(),
    val intercomId: String? = null,
) {

    /**
     * Cases are checked in order, so a premium user whose source is Gifted is Gifted even when
     * dates are present. Otherwise the day span decides: start and expiry 30 days apart gives 30 ≤
     * 31, which is Monthly, while 365 days gives Yearly. TimeUnit.convert truncates, so 31 days
     * and 23 hours still counts as 31 and stays Monthly.
     */
    val premiumStatus: PremiumStatus
        get() = when {
            premium && subscriptionSource == SubscriptionSource.Gifted -> PremiumStatus.Gifted
            premium && premiumStart != null && premiumExpiry != null -> {
                val difference = premiumExpiry.time - premiumStart.time
                if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) <= 31) {
                    PremiumStatus.Monthly
                } else {
                    PremiumStatus.Yearly
                }
            }
            // Premium without both dates falls back to Monthly.
            premium -> PremiumStatus.Monthly
            // A non-premium user is Expired only when both dates are present; with one date or
            // none the user is Free.
            premiumStart != null && premiumExpiry != null -> PremiumStatus.Expired
            else -> PremiumStatus.Free
        }

    // Prefers the UK store account, otherwise falls back to the last identity
    val primaryShopifyAccount: ShopifyUser?
        get() = shopifyIdentities.firstOrNull { it.store == ShopifyStore.Uk } ?: shopifyIdentities.lastOrNull()

    enum class PremiumStatus(val status: String) {
        Monthly("Monthly"),
        Yearly("Yearly"),
        Gifted("Gifted"),
        Expired("Expired"),
        Free("Free"),
    }

    @JsonClass(generateAdapter = true)
    data class ShopifyUser(
        val customerId: String,
        val store: ShopifyStore,
    )

    @Suppress("MagicNumber")
    enum class ShopifyStore(code: String) {

        @Json(name = "au")
        Australia("au"),

        @Json(name = "ca")
        Canada("ca"),

        @Json(name = "dk")
        Denmark("dk"),

        @Json(name = "fi")
        Finland("fi"),

        @Json(name = "fr")
        France("fr"),

        @Json(name = "de")
        Germany("de"),

        @Json(name = "ie")
        Ireland("ie"),

        @Json(name = "nl")
        Netherlands("nl"),

        @Json(name = "no")
        Norway("no"),

        @Json(name = "se")
        Sweden("se"),

        @Json(name = "ch")
        Switzerland("ch"),

        @Json(name = "gb")
        Uk("gb"),

        @Json(name = "us")
        Usa("us"),

        @Json(name = "eu")
        Europe("eu"),

        @Json(name = "rw")
        RestOfWorld("rw"),

        @Json(name = "xs")
        Staging("xs");

        companion object {

            /**
             * Matches the code exactly and is case-sensitive. A null or unknown value returns null
             * rather than throwing.
             */
            fun parse(value: String?): ShopifyStore? = values().firstOrNull { it.code == value }
        }

        /**
         * The when has no else branch, so a new constant will not compile until it is given a
         * subdomain here.
         */
        val subdomain: String
            get() = when (this) {
                Uk -> "storefront"
                Staging -> "storefront-staging"
                Germany -> "storefront-ger"
                France -> "storefront-fra"
                Europe -> "storefront-eur"
                RestOfWorld -> "storefront-row"
                Australia -> "storefront-aus"
                Canada -> "storefront-can"
                Denmark -> "storefront-den"
                Finland -> "storefront-fin"
                Ireland -> "storefront-roi"
                Netherlands -> "storefront-nl"
                Norway -> "storefront-nor"
                Sweden -> "storefront-swe"
                Switzerland -> "storefront-swiss"
                Usa -> "storefrontusa"
            }

        val code: String = code
    }

    enum class SubscriptionSource(val source: String) {
        @Json(name = "ios")
        IOS("ios"),

        @Json(name = "gifted")
        Gifted("gifted"),

        @Json(name = "android")
        Android("android"),
        ;

        companion object {

            /**
             * Matching is exact, and null or unknown input yields null.
             */
            fun parse(value: String?): SubscriptionSource? = values().firstOrNull { it.source == value }
        }
    }

    companion object {

        private const val GARTEDOR_ID = "gartedorId"
        private const val PREMIUM = "premium"
        private const val PREMIUM_START = "premiumStart"
        private const val PREMIUM_EXPIRY = "premiumExpiry"
        private const val SUBSCRIPTION_SOURCE = "subscriptionSource"
        private const val ANDROID = "android"
        private const val ANDROID_BETA = "androidBeta"

        // Namespaces for our non-standard OAuth2 claims
        private const val GLOBAL_META = "https://gartedor.global/"
        private const val APP_DOMAIN = "https://gartedor.fitness.app/"
        private const val SHOPIFY_META = "https://shopify.id.ref/"
        private const val INTERCOM = "https://gartedor.services.intercom/"

        /**
         * Only Double values are accepted, read as epoch milliseconds with the fraction dropped:
         * 1500.9 becomes Date(1500). Long, Int or String values give null.
         */
        private fun parseDate(date: Any?): Date? = (date as? Double)?.let { Date(it.toLong()) }

        /**
         * The premium claims are read before the required id check. If the id is missing, that
         * work is discarded and the function returns null.
         */
        fun parse(auth0: UserSync?): UserProfile? {
            // Returns null when there is no service id or no gartedorId claim.
            val serviceId = auth0?.serviceId ?: return null

            // Read our permissions claim
            var premiumStart: Date? = null
            var premiumExpiry: Date? = null
            var premiumEntitlement = false
            var subscriptionSource: SubscriptionSource? = null
            (auth0.serviceMetaData.get(APP_DOMAIN) as? Map<*, *>)?.also { appMeta ->
                premiumEntitlement = appMeta[PREMIUM] as? Boolean ?: false
                premiumStart = parseDate(appMeta[PREMIUM_START])
                premiumExpiry = parseDate(appMeta[PREMIUM_EXPIRY])

                val androidBetaEntitlement = appMeta[ANDROID_BETA] as? Boolean ?: false
                // The beta flag alone is enough to grant premium.
                premiumEntitlement = premiumEntitlement || androidBetaEntitlement
                // A source is set only for entitled users. A missing or unknown source defaults to
                // Gifted, which makes premiumStatus Gifted regardless of the dates.
                if (premiumEntitlement) {
                    subscriptionSource = SubscriptionSource.parse(appMeta[SUBSCRIPTION_SOURCE] as? String)
                        ?: SubscriptionSource.Gifted
                }
            }

            // Read our global metadata
            val gartedorId = (auth0.serviceMetaData.get(GLOBAL_META) as? Map<*, *>)
                ?.let { it[GARTEDOR_ID] as? String } ?: return null

            // Entries whose key or value is not a String, or whose key is not a known store code,
            // are skipped. The list follows the map's iteration order, which decides
            // primaryShopifyAccount's last-entry fallback.
            val shopifyIdentities = (auth0.serviceMetaData.get(SHOPIFY_META) as? Map<*, *>)?.let { shopifyMetadata ->
                buildList {
                    shopifyMetadata.forEach {
                        (it.value as? String)?.let { cid ->
                            ShopifyStore.parse(it.key as? String)?.let { store -> add(ShopifyUser(cid, store)) }
                        }
                    }
                }
            }.orEmpty()

            // Only the android entry of the messaging map is read. If it is absent, intercomId is
            // null.
            val intercomId = (auth0.serviceMetaData.get(INTERCOM) as? Map<*, *>)?.let { it[ANDROID] as? String }

            // The arguments are positional, so they must follow the constructor's order. The
            // username becomes displayName and the serviceId becomes authServiceId.
            return UserProfile(
                gartedorId,
                auth0.email,
                auth0.username,
                auth0.givenName,
                auth0.familyName,
                premiumEntitlement,
                premiumStart,
                premiumExpiry,
                serviceId,
                subscriptionSource,
                shopifyIdentities,
                intercomId,
            )
        }
    }
}
