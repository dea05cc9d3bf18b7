/*
 * Implements EventTracker on top of a FirebaseAnalytics instance that is created from the
 * Application on first use and then shared by every call. Most overrides hand analytics.a a null
 * first argument and one fixed event-name string. trackDeepLink instead builds a bundle holding
 * its reason, and three toggle methods go through the public logEvent with a null bundle.
 * trackFullProduct does more: it hands the account id to the E0_2 held in analytics.a, stores a
 * 1024-limited copy in metadata reached through AppRegistry.getInstance(), queues a MarkedKeyFlush
 * when that copy changed, and sets a custom key before its own event call.
 */
package analytics

import android.app.Application
import android.content.Context
import app.goal.Gender
import app.goal.Gender2
import app.writebuffer.BatchWriter
import app.writebuffer.KeyTruncator
import app.writebuffer.MarkedKeyFlush
import bookmark.BookmarkBaseTrackingProperties
import bundles.BundleFactory
import com.google.android.gms.internal.measurement.E0_2
import com.google.android.gms.internal.measurement.K0_2
import com.google.firebase.analytics.FirebaseAnalytics
import crashcontrol.CrashReporter
import crashreport.AppRegistry
import java.util.Date
import java.util.concurrent.atomic.AtomicMarkableReference
import tracking.ExplanationScreenViewTrackingProperties
import tracking.RestDayScreenVideoViewEndTrackingProperties
import tracking.RestDayScreenVideoViewTrackingProperties
import tracking.RestDayScreenViewTrackingProperties

/**
 * Constructing the tracker does no Firebase work: the Application is captured only by the lazy
 * block below, and the Firebase instance is not requested until analytics is first read.
 */
class FirebaseAnalyticsTracker(context: Application) : EventTracker {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads from several threads still
     * run getInstance once, and every later read gets the same cached FirebaseAnalytics. The
     * property is public, so reading analyticsLazy.value from outside also triggers creation.
     */
    val analyticsLazy = lazy { FirebaseAnalytics.getInstance(context) }

    override fun flushEvents() {
        // Like most methods below, this passes null as the first argument and a fixed string to
        // analytics.a. The string is set by this line alone, so to match a reported event to its
        // call site, search for the string rather than the method name.
        analytics.a(null, "evroTixAddSet")
    }

    override fun setTrackingFlags(trackingEnabled: Boolean, debugMode: Boolean) {
        analytics.a(null, "userPushNotificationsPreference")
    }

    override fun trackScreenState(params: RestDayScreenViewTrackingProperties) {
        analytics.a(null, "restDayViewed")
    }

    override fun trackCardView(params: RestDayScreenVideoViewEndTrackingProperties) {
        analytics.a(null, "restDayVideoEnd")
    }

    override fun trackListState(params: RestDayScreenVideoViewTrackingProperties) {
        analytics.a(null, "restDayVideoViewed")
    }

    override fun trackProductInfo(params: ExplanationScreenViewTrackingProperties) {
        analytics.a(null, "explanationVideoViewed")
    }

    override fun trackProductList(
        pageLocation: String?,
        workoutName: String,
        item: String?,
        label: String?,
        workoutType: String,
        second_int_param: Int
    ) {
        analytics.a(null, "inAppReviewRequested")
    }

    override fun trackFullProduct(
        accountId: String,
        pageLocation: String?,
        pageTitle: String?,
        item: String?,
        name: String,
        label: String?,
        category: String?,
        articleNumber: String?,
        authId: String
    ) {
        // Reads the E0_2 stored in the a field of analytics and calls its e with a K0_2 built from
        // that same object and the full accountId. This runs before any truncation, so the 1024
        // limit below applies only to the metadata copy.
        val measurement: E0_2 = analytics.a
        measurement.e(K0_2(measurement, accountId))

        // Store the id (cut to 1024 characters) and schedule a write only when it changed
        val metadata: BatchWriter = AppRegistry.getInstance().core.controller.metadata
        val truncatedId = KeyTruncator.truncate(1024, accountId)
        val userIdRef: AtomicMarkableReference<String> = metadata.userIdRef
        // The compare and the set happen under one lock on the reference object. If two threads
        // report the same new id, only the first sees a difference and queues a flush, and the
        // second finds the value already equal. Example: with "u1" stored, a call with "u1" yields
        // false and queues nothing, while a call with "u2" stores "u2" marked true and yields
        // true.
        val changed = synchronized(userIdRef) {
            if (truncatedId == metadata.userIdRef.reference) {
                false
            } else {
                // Value and mark are replaced in one atomic step, so a reader of the reference
                // never sees the new id paired with the old mark.
                metadata.userIdRef.set(truncatedId, true)
                true
            }
        }
        // The flush is submitted after the lock is released, so the caller does not hold userIdRef
        // while queuing work. MarkedKeyFlush is given the whole metadata object rather than
        // truncatedId.
        if (changed) {
            metadata.worker.submit(MarkedKeyFlush(metadata))
        }

        // Reached through the same getInstance().core.controller chain as the metadata above, read
        // a second time.
        val controller: CrashReporter = AppRegistry.getInstance().core.controller
        try {
            // The display name goes under the fixed custom key "name". IllegalArgumentException is
            // the only exception caught here, so any other failure leaves the method and skips the
            // userIdentity call.
            controller.metadata.customKeys.setKey("name", name)
        } catch (e: IllegalArgumentException) {
            // With a null context the check fails and the exception is swallowed, just as in a
            // non-debuggable build. In both cases execution falls through to the event call below.
            val appContext: Context? = controller.context
            // Invalid keys only fail loudly in debuggable builds
            if (appContext != null && (appContext.applicationInfo.flags and 2) != 0) {
                throw e
            }
        }
        // Sent last, so the account-id and name steps above have already run when this name
        // reaches analytics.a.
        analytics.a(null, "userIdentity")
    }

    override fun trackFullOrder(
        workoutId: String,
        workoutName: String,
        totalPrice: String?,
        value: String?,
        workoutType: String,
        shipping: Int,
        tax: Int,
        currency: String?,
        flag: Boolean,
        timestamp: String?,
        coupon: String?,
        integerValue: Int?,
        nullableInt: Int?,
        couponDate: String?
    ) {
        analytics.a(null, "elteTorComplete")
    }

    override fun trackPlanViewed(authorName: String, planName: String) {
        analytics.a(null, "explorePlanView")
    }

    override fun trackBackNavigation(screenName: String, fromScreen: String) {
        // trackOrder sends the same "uiInteraction" name, so the two calls arrive under one event
        // name and cannot be told apart by name alone.
        analytics.a(null, "uiInteraction")
    }

    override fun setUserProperties(properties: LinkedHashMap<String, String>) {
        analytics.a(null, "exploreCreatorViewed")
    }

    override fun setFeatureFlag(description: String, value: Boolean) {
        analytics.a(null, "dismissMajorHighlight")
    }

    override fun clearSession() {
        analytics.a(null, "onboardingBegin")
    }

    override fun trackSessionEnd() {
        analytics.a(null, "AB_custom_create")
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        analytics.a(null, "onboardingBirthdayPage")
    }

    override fun setDebugMode(enabled: Boolean) {
        // setDebugMode and trackSettingToggled both send "stayAwakeDuringWorkout", this one
        // through analytics.a and the other through logEvent. Renaming the event means changing
        // both lines.
        analytics.a(null, "stayAwakeDuringWorkout")
    }

    override fun setCrashReporting(enabled: Boolean) {
        analytics.a(null, "workoutDeleteNote")
    }

    override fun setLocationSharing(enabled: Boolean) {
        analytics.a(null, "onboardingMarketingPage")
    }

    override fun setDebugFlags(enabled: Boolean, debugMode: Boolean) {
        analytics.a(null, "userMarketingEmailsPreference")
    }

    override fun setOptIn(enabled: Boolean) {
        analytics.a(null, "onboardingMetricPage")
    }

    override fun setCookieConsent(enabled: Boolean) {
        analytics.a(null, "onboardingGenderPage")
    }

    override fun setConsentFlags(userConsent: Boolean, debugMode: Boolean) {
        analytics.a(null, "workoutToggleRecordRepsSets")
    }

    override fun setAdTracking(enabled: Boolean) {
        analytics.a(null, "onboardingNotificationsPage")
    }

    override fun setDataSharing(enabled: Boolean, debugMode: Boolean) {
        // Shares "userWeightUnitUpdated" with trackUnitChange, which sends it through logEvent
        // instead of analytics.a.
        analytics.a(null, "userWeightUnitUpdated")
    }

    override fun setPushEnabled(enabled: Boolean) {
        // Shares "videoToggleAutoPlay" with trackToggleChanged, which sends it through logEvent.
        analytics.a(null, "videoToggleAutoPlay")
    }

    override fun setMarketingConsent(enabled: Boolean) {
        analytics.a(null, "videoToggleSound")
    }

    override fun setRetryCount(count: Int) {
        analytics.a(null, "evroTixEditExerciseRemoveSet")
    }

    override fun setSampleRate(rate: Int, debugMode: Boolean) {
        analytics.a(null, "termsAndConditionsShowed")
    }

    override fun trackEventPayload(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties) {
        analytics.a(null, "bookmarkUndoDelete")
    }

    override fun trackPageTiming(primaryFilterType: String, primaryFilter: String) {
        analytics.a(null, "explorePlansParameterPageFilter")
    }

    override fun trackPromoApplied(athleteName: String, planName: String, workoutName: String, transcriptName: String) {
        analytics.a(null, "athleteWorkoutViewTranscript")
    }

    override fun trackVariant(athleteName: String, planName: String) {
        analytics.a(null, "athletePlanComplete")
    }

    override fun trackWidgetTap(athleteName: String) {
        analytics.a(null, "exploreAthleteTapSocialLink")
    }

    override fun trackBasket(workoutName: String, isGuest: Boolean, exercises: ArrayList<String>, bodyParts: ArrayList<String>) {
        analytics.a(null, "evroTixAddExercises")
    }

    override fun trackSubscription(workoutName: String, roundName: String, exerciseName: String) {
        analytics.a(null, "drataVioWorkoutSkipExercise")
    }

    override fun trackAppStart() {
        analytics.a(null, "onboardingPreferNotToSayPage")
    }

    override fun trackTags(exerciseName: String, bodyParts: List<String>) {
        analytics.a(null, "exerciseLibraryExerciseCreated")
    }

    override fun trackAppOpen() {
        analytics.a(null, "applicationDidFinishLaunching")
    }

    override fun trackMedia(creatorName: String, workoutName: String, planName: String, workoutID: String) {
        analytics.a(null, "progressResumePlanWorkoutClicked")
    }

    override fun trackCampaign(listOfFilters: String, primaryFilterType: String, primaryFilter: String) {
        analytics.a(null, "explorePlansFilterPage")
    }

    override fun trackPurchase(gender: Gender2, includeDetails: Boolean) {
        // Takes Gender2 and sends "userGenderUpdated". trackLibraryGenderUpdated takes the
        // separate Gender type and sends "userLibraryGenderUpdated", so the two methods are not
        // interchangeable.
        analytics.a(null, "userGenderUpdated")
    }

    override fun trackQuantity(threshold: Int, viewLocation: String) {
        analytics.a(null, "bookmarkTapIcon")
    }

    override fun trackDeepLink(reason: String) {
        // The only call in this class that passes a non-null first argument. BundleFactory.create
        // receives one Pair, keyed "reason" with the caller's text, and its result goes to
        // analytics.a together with "userLogout".
        analytics.a(BundleFactory.create(Pair("reason", reason)), "userLogout")
    }

    override fun trackExperiment(source: String, to: String) {
        analytics.a(null, "exploreAthleteTrainerTapBackArrow")
    }

    override fun trackTabSwitch(searchTerm: String) {
        analytics.a(null, "exerciseLibrarySearchReturnedNoResults")
    }

    override fun trackAccountCreated(
        workoutId: String,
        workoutName: String,
        variant: String?,
        id: String?,
        workoutType: String,
        secondaryProduct: Boolean,
        acquireContext: Boolean,
        price: String?,
        side: String?
    ) {
        // "elteTorStart" pairs with "elteTorComplete", which trackFullOrder sends.
        analytics.a(null, "elteTorStart")
    }

    override fun trackCheckoutComplete() {
        analytics.a(null, "customPlanComplete")
    }

    override fun trackCheckoutStart() {
        analytics.a(null, "userLogin")
    }

    override fun trackCheckoutStep(
        event: String?,
        method: String?,
        step: String?,
        total: String?,
        coupon: String?,
        currency: String?
    ) {
        analytics.a(null, "exploreWorkoutView")
    }

    override fun trackUserAction(athleteName: String, workoutName: String) {
        analytics.a(null, "exploreAthleteTrainerTapWorkout")
    }

    override fun trackFilter(param: String, value: String) {
        analytics.a(null, "explorePlansSelection")
    }

    override fun trackList(token: String, exercises: ArrayList<*>) {
        analytics.a(null, "customExercisesConflict")
    }

    override fun trackNotificationAction(athleteName: String, planName: String) {
        analytics.a(null, "exploreAthleteTrainerTapPlan")
    }

    override fun trackPushOpen(primaryFilter: String, primaryFilterType: String) {
        analytics.a(null, "exploreWorkoutsParameterPageSort")
    }

    override fun trackInboxOpen(token: String) {
        analytics.a(null, "customPlanReceived")
    }

    override fun trackEvent(source: String) {
        analytics.a(null, "searchOpen")
    }

    override fun trackNotificationOpen(deeplinkValue: String) {
        analytics.a(null, "deeplinkDidFinishLaunching")
    }

    override fun trackRecommendation(habits: String) {
    }

    override fun trackOnboarding(planName: String) {
        analytics.a(null, "customPlanCreate")
    }

    override fun trackAccountUpdate(exerciseName: String, viewLocation: String) {
        analytics.a(null, "evroTixPlayVideo")
    }

    override fun trackTimerStart(token: String) {
        analytics.a(null, "evroTixReceived")
    }

    override fun trackSurveyAnswer(searchTerm: String) {
        analytics.a(null, "searchSelectRecent")
    }

    override fun trackTimerStop(title: String) {
        analytics.a(null, "navigationToTab")
    }

    override fun trackPermissionPrompt() {
        analytics.a(null, "workoutCreateNote")
    }

    override fun resetUserProperties() {
        analytics.a(null, "evroTixReorderExercises")
    }

    override fun trackCategoryView(token: String) {
        analytics.a(null, "evroTixShared")
    }

    override fun trackAppClose() {
        analytics.a(null, "evroTixDeleteSet")
    }

    override fun trackOrder(
        screenName: String,
        orderNumber: String?,
        elementName: String,
        value: String?,
        discount: String?,
        shipping: String?,
        tax: String?,
        workoutId: String?,
        userId: String?,
        withVoucher: String?,
        date: Boolean?
    ) {
        // Second sender of "uiInteraction" alongside trackBackNavigation, and like it, passes null
        // as the first argument.
        analytics.a(null, "uiInteraction")
    }

    override fun trackEventWithExtras(
        bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties,
        viewLocation: String,
        value: String?,
        extra: String?
    ) {
        analytics.a(null, "bookmarkItemAdded")
    }

    override fun trackSearchTerm(primaryFilter: String, primaryFilterType: String, sortOption: String) {
        // trackWorkoutsSort takes the same three arguments in the same order but sends
        // "exploreWorkoutsSort", so plan and workout sorting stay under separate names.
        analytics.a(null, "explorePlansSort")
    }

    override fun trackLink(habits: String, day: String) {
    }

    override fun trackPlanResultPageSelection(
        planParamSelection: String,
        planParamValue: String,
        planName: String,
        athleteName: String,
        position: Int
    ) {
        analytics.a(null, "explorePlanResultPageSelection")
    }

    override fun trackCustomWorkoutCreate(workoutName: String) {
        analytics.a(null, "evroTixCreate")
    }

    override fun trackAthletePlanCoolDownComplete(athleteName: String, workoutName: String) {
        analytics.a(null, "athletePlanCoolDownComplete")
    }

    override fun trackExploreWorkoutsByParameter(param: String, value: String) {
        analytics.a(null, "exploreWorkoutsByParameter")
    }

    override fun trackCollectionViewed(collectionName: String) {
        analytics.a(null, "exploreCollectionViewed")
    }

    override fun trackPlanPreviewTapAthlete(athleteName: String, planName: String) {
        analytics.a(null, "explorePlanPreviewTapAthlete")
    }

    override fun trackCustomPlanShared(token: String) {
        analytics.a(null, "customPlanShared")
    }

    override fun trackCustomWorkoutEdit(workoutName: String) {
        analytics.a(null, "evroTixEdit")
    }

    override fun trackCustomWorkoutSuperSetCreated(index: Int, setName: String) {
        analytics.a(null, "evroTixCreatedSuperSet")
    }

    override fun trackWorkoutAuthorSelected(authorName: String, workoutName: String) {
        analytics.a(null, "exploreWorkoutSelectAuthor")
    }

    override fun trackOnboardingComplete() {
        analytics.a(null, "onboardingComplete")
    }

    override fun trackBookmarkItemSelected(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties) {
        analytics.a(null, "bookmarkItemSelected")
    }

    override fun trackMovementVideoStopped(
        athleteName: String,
        planName: String,
        workoutName: String,
        videoName: String,
        position: Int
    ) {
        analytics.a(null, "athleteExerciseMovementVideoStopped")
    }

    override fun trackSearchCancel(searchTerm: String) {
        analytics.a(null, "searchCancel")
    }

    override fun trackWorkoutCreateAb() {
        analytics.a(null, "AB_Workout_Create")
    }

    override fun trackAthleteViewed(athleteName: String) {
        analytics.a(null, "exploreAthleteViewed")
    }

    override fun trackSearchNoResults(searchTerm: String) {
        analytics.a(null, "searchNoResults")
    }

    override fun trackCustomWorkoutViewTranscript(exerciseName: String, viewLocation: String) {
        analytics.a(null, "evroTixViewTranscript")
    }

    override fun trackCommunityWorkoutResume(collectionName: String, trainerName: String, workoutName: String) {
        analytics.a(null, "dravaLioResume")
    }

    override fun trackBookmarkItemDeleted(
        bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties,
        viewLocation: String,
        value: String?,
        extra: String?
    ) {
        analytics.a(null, "bookmarkItemDeleted")
    }

    override fun trackPlanPreviewViewHistory(athleteName: String, planName: String) {
        analytics.a(null, "explorePlanPreviewViewHistory")
    }

    /**
     * trackSearchShowLess takes the same five arguments and differs only in sending
     * "searchShowLess".
     */
    override fun trackSearchShowMore(searchTerm: String, section: String, sectionIndex: Int, shownCount: Int, totalCount: Int) {
        analytics.a(null, "searchShowMore")
    }

    override fun trackUserRegister() {
        analytics.a(null, "userRegister")
    }

    override fun trackWorkoutsParameterPageFilter(primaryFilterType: String, primaryFilter: String) {
        analytics.a(null, "exploreWorkoutsParameterPageFilter")
    }

    override fun trackWorkoutExerciseSelected(authorName: String, planName: String, workoutName: String) {
        analytics.a(null, "exploreWorkoutSelectExercise")
    }

    override fun trackCustomPlanEdit(planName: String) {
        analytics.a(null, "customPlanEdit")
    }

    override fun trackFeaturedViewed(properties: LinkedHashMap<String, String>) {
        analytics.a(null, "exploreFeaturedViewed")
    }

    override fun trackSearchResultSelected(
        searchTerm: String,
        section: String,
        title: String,
        sectionIndex: Int,
        shownCount: Int,
        totalCount: Int
    ) {
        analytics.a(null, "searchSelectResult")
    }

    override fun trackPlansParameterPageSort(primaryFilter: String, primaryFilterType: String) {
        analytics.a(null, "explorePlansParameterPageSort")
    }

    override fun trackLibraryGenderUpdated(mediaGender: Gender, includeDetails: Boolean) {
        analytics.a(null, "userLibraryGenderUpdated")
    }

    override fun trackFollowAlongWorkoutIntro(workoutName: String) {
        analytics.a(null, "drataVioWorkoutIntro")
    }

    override fun trackResumePlanViewAll(creatorName: String, planName: String) {
        analytics.a(null, "progressResumePlanViewAllClicked")
    }

    override fun trackHabits(habits: String) {
    }

    override fun trackExternalLink(properties: LinkedHashMap<String, String>) {
        analytics.a(null, "externalLink")
    }

    override fun trackSearchShowLess(searchTerm: String, section: String, sectionIndex: Int, shownCount: Int, totalCount: Int) {
        analytics.a(null, "searchShowLess")
    }

    override fun trackWorkoutsSort(primaryFilter: String, primaryFilterType: String, sortOption: String) {
        analytics.a(null, "exploreWorkoutsSort")
    }

    override fun trackWorkoutsFilterPage(listOfFilters: String, primaryFilterType: String, primaryFilter: String) {
        analytics.a(null, "exploreWorkoutsFilterPage")
    }

    override fun trackPersonalBest(exercise: String, value: Double) {
        analytics.a(null, "workoutNewPersonalBest")
    }

    override fun trackAppUpdated() {
        analytics.a(null, "appUpdated")
    }

    override fun trackWarmUpComplete(athleteName: String, workoutName: String) {
        analytics.a(null, "athletePlanWarmUpComplete")
    }

    override fun trackExerciseComplete(athleteName: String, workoutName: String) {
        analytics.a(null, "athletePlanExerciseComplete")
    }

    override fun trackMotionVideoPlay(exerciseName: String, athleteName: String, enabled: Boolean) {
        analytics.a(null, "athleteExerciseMotionVideoPlay")
    }

    override fun trackDateOfBirth(dateOfBirth: Date, enabled: Boolean) {
        analytics.a(null, "userDateOfBirth")
    }

    override fun trackSettingToggled(stayAwake: Boolean) {
        // Goes through the public logEvent(name, bundle) instead of analytics.a. A null bundle
        // logs the event with no parameters. setDebugMode sends this same name through
        // analytics.a.
        analytics.logEvent("stayAwakeDuringWorkout", null)
    }

    override fun trackToggleChanged(autoplay: Boolean) {
        // Same logEvent form as above. setPushEnabled also sends "videoToggleAutoPlay".
        analytics.logEvent("videoToggleAutoPlay", null)
    }

    override fun trackUnitChange(onboarding: Boolean, isMetric: Boolean) {
        // Third and last logEvent caller. setDataSharing also sends "userWeightUnitUpdated".
        analytics.logEvent("userWeightUnitUpdated", null)
    }

    override fun trackViewNote(enabled: Boolean) {
        // One of three note events: trackPermissionPrompt sends "workoutCreateNote" and
        // setCrashReporting sends "workoutDeleteNote", so each note action has its own name.
        analytics.a(null, "workoutViewNote")
    }

    override fun trackFollowAlongWorkoutResume(workoutName: String) {
        analytics.a(null, "drataVioWorkoutResume")
    }

    override fun trackExerciseSetAdded(count: Int) {
        // Kept apart from "evroTixEditExerciseRemoveSet", which setRetryCount sends, so adding and
        // removing a set arrive under separate names.
        analytics.a(null, "evroTixEditExerciseAddSet")
    }

    /**
     * Custom getter with no backing field: each read goes through analyticsLazy.value, which
     * creates the instance on the first read and returns the cached one after that. Declaring it
     * after the methods that use it is fine, because Kotlin resolves member properties by name,
     * not by position.
     */
    val analytics: FirebaseAnalytics
        get() = analyticsLazy.value
}
