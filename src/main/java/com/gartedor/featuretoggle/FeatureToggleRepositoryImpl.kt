/*
 * Answers a fixed set of yes/no feature questions by looking up string keys in an injected
 * FeatureToggle. Each public check calls the private getFeatureValue with one key from the
 * companion object and a default flag. getFeatureValue runs the lookup on the supplied dispatcher
 * while blocking the caller until the answer is ready. A few checks combine flags, so one flag can
 * veto another. The class keeps no state beyond its constructor arguments, so every call repeats
 * the lookup.
 */
package com.gartedor.featuretoggle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

class FeatureToggleRepositoryImpl(
    private val featureToggle: FeatureToggle,
    private val ioDispatcher: CoroutineDispatcher
): FeatureToggleRepository {

    override fun isAlgoliaRecommendationV1Enable(): Boolean {
        return getFeatureValue(FEATURE_ALGOLIA_RECOMMEND_V1, false)
    }

    override fun isBuildEnabled(): Boolean {
        // Only this check and the in-app review check pass true as defValue; every other lookup
        // passes false.
        return getFeatureValue(BUILD_NUMBER, true)
    }

    override fun isGS6625Enabled(): Boolean {
        return getFeatureValue(FEATURE_GS66_2025, false)
    }

    override fun isGS66CelebratingEnable(): Boolean {
       return getFeatureValue(FEATURE_GS66_CELEBRATING, false)
    }

    override fun isGS66CompletingEnable(): Boolean {
        return getFeatureValue(FEATURE_GS66_COMPLETING, false)
    }

    override fun isGS66OnBoardingEnabled(): Boolean {
        return getFeatureValue(FEATURE_GS66_ON_BOARDING, false)
    }

    override fun isInAppReviewEnable(): Boolean {
        return getFeatureValue(FEATURE_IN_APP_REVIEW, true)
    }

    override fun isInboxEnable(): Boolean {
        return getFeatureValue(FEATURE_INBOX, false)
    }

    override fun isLabsEnabled(): Boolean {
        return getFeatureValue(FEATURE_LABS, false)
    }

    override fun isMembershipAndLoyaltyEnable(): Boolean {
        // Returns a fixed false without consulting featureToggle, which also forces both milestone
        // checks below to return false.
        return false
    }

    override fun isMembershipAndLoyaltyMilestone2Enabled(): Boolean {
        // The && short-circuits, so while the parent check is false the milestone 2 key is never
        // looked up.
        return isMembershipAndLoyaltyEnable() &&
                getFeatureValue(FEATURE_MEMBERSHIP_AND_LOYALTY_MILESTONE_2, false)
    }

    override fun isMembershipAndLoyaltyMilestone3Enabled(): Boolean {
        // Same gating as milestone 2: the milestone 3 key is read only when the parent check
        // returns true.
        return isMembershipAndLoyaltyEnable() &&
                getFeatureValue(FEATURE_MEMBERSHIP_AND_LOYALTY_MILESTONE_3, false)
    }

    override fun isNewTrainReleaseEnabled(): Boolean {
        return getFeatureValue(FEATURE_NEW_TRAIN_RELEASE, false)
    }

    override fun isProgressChartEnabled(): Boolean {
        return getFeatureValue(FEATURE_PROGRESS_CHART_KEY, false)
    }

    override fun isProgressRel1Point1Enable(): Boolean {
        return getFeatureValue(FEATURE_PROGRESS_1_1, false)
    }

    override fun isTrackingViewEnabled(): Boolean {
        // Needs both the beta tracking flag and the labs flag; for example, tracking true with
        // labs false yields false. The tracking key is read first, and labs is read only when
        // tracking is true.
        return getFeatureValue(FEATURE_BETA_TRACKING, false) && isLabsEnabled()
    }

    override fun isUniversalLoginEnable(): Boolean {
        return getFeatureValue(FEATURE_UNIVERSAL_LOGIN, false)
    }

    /**
     * runBlocking blocks the calling thread until the block running on ioDispatcher returns, so
     * every check is synchronous for its caller. Called from inside a coroutine, it holds that
     * coroutine's thread for the whole lookup.
     */
    private fun getFeatureValue(feature: String, defValue: Boolean): Boolean = runBlocking(ioDispatcher) {
        return@runBlocking featureToggle.isEnabled(feature, defValue)
    }

    companion object {
        /**
         * Each key shares one dot-separated prefix and is passed unchanged as the feature name to
         * featureToggle.isEnabled.
         */
        private const val BUILD_NUMBER = "training.app.android.build.enabled"
        private const val FEATURE_PROGRESS_CHART_KEY = "training.app.android.feature.progressChart"
        private const val FEATURE_PROGRESS_1_1 = "training.app.android.feature.progressChart.re1.1"
        private const val FEATURE_NEW_TRAIN = "training.app.android.feature.beta.setting.gslab.setandreps"
        private const val FEATURE_ALGOLIA_RECOMMEND_V1 = "training.app.android.feature.algolia.recommendationV1"
        private const val FEATURE_GS66_2025 = "training.app.android.feature.gs66.2025"
        private const val FEATURE_GS66_ON_BOARDING = "training.app.android.feature.gs66.onboarding"
        private const val FEATURE_GS66_COMPLETING = "training.app.android.feature.gs66.completing"
        private const val FEATURE_GS66_CELEBRATING = "training.app.android.feature.gs66.celebrating"
        private const val FEATURE_LABS = "training.app.android.feature.beta.setting.gslab"
        private const val FEATURE_BETA_TRACKING = "training.app.android.feature.beta.train.tracking"
        private const val FEATURE_IN_APP_REVIEW = "training.app.android.feature.inappreview"
        private const val FEATURE_MEMBERSHIP_AND_LOYALTY = "training.app.android.feature.membershipandloyalty"
        private const val FEATURE_MEMBERSHIP_AND_LOYALTY_MILESTONE_2 = "training.app.android.feature.membershipandloyalty.milestone2"
        private const val FEATURE_MEMBERSHIP_AND_LOYALTY_MILESTONE_3 = "training.app.android.feature.membershipandloyalty.milestone3"
        private const val FEATURE_UNIVERSAL_LOGIN = "training.app.android.feature.universal_login"
        private const val FEATURE_INBOX = "training.app.android.feature.inbox"
        private const val FEATURE_NEW_TRAIN_RELEASE = "training.app.android.feature.release.train"
    }
}
