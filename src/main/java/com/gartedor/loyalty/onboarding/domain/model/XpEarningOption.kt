/*
 * Groups earning methods under one title, made parcelable so it can travel in Android bundles.
 */
package com.gartedor.loyalty.onboarding.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class XpEarningOption(
    val title: String,
    val earningMethods: List<EarningMethod>
) : Parcelable
