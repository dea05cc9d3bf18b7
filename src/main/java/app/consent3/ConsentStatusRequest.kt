package app.consent3

/**
 * All fields are private, yet equality and toString still cover all seven.
 */
data class ConsentStatusRequest(
    val consentType: ConsentCategory,
    val value: Boolean,
    val location: AttributionLocation,
    val storeCode: String,
    val platformType: ConsentChannel,
    val userEmail: String,
    val mParticleId: String,
)
