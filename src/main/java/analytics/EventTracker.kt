package analytics

import bookmark.BookmarkBaseTrackingProperties
import app.goal.Gender
import app.goal.Gender2
import com.gartedor.fitness.common.api.fitness.model.Goal
import tracking.ExplanationScreenViewTrackingProperties
import tracking.RestDayScreenVideoViewEndTrackingProperties
import tracking.RestDayScreenVideoViewTrackingProperties
import tracking.RestDayScreenViewTrackingProperties
import java.util.Date

/**
 * Callers depend only on plain values and tracking-property types here; no analytics backend type
 * appears in any signature.
 */
interface EventTracker {

    fun trackFeaturedCollection(collectionName: String)
    fun trackCategoryView(categoryId: String)
    fun trackSearchTerm(term: String, category: String, source: String)
    fun trackSearchFilter(name: String, value: String)
    /**
     * resultCount is a String, so callers format the count before the call.
     */
    fun trackSearchResult(query: String, resultCount: String, source: String)
    fun trackFilterApplied(filterName: String, filterValue: String)
    fun trackSortChanged(sortType: String, sortOrder: String)

    /**
     * Price is a String here, but trackProductDetail takes an Int price and trackRevenue a Double
     * value; callers must convert to the type each method declares.
     */
    fun trackAddToCart(productId: String, productName: String, category: String, price: String, quantity: Int)
    fun trackRemoveFromCart(productId: String, productName: String, category: String, price: String, quantity: Int)
    fun trackCartView()

    fun trackWishlistAdd(productId: String, listName: String)

    fun trackUserLogin()
    /**
     * Every argument accepts null, so a step can be reported before payment, shipping or a coupon
     * is known.
     */
    fun trackCheckoutStep(step: String?, totalSteps: String?, orderValue: String?, paymentMethod: String?, shippingMethod: String?,
                          couponCode: String?)
    fun trackCheckoutComplete()

    /**
     * The gender the user picked, and whether it was picked during onboarding.
     */
    fun trackPurchase(gender: Gender2, onboarding: Boolean)
    /**
     * Only orderId, currency and tax have no default. Implementations inherit defaults declared on
     * an interface method and cannot redeclare them, so changing a default here changes every call
     * that omits that argument. Unlike trackPurchase, currency cannot be null here.
     */
    fun trackFullOrder(orderId: String, revenue: String? = null, currency: String, tax: String?, shipping: String? = null,
                      discount: String? = null, paymentType: String? = null, couponCode: String? = null, storeId: String? = null, region: String? = null,
                       isGuest: Boolean? = null)

    fun trackBannerClick(bannerId: String)
    fun trackPromoBanner(bannerId: String, position: String)

    fun trackPromoApplied(code: String, status: String, discountValue: String, discountType: String)
    fun trackCouponError(code: String, reason: String)
    fun trackUserAction(action: String, location: String)
    fun trackAppStart()
    fun trackAppOpen()
    fun trackAppClose()
    fun trackSessionEnd(duration: String, location: String)

    fun trackLogin(method: String, isNewUser: String)

    fun trackSignUp()
    fun trackEvent(name: String)

    /**
     * A star-projected LinkedHashMap lets implementations read keys and values only as Any?, and
     * the map keeps insertion order.
     */
    fun setUserProperties(properties: LinkedHashMap<String, String>)

    fun setUserProperty(key: String, value: String)

    fun resetUserProperties()

    fun trackVariant(name: String, variantCode: String)
    fun trackProductInfo(properties: ExplanationScreenViewTrackingProperties)
    fun trackAccountUpdate(field: String, source: String)
    fun setMarketingConsent(enabled: Boolean)

    fun trackPayload(properties: BookmarkBaseTrackingProperties)

    /**
     * Has the same parameter list as trackBookmarkEvent, so calling one in place of the other
     * still compiles.
     */
    fun trackEventWithPayload(properties: BookmarkBaseTrackingProperties, revenue: String, currency: String?, totalAmount: String?)

    fun trackEventPayload(properties: BookmarkBaseTrackingProperties)

    fun trackLogout()

    fun trackError(code: String, message: String)

    fun trackScreenState(screenState: RestDayScreenViewTrackingProperties)
    fun trackModalOpen(name: String)
    fun trackListState(properties: RestDayScreenVideoViewTrackingProperties)

    /**
     * fields is star-projected, so implementations can read its elements only as Any?.
     */
    fun trackFormSubmit(formName: String, fields: ArrayList<*>)

    fun trackSubscription(planName: String, price: String, frequency: String)

    fun trackProperties(properties: LinkedHashMap<String, String>)

    fun trackCampaign(source: String, medium: String, campaign: String)

    fun trackRevenue(currency: String, value: Double)
    fun trackSocialLogin(provider: String, newUser: String)
    fun trackWorkoutParameterSort(primaryFilter: String, primaryFilterType: String)
    fun trackNotificationOpen(deeplinkValue: String)
    fun trackExerciseTranscriptView(exerciseName: String, screenName: String)
    fun trackRatingPrompt(exerciseCount: Int, setName: String)

    fun trackCardTap(cardName: String)
    fun trackCardView(properties: RestDayScreenVideoViewEndTrackingProperties)
    fun trackCustomEvent(payload: LinkedHashMap<*, *>)

    fun trackCustom(key: String, label: String, value: String)

    fun trackVideoPlay(videoTitle: String, duration: String)
    fun trackWidgetTap(widgetName: String)

    fun trackQuantity(productId: String, quantity: String)

    fun trackNotificationAction(status: String, campaignId: String)

    fun setLocationSharing(value: Boolean)

    fun trackMedia(title: String, mediaType: String, status: String, action: String)
    fun trackPermissionPrompt(permissionType: String)

    fun trackSizeGuide(productCategory: String, guideName: String, width: Int, height: Int, position: Int)

    fun trackExperiment(token: String)

    fun trackOnboarding(planName: String)
    fun trackSurveyAnswer(score: Int, bucket: String)

    fun setLogLevel(value: Int)
    fun setDebugMode(value: Boolean)

    fun setDebugFlags(isEnabled: Boolean, debugFlags: Boolean)
    fun setSampleRate(value: String, expiration: Boolean)

    fun setTrackingFlags(value: Boolean, trackingFlag: Boolean)

    fun setFeatureFlag(description: String, completed: Boolean)
    fun setOptIn(value: String)

    fun trackSizeFit(productId: String, fit: String, notes: String)

    fun trackDeepLink(url: String)

    fun trackGiftCard(code: String)

    fun setCrashReporting(value: Boolean)
    fun setPushEnabled(value: Boolean)
    fun setAnalyticsEnabled(value: Boolean)

    fun trackWebView(url: String)

    fun trackStoreSelect(storeId: String)
    fun trackRegionChange(region: String)

    fun setDataSharing(value: Boolean, save: Boolean)

    fun setCookieConsent(marketing: Boolean)

    fun trackSizeSelected(size: String)

    fun trackColorSelected(colorName: String)
    fun trackTabSwitch(searchTerm: String)

    /**
     * properties is a read-only List<String>.
     */
    fun trackTags(exerciseName: String, bodyParts: List<String>)

    fun trackAthleteVideoPlay(exerciseName: String, athleteName: String, isReplay: Boolean)

    fun trackProductDetail(mediaGender: Gender, onboarding: Boolean)

    fun trackInboxOpen(title: String)

    fun trackAgeUpdated(dateOfBirth: Date, onboarding: Boolean)

    fun setConsentFlags(analytics: Boolean, marketing: Boolean)

    fun trackPageTiming(primaryFilterType: String, primaryFilter: String)

    fun trackCheckoutError(errorType: String)

    /**
     * items and removedItems are star-projected lists whose elements can be read only as Any?.
     */
    fun trackBasket(customDayName: String, isGrouped: Boolean, exerciseNames: ArrayList<String>, exerciseBodyAreas: ArrayList<String>)

    fun trackBrandPage(brandName: String)

    fun trackShareTaps(targetApp: String)

    fun trackRecommendation(contextName: String)

    fun trackExternalLink(properties: LinkedHashMap<String, String>)

    fun trackCustomPlanEdit(planName: String)

    fun trackSearchShowLess(searchTerm: String, section: String, athleteQuantity: Int, workoutQuantity: Int, planQuantity: Int)

    fun trackAthletePlanComplete(athleteName: String, planName: String)

    fun trackExerciseSkipped(workoutName: String, roundName: String, exerciseName: String)

    fun trackEvroTixEdit(workoutName: String)

    fun trackDravaLioResume(collectionName: String, trainerName: String, workoutName: String)

    fun trackPlanParameterSort(primaryFilter: String, primaryFilterType: String)

    fun trackSearchNoResults(searchTerm: String)

    fun trackLinkOpen(habits: String)

    fun trackOrder(screenName: String, modalName: String?, elementName: String, elementValue: String?, workoutType: String?,
                   workoutId: String?, creatorName: String?, workoutName: String?, screenCategory: String?,
                   contentInteractionType: String?, isBeta: Boolean?)

    /**
     * listName, items and itemCount are required; items is one String rather than a list, and its
     * count is passed separately.
     */
    fun trackProductList(listId: String?, listName: String, category: String?, listIndex: String?, items: String, itemCount: Int)

    fun clearSession()
    fun flushEvents()
    fun trackTiming(duration: Int)
    fun trackTimerStart(key: String)

    /**
     * Only id, itemID and rating must be non-null.
     */
    fun trackFullProduct(id: String, name: String?, category: String?, origin: String?, itemID: String, size: String?,
                         season: String?, price: String?, rating: String)

    /**
     * eventName, label, position, total, count and isCompleted are required; every other argument
     * accepts null, including duration and index.
     */
    fun trackTimedEvent(eventName: String, label: String, tag: String?, view: String?, position: String, total: Int, count: Int,
                        status: String?, isCompleted: Boolean, value: String?, expire: String?, duration: Int?, index: Int?,
                        frequency: String?)

    fun trackBookmarkAdded(event: BookmarkBaseTrackingProperties, viewLocation: String, featuredList: String?, bookmarkIconDesign: String?)

    fun trackGender(gender: Gender, isSelected: Boolean)
    fun trackGoal(goal: Goal, isSelected: Boolean)

    fun setTrackingEnabled(enabled: Boolean)
    fun setOptedOut(optedOut: Boolean)
    fun setLoggedIn(loggedIn: Boolean)
    fun setPrivacyFlags(analytics: Boolean, marketing: Boolean)

    fun trackSessionStart()
    fun trackAppBackground()
    fun trackAppForeground()

}
