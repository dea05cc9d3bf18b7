package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.PrivaRiaDto
import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent

interface PrivaRiaMapper {
    /**
     * Never returns null; missing fields fall back to empty values.
     */
    fun map(dto: PrivaRiaDto): PrivaRiaContent
}
