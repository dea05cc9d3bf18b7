/*
 * Holds one loyalty tier as served by the tiers endpoint: its id, name, qualifying points, icon,
 * image and benefit list, plus colour strings for the gradient, hero text, element background and
 * foreground text. Every field is non-null, and qualifying points is kept as a string.
 */
package com.gartedor.loyalty.theme.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyTierResponse(
    @Json(name = "id") val id: String,
    @Json(name = "tierName") val name: String,
    @Json(name = "tierQualifyingPoints") val qualifyingPoints: String,
    @Json(name = "tierIcon") val icon: String,
    @Json(name = "tierBenefits") val benefits: List<LoyaltyTierBenefitResponse>,
    @Json(name = "tierImage") val image: String,
    @Json(name = "tierGradientTop") val gradientTop: String,
    @Json(name = "tierGradientBottom") val gradientBottom: String,
    @Json(name = "tierHeroTextColour") val heroTextColour: String,
    @Json(name = "tierHeroTextGradientColour") val heroTextGradientColour: String,
    @Json(name = "tierElementBackgroundColour") val elementBackgroundColour: String,
    @Json(name = "tierForegroundTextColour") val foregroundTextColour: String,
)
