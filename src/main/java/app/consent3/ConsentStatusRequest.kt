/*
 * Groups one category's consent flag with its attribution location, store, channel, email and
 * analytics id.
 */
package app.consent3

data class ConsentStatusRequest(
    val category: ConsentCategory,
    val enabled: Boolean,
    val attributionLocation: AttributionLocation,
    val storeCode: String,
    val platformType: ConsentChannel,
    val userEmail: String,
    val analyticsId: String,
)
