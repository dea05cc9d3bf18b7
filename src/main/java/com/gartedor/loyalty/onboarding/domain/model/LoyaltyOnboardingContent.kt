package com.gartedor.loyalty.onboarding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The loyalty onboarding content; the two sections are null when the source has none.
 */
@Parcelize
data class LoyaltyOnboardingContent(
    val overviewTitle: String,
    val overviewDescription: String,
    val clubWelcomeTitle: String,
    val clubWelcomeDescription: String,
    val clubMediaUrl: String,
    val clubMediaPoster: String,
    val termsAndConditionsLink: String,
    val earningOption: XpEarningOption?,
    val tieredBenefits: TieredBenefits?,
) : Parcelable
