/*
 * Implements each EventTracker method it overrides with an empty body, so events, user properties,
 * consent choices and settings passed in are dropped without being stored, checked or sent
 * anywhere. The class keeps no fields, so calls may come in any order, any number of times, from
 * any caller, and none has an effect on a later one. Most overrides are final; a few stay open so
 * a subclass can react to those calls while keeping the silent behaviour for the rest.
 */
package analytics

import app.goal.Gender
import app.goal.UserGender
import bookmark.BookmarkBaseTrackingProperties
import tracking.ExplanationScreenViewTrackingProperties
import tracking.RestDayScreenVideoViewEndTrackingProperties
import tracking.RestDayScreenVideoViewTrackingProperties
import tracking.RestDayScreenViewTrackingProperties
import java.util.Date

/**
 * Open so it can be subclassed, but only the 14 overrides not marked final can be replaced:
 * trackModalOpen, trackNotificationOpen, trackWebView, trackDeepLink, trackLinkOpen,
 * trackCategoryView, trackRecommendation, trackSocialLogin, trackHeartRateZone, trackTimerStart,
 * flushEvents, clearSession, trackReset and trackCardTap. A subclass that overrides any other
 * method fails to compile.
 */
open class NoOpAnalyticsTracker : EventTracker {
    /**
     * The source string is never read, so an empty string is handled the same as any other value.
     */
    final override fun trackEvent(source: String) {}
    final override fun trackEventPayload(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties) {}
    /**
     * The nullable sourceScreen and sourceId are accepted as null and ignored along with the other
     * arguments.
     */
    final override fun trackEventWithPayload(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties, viewLocation: String, sourceScreen: String?, sourceId: String?) {}
    final override fun trackEventWithExtras(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties, viewLocation: String, extraName: String?, extraValue: String?) {}
    final override fun trackPayload(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties) {}
    /**
     * The star-projected map is neither read nor changed, so the caller's map keeps its entries
     * and order after the call.
     */
    final override fun trackProperties(properties: LinkedHashMap<*, *>) {}
    final override fun trackCustomEvent(properties: LinkedHashMap<*, *>) {}
    final override fun trackReferral(primaryFilter: String, primaryFilterType: String, sortOption: String) {}
    final override fun trackCampaign(listOfFilters: String, primaryFilterType: String, primaryFilter: String) {}
    final override fun trackGiftCard(listOfFilters: String, primaryFilterType: String, primaryFilter: String) {}
    final override fun trackExploreFilter(primaryFilter: String, primaryFilterType: String) {}
    final override fun trackFilterSelected(primaryFilterType: String, primaryFilter: String) {}
    final override fun trackPushOpen(primaryFilter: String, primaryFilterType: String) {}
    final override fun trackError(primaryFilterType: String, primaryFilter: String) {}
    final override fun trackLogout() {}
    final override fun trackSubscription(workoutName: String, roundName: String, exerciseName: String) {}
    final override fun trackLogin(authorName: String, workoutName: String) {}
    final override fun trackUserAction(athleteName: String, workoutName: String) {}
    final override fun trackSearchResult(authorName: String, planName: String, workoutName: String) {}
    final override fun trackSearchFilter(athleteName: String, workoutName: String) {}
    final override fun trackScreenState(params: RestDayScreenViewTrackingProperties) {}
    final override fun trackProductInfo(params: ExplanationScreenViewTrackingProperties) {}
    final override fun trackCardView(params: RestDayScreenVideoViewEndTrackingProperties) {}
    final override fun trackListState(params: RestDayScreenVideoViewTrackingProperties) {}
    /**
     * Left open, so a subclass may record modal opens while every final method stays silent.
     */
    override fun trackModalOpen(workoutName: String) {}
    override fun trackNotificationOpen(deeplinkValue: String) {}
    /**
     * Position is not range-checked, so zero, negative or out-of-range values all pass through
     * without error.
     */
    final override fun trackAddToCart(planParamSelection: String, planParamValue: String, planName: String, athleteName: String, position: Int) {}
    final override fun trackPromoApplied(athleteName: String, planName: String, workoutName: String, transcriptName: String) {}
    final override fun trackCouponError(athleteName: String, planName: String) {}
    final override fun trackWishlistAdd(athleteName: String, planName: String) {}
    final override fun trackNotificationAction(athleteName: String, planName: String) {}
    /**
     * Quantity may be zero or negative, because the body never looks at it.
     */
    final override fun trackQuantity(quantity: Int, viewLocation: String) {}
    final override fun trackToggle(exerciseName: String, athleteName: String, enabled: Boolean) {}
    final override fun trackImpression(collectionName: String, trainerName: String, workoutName: String) {}
    override fun trackWebView(workoutName: String) {}
    final override fun trackTabSwitch(searchTerm: String) {}
    /**
     * StartValue, endValue and stepValue are never compared or iterated. A step of 0 or an end
     * below the start causes no loop and no exception here.
     */
    final override fun trackTimedEvent(searchTerm: String, section: String, title: String, startValue: Int, endValue: Int, stepValue: Int) {}
    final override fun trackShareTap(searchTerm: String) {}
    /**
     * The dimensions are ignored, so no product of them is computed and no Int overflow can occur.
     */
    final override fun trackSizeGuide(searchTerm: String, section: String, widthValue: Int, heightValue: Int, depthValue: Int) {}
    final override fun trackSearchSection(searchTerm: String, section: String, position: Int, itemCount: Int, totalCount: Int) {}
    final override fun trackFilterApplied(athleteName: String, workoutName: String) {}
    final override fun trackAthleteWorkout(athleteName: String, workoutName: String) {}
    final override fun trackSizeSelected(searchTerm: String) {}
    /**
     * Left open for subclasses that want to observe deep-link reasons.
     */
    override fun trackDeepLink(reason: String) {}
    final override fun trackVideoPlay(workoutName: String) {}
    final override fun trackSurveyAnswer(searchTerm: String) {}
    final override fun trackAbTest(creatorName: String, planName: String) {}
    final override fun trackMedia(creatorName: String, workoutName: String, planName: String, workoutID: String) {}
    final override fun trackPageTiming(primaryFilterType: String, primaryFilter: String) {}
    override fun trackLinkOpen(habits: String) {}
    final override fun trackBanner(primaryFilter: String, primaryFilterType: String, sortOption: String) {}
    final override fun trackSortChanged(param: String, value: String) {}
    final override fun trackFilter(param: String, value: String) {}
    final override fun trackReviewSubmit(exerciseName: String, viewLocation: String) {}
    final override fun trackAccountUpdate(exerciseName: String, viewLocation: String) {}
    /**
     * All nine parameters are discarded, including the nullable referrer, promoCode, source and
     * medium, and the consent and verified flags. Their values therefore change nothing in the
     * app.
     */
    final override fun trackAccountCreated(workoutId: String, workoutName: String, referrer: String?, promoCode: String?, workoutType: String, hasConsent: Boolean, isVerified: Boolean, source: String?, medium: String?) {}
    final override fun trackPurchase(gender: UserGender, isNew: Boolean) {}
    /**
     * ShippingCost and taxAmount are nullable Ints that are never read, so null and negative
     * amounts are treated alike.
     */
    final override fun trackFullOrder(workoutId: String, workoutName: String, planName: String?, planId: String?, workoutType: String, quantity: Int, sizeIndex: Int, colorName: String?, isGift: Boolean, couponCode: String?, paymentMethod: String?, shippingCost: Int?, taxAmount: Int?, sizeName: String?) {}
    /**
     * The two lists are not iterated, so their element types and sizes do not matter, and an empty
     * list behaves the same as a full one.
     */
    final override fun trackBasket(workoutName: String, includeTax: Boolean, exercises: ArrayList<*>, bodyParts: ArrayList<*>) {}
    final override fun trackRemoveFromCart(athleteName: String, planName: String, workoutName: String, videoName: String, quantity: Int) {}
    final override fun trackCheckoutStep(checkoutId: String?, stepName: String?, stepOption: String?, paymentMethod: String?, shippingMethod: String?, couponCode: String?) {}
    final override fun trackProductDetail(mediaGender: Gender, enabled: Boolean) {}
    override fun trackCategoryView(token: String) {}
    final override fun trackProductList(listId: String?, workoutName: String, listName: String?, listCategory: String?, workoutType: String, position: Int) {}
    final override fun trackProductView(collectionName: String) {}
    override fun trackRecommendation(habits: String) {}
    final override fun trackSignUp() {}
    override fun trackSocialLogin(habits: String, day: String) {}
    final override fun trackRatingPrompt(rating: Int, setName: String) {}
    final override fun trackTags(exerciseName: String, bodyParts: List<String>) {}
    /**
     * The Date is never read, so a future or epoch date is accepted without complaint.
     */
    final override fun trackDate(dateOfBirth: Date, enabled: Boolean) {}
    final override fun trackList(token: String, exercises: ArrayList<*>) {}
    /**
     * The amount is ignored, so NaN, infinity or a negative revenue value all return normally.
     */
    final override fun trackRevenue(exercise: String, amount: Double) {}
    override fun trackHeartRateZone(token: String) {}
    final override fun trackExperiment(source: String, to: String) {}
    final override fun trackColorSelected(athleteName: String) {}
    final override fun trackPermissionPrompt() {}
    override fun trackTimerStart(token: String) {}
    final override fun trackTimerStop(title: String) {}
    final override fun trackBannerClick(workoutName: String) {}
    final override fun trackWidgetTap(athleteName: String) {}
    final override fun trackPlanViewed(authorName: String, planName: String) {}
    final override fun trackBackNavigation(screenName: String, fromScreen: String) {}
    /**
     * User properties are not kept. Any later read of user state through other code will not see
     * them.
     */
    final override fun setUserProperties(properties: LinkedHashMap<*, *>) {}
    /**
     * No events are buffered, so there is nothing to flush. A subclass that overrides this gets no
     * queued data from the base class.
     */
    override fun flushEvents() {}
    /**
     * Open, and the base version has no session state to clear, so calling it before or after any
     * other method is the same.
     */
    override fun clearSession() {}
    final override fun trackSubscriptionStart() {}
    final override fun trackSubscriptionRenewal() {}
    /**
     * Open, and the base body resets nothing, because nothing is held.
     */
    override fun trackReset() {}
    final override fun trackContact() {}
    /**
     * This and the following setters store nothing, so a flag set here cannot be read back or
     * affect any later tracking call.
     */
    final override fun setSessionTracking(enabled: Boolean) {}
    final override fun setLogLevel(level: Int) {}
    final override fun setCookieConsent(enabled: Boolean) {}
    final override fun setFeatureFlag(description: String, enabled: Boolean) {}
    final override fun trackRegister() {}
    final override fun setDebugMode(enabled: Boolean) {}
    final override fun trackSettingToggled(stayAwake: Boolean) {}
    final override fun trackUnitChange(onboarding: Boolean, isMetric: Boolean) {}
    final override fun trackToggleChanged(autoplay: Boolean) {}
    /**
     * The retry count is not checked, so negative values are accepted.
     */
    final override fun setRetryCount(count: Int) {}
    /**
     * SampleRate is not range-checked and sendFull is ignored, so no sampling decision is ever
     * made.
     */
    final override fun setSampleRate(sampleRate: Int, sendFull: Boolean) {}
    final override fun trackWorkoutStart() {}
    /**
     * Left open for subclasses that want to observe card taps.
     */
    override fun trackCardTap(token: String) {}
    final override fun setDebugFlags(enabled: Boolean, verbose: Boolean) {}
    /**
     * Both flags are ignored, so turning analytics or crash reporting on here has no effect on
     * what is recorded.
     */
    final override fun setTrackingFlags(analyticsEnabled: Boolean, crashEnabled: Boolean) {}
    final override fun setAnalyticsEnabled(enabled: Boolean) {}
    final override fun setAdTracking(enabled: Boolean) {}
    final override fun setCrashReporting(enabled: Boolean) {}
    final override fun setPushEnabled(enabled: Boolean) {}
    final override fun setLocationSharing(enabled: Boolean) {}
    final override fun setDataSharing(shareWithPartners: Boolean, shareAnonymously: Boolean) {}
    /**
     * Consent choices are dropped. Granting or withdrawing consent produces no change, because the
     * other methods never send data either way.
     */
    final override fun setConsentFlags(analyticsConsent: Boolean, marketingConsent: Boolean) {}
    final override fun setMarketingConsent(enabled: Boolean) {}
    /**
     * Opting in does not turn on tracking, since the class keeps no enabled state.
     */
    final override fun setOptIn(enabled: Boolean) {}
}
