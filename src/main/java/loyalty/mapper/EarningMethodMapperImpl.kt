/*
 * Converts an earning method DTO only when both its description and icon URL are non-blank,
 * passing the icon through ContentSyncer.resolveUrl.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.EarningMethodDto
import com.gartedor.loyalty.onboarding.domain.model.EarningMethod
import content.ContentSyncer

internal class EarningMethodMapperImpl : EarningMethodMapper {
    override fun map(dto: EarningMethodDto): EarningMethod? {
        // Unlike tier benefits, a missing icon rejects the whole entry here.
        if (dto.description.isNullOrBlank() || dto.iconUrl.isNullOrBlank()) return null
        return EarningMethod(
            iconUrl = ContentSyncer.resolveUrl(dto.iconUrl),
            description = dto.description,
        )
    }
}
