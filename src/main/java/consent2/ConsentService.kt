/*
 * Suspending contract for reading and setting a user's consent per category, with a Unit failure
 * value on error.
 */
package consent2

import app.consent3.ConsentCategory
import app.consent3.ConsentResult
import app.consent3.ConsentStatusRequest
import app.result.Result

interface ConsentService {
   suspend fun fetchConsent(
    category: ConsentCategory,
    userID: String
): Result<ConsentResult, Unit>
   suspend fun setConsentStatus(
        consentRequest: ConsentStatusRequest
    ): Result<ConsentResult,Unit>
}
