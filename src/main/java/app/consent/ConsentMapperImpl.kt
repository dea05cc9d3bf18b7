/*
 * Translates consent data between domain types and network DTOs. A request becomes a payload
 * carrying an attribution built from its channel and location, plus the category as a lowercase
 * string. Responses and categories map enum to enum. Each `when` is exhaustive with no else
 * branch, so adding a case to a matched type stops compilation until it is mapped here.
 */
package app.consent

import app.consent3.AttributionLocation
import app.consent3.ConsentCategory
import app.consent3.ConsentChannel
import app.consent3.ConsentResult
import app.consent3.ConsentStatusRequest
import com.gartedor.consent.data.model.AttributionLocationDto
import com.gartedor.consent.data.model.ConsentAttributionDto
import com.gartedor.consent.data.model.ConsentPayloadDto
import com.gartedor.consent.data.model.ConsentStatusResponseDto
import com.gartedor.consent.data.model.ConsentTypeDto
import com.gartedor.consent.data.model.PlatformTypeDto

class ConsentMapperImpl : ConsentMapper {

    override fun toPayloadDto(request: ConsentStatusRequest): ConsentPayloadDto {
        val attribution = ConsentAttributionDto(
            storeCode = request.storeCode,
            platform = when (request.platformType) {
                ConsentChannel.TRAIN -> PlatformTypeDto.TRAIN
                ConsentChannel.SHOP -> PlatformTypeDto.SHOP
            },
            location = when (request.attributionLocation) {
                AttributionLocation.ONBOARDING -> AttributionLocationDto.ONBOARDING
                // The names differ here (plural vs singular), so this mapping cannot be derived
                // from constant names.
                AttributionLocation.ACCOUNT_SETTINGS -> AttributionLocationDto.ACCOUNT_SETTING
            },
        )

        // The wire type comes from the constant name, for example EMAIL becomes "email", so
        // renaming a category constant changes the value sent.
        return ConsentPayloadDto(
            type = request.category.name.lowercase(), // domain -> dto
            email = request.userEmail,
            consented = request.enabled,
            attribution = attribution,
        )
    }

    override fun toConsentStatus(response: ConsentStatusResponseDto): ConsentResult {
        return ConsentResult(
            type = when (response.type) { // dto -> domain
                ConsentTypeDto.EMAIL -> ConsentCategory.EMAIL
                ConsentTypeDto.LOYALTY -> ConsentCategory.LOYALTY
            },
            enabled = response.consented,
        )
    }

    /**
     * Unlike the payload's string type, this returns the typed DTO enum.
     */
    override fun toConsentTypeDto(type: ConsentCategory): ConsentTypeDto {
        return when (type) {
            ConsentCategory.EMAIL -> ConsentTypeDto.EMAIL
            ConsentCategory.LOYALTY -> ConsentTypeDto.LOYALTY
        }
    }
}
