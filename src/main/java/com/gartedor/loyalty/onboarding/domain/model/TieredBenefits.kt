/*
 * Holds a titled, described list of tiers, made parcelable so it can travel in Android bundles.
 */
package com.gartedor.loyalty.onboarding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TieredBenefits(
    val title: String,
    val description: String,
    val tiers: List<Tier>
) : Parcelable
