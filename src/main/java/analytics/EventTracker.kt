package analytics

import bookmark.BookmarkBaseTrackingProperties
import app.goal.Gender
import app.goal.Gender2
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
    /**
     * Price is a String here, but trackRevenue takes a Double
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
     * A finished workout: the required fields are always sent, each nullable one only when set.
     */
    fun trackFullOrder(workoutId: String, workoutName: String, creatorName: String?, planName: String?,
                       workoutType: String, completionRate: Int, workoutDuration: Int, completeMethod: String?,
                       isBeta: Boolean, workoutSetsRepsTrackingTypeStart: String?,
                       workoutSetsRepsTrackingTypeEnd: String?, workoutExerciseCount: Int?,
                       workoutExerciseComplete: Int?, videoOrientation: String?)

    fun trackBannerClick(bannerId: String)
    fun trackPromoBanner(bannerId: String, position: String)

    fun trackPromoApplied(coach: String, planName: String, workoutName: String, exerciseName: String)
    fun trackCouponError(code: String, reason: String)

    /** The plan preview's progress button: the plan's history opened (the event trackCouponError sends). */
    fun trackPlanProgressOpened(athleteName: String, planName: String) = trackCouponError(athleteName, planName)
    fun trackUserAction(action: String, location: String)
    fun trackPreferNotToSayPage()
    fun trackAppOpen()
    fun trackAppClose()
    fun trackSessionEnd()

    fun trackLogin(method: String, isNewUser: String)

    fun trackSignUp()
    fun trackEvent(name: String)

    /**
     * The custom home's create-workout button. Only trackers that record it override this.
     */
    fun trackCreateWorkoutClicked() {}

    /** An exercise tapped on an athlete workout's preview. Only trackers that record it override this. */
    fun trackAthleteWorkout(athleteName: String, planName: String, workoutName: String) {}

    /** The rest day screen's call-to-action button. Only trackers that record it override this. */
    fun trackGSButtonClicked(buttonName: String) {}

    /** A tap on a screen's hero video. Only trackers that record it override this. */
    fun trackVideoClicked(videoName: String) {}

    /** The settings screen's haptic opt-in switch. Only trackers that record it override this. */
    fun trackHapticInOption(enabled: Boolean) {}

    /** A tap on the explanation video that sets it playing (true) or not. Only trackers that record it override this. */
    fun trackExplanationVideoPlaying(isPlaying: Boolean) {}

    /** The bookmark list opened from pageName with bookmarkCount saved items. Only trackers that record it override this. */
    fun trackScreenViewed(bookmarkCount: Int, pageName: String) {}

    /**
     * A star-projected LinkedHashMap lets implementations read keys and values only as Any?, and
     * the map keeps insertion order.
     */
    fun setUserProperties(properties: LinkedHashMap<String, String>)

    fun trackPlanViewed(coachName: String, planName: String)

    /** Leaving screenName by its back button; fromScreen is the screen it was opened from. */
    fun trackBackNavigation(screenName: String, fromScreen: String)

    fun resetUserProperties()

    fun trackAbTest(creatorName: String, planName: String)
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
    /** Exercises of a received shared item that conflict with saved ones; trackers without the event skip it. */
    fun trackList(token: String, exercises: ArrayList<*>) {}
    /** An author's link tapped on a community workout's preview; trackers without the event skip it. */
    fun trackAuthorNameClick(authorName: String) {}

    /**
     * fields is star-projected, so implementations can read its elements only as Any?.
     */
    fun setFeatureFlags(token: String, exercises: ArrayList<String>)

    fun trackProperties(properties: LinkedHashMap<String, String>)

    fun trackPlanFilterPage(listOfFilters: String, primaryFilterType: String, primaryFilter: String)

    fun trackRevenue(currency: String, value: Double)
    fun trackSocialLogin(provider: String, newUser: String)
    fun trackWorkoutParameterSort(primaryFilter: String, primaryFilterType: String)
    fun trackNotificationOpen(deeplinkValue: String)
    fun trackExerciseTranscriptView(exerciseName: String, screenName: String)
    fun trackRatingPrompt(exerciseCount: Int, setName: String)

    fun trackCardTap(cardName: String)
    fun trackCardView(properties: RestDayScreenVideoViewEndTrackingProperties)
    fun trackReferral(primaryFilter: String, primaryFilterType: String, sortOption: String)
    /** The workout results' sort choice: the same event as trackReferral. */
    fun trackFilterSort(primaryFilter: String, primaryFilterType: String, sortOption: String) =
        trackReferral(primaryFilter, primaryFilterType, sortOption)
    fun trackWidgetTap(widgetName: String)

    fun trackQuantity(bookmarkIconDesign: Int, viewLocation: String)

    fun trackNotificationAction(status: String, campaignId: String)

    fun setLocationSharing(value: Boolean)

    fun trackMedia(title: String, mediaType: String, status: String, action: String)
    fun trackPermissionPrompt()

    fun trackSizeGuide(productCategory: String, guideName: String, width: Int, height: Int, position: Int)

    fun trackExperiment(source: String, to: String)

    fun trackOnboarding(planName: String)
    fun trackSurveyAnswer(searchTerm: String)

    fun setLogLevel(value: Int)
    fun setDebugMode(value: Boolean)

    fun setDebugFlags(isEnabled: Boolean, debugFlags: Boolean)
    fun setSampleRate(termsVersion: Int, trainReady: Boolean)

    fun setTrackingFlags(value: Boolean, trackingFlag: Boolean)

    fun setFeatureFlag(description: String, completed: Boolean)
    fun setOptIn(skipped: Boolean)

    fun trackDeepLink(url: String)

    fun trackGiftCard(listOfFilters: String, primaryFilterType: String, primaryFilter: String)

    fun setCrashReporting(value: Boolean)
    fun setPushEnabled(value: Boolean)
    fun setAnalyticsEnabled(value: Boolean)

    fun trackWebView(url: String)

    fun trackFilter(param: String, value: String)
    fun trackExploreFilter(param: String, value: String)
    fun trackFilterSelected(primaryFilterType: String, primaryFilter: String)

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

    /** The keep-screen-awake setting switched on or off. */
    fun trackSettingToggled(stayAwake: Boolean)

    /** The weight unit picked, whether during onboarding, and whether it is metric. */
    fun trackUnitChange(onboarding: Boolean, isMetric: Boolean)

    /** The autoplay-videos setting switched on or off. */
    fun trackToggleChanged(autoplay: Boolean)

    fun setConsentFlags(analytics: Boolean, marketing: Boolean)

    fun trackPageTiming(primaryFilterType: String, primaryFilter: String)

    /**
     * items and removedItems are star-projected lists whose elements can be read only as Any?.
     */
    fun trackBasket(customDayName: String, isGrouped: Boolean, exerciseNames: ArrayList<String>, exerciseBodyAreas: ArrayList<String>)

    fun trackTimerStop(title: String)

    fun trackRecommendation(contextName: String)

    fun trackExternalLink(properties: LinkedHashMap<String, String>)

    fun trackCustomPlanEdit(planName: String)

    fun trackSearchShowLess(searchTerm: String, section: String, athleteQuantity: Int, workoutQuantity: Int, planQuantity: Int)

    fun trackAthletePlanComplete(athleteName: String, planName: String)

    fun trackExerciseSkipped(workoutName: String, roundName: String, exerciseName: String)

    fun trackCustomWorkoutEdit(workoutName: String)

    fun trackCommunityWorkoutResume(collectionName: String, trainerName: String, workoutName: String)

    fun trackPlanParameterSort(primaryFilter: String, primaryFilterType: String)

    fun trackSearchNoResults(searchTerm: String)

    fun trackAccountCreated(workoutId: String, workoutName: String, creatorName: String?, planName: String?,
                            workoutType: String, featured: Boolean, isBeta: Boolean,
                            workoutSetsRepsTrackingTypeStart: String?, videoOrientation: String?)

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
    fun setRetryCount(sets: Int)
    fun trackTimerStart(key: String)

    /**
     * Only id, itemID and rating must be non-null.
     */
    fun trackFullProduct(id: String, name: String?, category: String?, origin: String?, itemID: String, size: String?,
                         season: String?, price: String?, rating: String)

    /**
     * A search result picked: the term, its section and title, and how many of each kind were found.
     */
    fun trackTimedEvent(searchTerm: String, section: String, title: String, athleteQuantity: Int, workoutQuantity: Int, planQuantity: Int)

    fun trackBookmarkAdded(event: BookmarkBaseTrackingProperties, viewLocation: String, featuredList: String?, bookmarkIconDesign: String?)
    fun setSessionTracking(screen: Boolean)
    fun setAdTracking(skipped: Boolean)
    fun trackReset()
}
