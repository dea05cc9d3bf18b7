package app.consent3

/**
 * All fields are private, yet equality and toString still cover all seven.
 */
data class ConsentStatusRequest(
    private val consentType: ConsentCategory,
    private val value: Boolean,
    private val location: AttributionLocation,
    private val storeCode: String,
    private val platformType: ConsentChannel,
    private val userEmail: String,
    private val mParticleId: String,
)
