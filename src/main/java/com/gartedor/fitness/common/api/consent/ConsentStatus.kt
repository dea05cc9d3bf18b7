/*
 * Holds one consent flag as decoded from the consent service and turns it into the
 * communication-preference model used by marketing code, with EMAIL becoming MARKETING_EMAIL.
 */
package com.gartedor.fitness.common.api.consent

import com.gartedor.fitness.common.api.marketing.CommunicationPreferenceType
import com.gartedor.fitness.common.api.marketing.UserCommunicationPreference
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentStatus(
    @Json(name = "type")
    val type: ConsentType,
    @Json(name = "consented")
    val consented: Boolean,
) {
    fun mapToUserCommunicationPreference(): UserCommunicationPreference {
        // This when has no else branch, so adding a ConsentType constant stops compilation until
        // it gets a mapping here.
        return when (type) {
            ConsentType.EMAIL -> {
                UserCommunicationPreference(
                    type = CommunicationPreferenceType.MARKETING_EMAIL,
                    consented = consented,
                )
            }
        }
    }
}
