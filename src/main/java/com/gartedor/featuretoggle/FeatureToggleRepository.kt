/*
 * Declares one argument-free boolean query per feature, so callers ask about a fixed set of
 * features instead of passing names. How each answer is produced is left to the implementing
 * class.
 */
package com.gartedor.featuretoggle

interface FeatureToggleRepository {

    fun isBuildEnabled(): Boolean

    fun isNewTrainReleaseEnabled(): Boolean

    fun isGS66CelebratingEnable(): Boolean

    fun isGS66CompletingEnable(): Boolean

    fun isInAppReviewEnable(): Boolean

    fun isGS66OnBoardingEnabled(): Boolean

    fun isTrackingViewEnabled(): Boolean

    fun isMembershipAndLoyaltyEnable(): Boolean

    fun isGS6625Enabled(): Boolean

    fun isProgressChartEnabled(): Boolean

    fun isProgressRel1Point1Enable(): Boolean

    fun isInboxEnable(): Boolean

    fun isAlgoliaRecommendationV1Enable(): Boolean

    fun isUniversalLoginEnable(): Boolean

    fun isLabsEnabled(): Boolean

    fun isMembershipAndLoyaltyMilestone2Enabled(): Boolean

    fun isMembershipAndLoyaltyMilestone3Enabled(): Boolean
}
