/*
 * A parcelable earning method, an icon URL with its description, so it can travel in a Bundle.
 */
package com.gartedor.loyalty.onboarding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EarningMethod(
    val iconUrl: String,
    val description: String,
) : Parcelable {
    /** The method's icon URL. */
    val icon: String get() = iconUrl
}
