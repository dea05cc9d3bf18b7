/*
 * Contract for converting an XP earning option DTO, or null to reject it.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.XpEarningOptionDto
import com.gartedor.loyalty.onboarding.domain.model.XpEarningOption

interface XpEarningOptionMapper {
    fun map(dto: XpEarningOptionDto): XpEarningOption?
}
