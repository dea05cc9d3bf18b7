package app.loyalty.onboarding

import app.result.Result
import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent

interface PrivaRiaDataSource {
    suspend fun getPrivaRiaContent(localeCode: String): Result<PrivaRiaContent, Unit>
}
