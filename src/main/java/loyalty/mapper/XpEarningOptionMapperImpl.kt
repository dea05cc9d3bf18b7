/*
 * Builds an XP earning option by filtering its earning methods through EarningMethodMapper and
 * also requiring a non-blank title.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.XpEarningOptionDto
import com.gartedor.loyalty.onboarding.domain.model.XpEarningOption

internal class XpEarningOptionMapperImpl(
    private val earningMethodMapper: EarningMethodMapper,
) : XpEarningOptionMapper {
    override fun map(dto: XpEarningOptionDto): XpEarningOption? {
        val methods = dto.earningMethods.mapNotNull(earningMethodMapper::map)
        // Two methods that both lack icons leave an empty list, so the option is null; a blank
        // title also rejects it.
        if (methods.isEmpty() || dto.title.isNullOrBlank()) return null
        return XpEarningOption(
            title = dto.title,
            earningMethods = methods,
        )
    }
}
