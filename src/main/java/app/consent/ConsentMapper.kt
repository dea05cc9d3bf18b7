package app.consent

import app.consent3.ConsentCategory
import app.consent3.ConsentResult
import app.consent3.ConsentStatusRequest
import com.gartedor.consent.data.model.ConsentPayloadDto
import com.gartedor.consent.data.model.ConsentStatusResponseDto
import com.gartedor.consent.data.model.ConsentTypeDto

interface ConsentMapper {
    /**
     * Converts [ConsentStatusRequest] domain object to [ConsentPayloadDto] data transfer object.
     */
    fun toPayloadDto(request: ConsentStatusRequest): ConsentPayloadDto

    /**
     * Converts [ConsentStatusResponseDto] data transfer object to [ConsentResult] domain object.
     */
    fun toConsentStatus(response: ConsentStatusResponseDto): ConsentResult

    /**
     * Maps a domain consent category to its transfer-object enum, one constant to one.
     */
    fun toConsentTypeDto(type: ConsentCategory): ConsentTypeDto
}
