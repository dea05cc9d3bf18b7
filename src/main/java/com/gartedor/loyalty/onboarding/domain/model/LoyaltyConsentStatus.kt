/*
 * isOptedIn is true for OPTED_IN alone, so UNKNOWN counts as not opted in.
 */
package com.gartedor.loyalty.onboarding.domain.model

enum class LoyaltyConsentStatus {
    OPTED_IN,
    OPTED_OUT,
    UNKNOWN,
    ;

    val isOptedIn: Boolean get() = this == OPTED_IN
}
