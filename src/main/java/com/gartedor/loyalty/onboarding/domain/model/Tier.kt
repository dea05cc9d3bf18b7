package com.gartedor.loyalty.onboarding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tier(
    val name: String,
    val qualifyingPoints: String,
    val iconUrl: String,
    val benefits: List<TierBenefit>,
) : Parcelable {
    /** The tier's name, as its card title. */
    val title: String get() = name
}
