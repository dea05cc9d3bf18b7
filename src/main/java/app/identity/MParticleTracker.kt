/*
 * Turns each EventTracker call into one mParticle event, and for a few calls also into identity,
 * user attribute or push messaging changes. Almost every override builds a String-to-String map of
 * custom attributes from its arguments and hands it, with an AnalyticsEvent and an
 * MParticle.EventType, to the private logEvent, which wraps them in an MPEvent. The mParticle
 * field is read once at construction and shared by logEvent, setUserAttribute and the login and
 * logout calls, so all of them do nothing if no MParticle instance existed then. setTrackingFlags
 * and trackPurchase look the instance up again at call time instead. Several methods send the same
 * AnalyticsEvent with different attribute keys, so the keys, not the event alone, tell those calls
 * apart.
 */
package app.identity

import analytics.EventTracker
import android.app.Application
import app.goal.Gender
import app.goal.Gender2
import bookmark.BookmarkBaseTrackingProperties
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import java.util.Calendar
import java.util.Date
import tracking.ExplanationScreenViewTrackingProperties
import tracking.RestDayScreenVideoViewEndTrackingProperties
import tracking.RestDayScreenVideoViewTrackingProperties
import tracking.RestDayScreenViewTrackingProperties

/**
 * Holds no state besides mParticle, so calls can come in any order. The identity and user
 * attribute calls act on whichever user the SDK treats as current at the moment they run.
 */
class MParticleTracker(app: Application) : EventTracker {
    /**
     * Evaluated once, when the tracker is built. If MParticle has not been started by then, this
     * stays null, and every logEvent, setUserAttribute, login and logout call made through it does
     * nothing for the tracker's whole life.
     */
    val mParticle = MParticle.getInstance()
    override fun trackPlanViewed(authorName: String, planName: String) {
        // authorName is sent under the key athleteName, the key the bookmark and explore author
        // events also use for the same person.
        logEvent(
            AnalyticsEvent.ExplorePlanView,
            MParticle.EventType.Navigation,
            mapOf(
                "athleteName" to authorName,
                "planName" to planName,
            )
        )
    }

    /** A back-button tap, as a UiInteraction of the screen left. */
    override fun trackBackNavigation(screenName: String, fromScreen: String) {
        // Sent as the Navigation type, while trackOrder sends the same UiInteraction event as
        // UserContent. elementName is always the literal back.
        logEvent(
            AnalyticsEvent.UiInteraction, MParticle.EventType.Navigation,
            mapOf("screenName" to screenName, "elementName" to "back", "previousScreen" to fromScreen)
        )
    }

    override fun setUserProperties(properties: LinkedHashMap<String, String>) {
        // Forwards the caller's map as the ExploreCreator attributes without adding or checking
        // keys, so the caller decides every key and value.
        logEvent(
            AnalyticsEvent.ExploreCreator,
            MParticle.EventType.Navigation,
            properties
        )
    }

    override fun setAnalyticsEnabled(skipped: Boolean) {
        // The Boolean is sent as the text true or false, because custom attributes in this class
        // are String to String.
        logEvent(AnalyticsEvent.OnboardingBirthdayPage, MParticle.EventType.Navigation, mapOf("skipped" to skipped.toString()))
    }

    override fun setCrashReporting(screen: Boolean) {
        // A screen value of true becomes Workout and false becomes Progress. setSessionTracking
        // uses the same mapping for ViewNote.
        logEvent(AnalyticsEvent.DeleteNote, MParticle.EventType.UserContent, mapOf("screen" to if (screen) "Workout" else "Progress"))
    }

    override fun setSessionTracking(screen: Boolean) {
        logEvent(AnalyticsEvent.ViewNote, MParticle.EventType.UserContent, mapOf("screen" to if (screen) "Workout" else "Progress"))
    }

    override fun setCookieConsent(skipped: Boolean) {
        // One of several onboarding page events: gender here, and notifications, metric and
        // marketing below, each sending only a skipped flag as text.
        logEvent(AnalyticsEvent.OnboardingGenderPage, MParticle.EventType.Navigation, mapOf("skipped" to skipped.toString()))
    }

    override fun setConsentFlags(quickWorkout: Boolean, isCustom: Boolean) {
        // quickWorkout is sent as true or false text, while isCustom is turned into a label: true
        // gives Custom and false gives Athlete.
        logEvent(
            AnalyticsEvent.WorkoutToggleRecordRepsSets,
            MParticle.EventType.UserPreference,
            mapOf(
                "quickWorkout" to quickWorkout.toString(),
                "workoutType" to if (isCustom) "Custom" else "Athlete"
            )
        )
    }

    override fun setFeatureFlag(description: String, completed: Boolean) {
        // Both arguments are sent as they are, apart from completed becoming true or false text.
        logEvent(AnalyticsEvent.MajorEvnoTra, MParticle.EventType.Navigation, mapOf("completed" to completed.toString(), "description" to description))
    }

    override fun setDataSharing(onboarding: Boolean, isMetric: Boolean) {
        // trackUnitChange sends the identical event, type and keys, so both entry points produce
        // the same record for a unit change.
        logEvent(
            AnalyticsEvent.UserWeightUnitUpdated,
            MParticle.EventType.UserPreference,
            mapOf("onboarding" to onboarding.toString(), "isMetric" to isMetric.toString())
        )
    }

    override fun trackDeepLink(reason: String) {
        // The Logout event is logged first and the identity logout call is made second, so the
        // event is queued before logout is requested.
        logEvent(
            eventName = AnalyticsEvent.Logout, eventType = MParticle.EventType.Navigation
        )
        // Does nothing when mParticle was null at construction. The result of logout is not
        // observed, so this class never sees whether it succeeds.
        mParticle?.Identity()?.logout()
    }

    override fun clearSession() {
        // Logs OnboardingBegin with no attributes, so logEvent falls back to its empty default
        // map.
        logEvent(AnalyticsEvent.OnboardingBegin, MParticle.EventType.Navigation)
    }

    override fun trackSessionEnd() {

    }

    override fun trackTimerStart(token: String) {
        // The token is sent as given, with no check for empty text.
        logEvent(
            AnalyticsEvent.EvroTixReceived,
            MParticle.EventType.UserContent,
            mapOf("token" to token)
        )
    }

    override fun trackTimerStop(title: String) {
        logEvent(AnalyticsEvent.PrimaryNav, MParticle.EventType.Navigation, mapOf("title" to title))
    }

    override fun resetUserProperties() {
    }

    override fun setMarketingConsent(soundOn: Boolean) {
        // This attribute key contains a space, Sound On, unlike the camelCase keys used elsewhere,
        // so any query on it must use it exactly.
        logEvent(AnalyticsEvent.VideoToggleSound, MParticle.EventType.UserPreference, mapOf("Sound On" to soundOn.toString()))
    }

    override fun setAdTracking(skipped: Boolean) {
        logEvent(AnalyticsEvent.OnboardingNotificationsPage, MParticle.EventType.Navigation, mapOf("skipped" to skipped.toString()))
    }

    override fun flushEvents() {
        // EvroTixAddSet is logged with no attributes, through the empty default map of logEvent.
        logEvent(AnalyticsEvent.EvroTixAddSet, MParticle.EventType.UserContent)
    }

    override fun setOptIn(skipped: Boolean) {
        logEvent(AnalyticsEvent.OnboardingMetricPage, MParticle.EventType.Navigation, mapOf("skipped" to skipped.toString()))
    }

    override fun trackTabSwitch(searchTerm: String) {
        logEvent(AnalyticsEvent.ExerciseLibrarySearchReturnedNoResults, MParticle.EventType.Navigation, mapOf("searchTerm" to searchTerm))
    }

    override fun setPushEnabled(autoplay: Boolean) {
        // Same event, type and key as trackToggleChanged.
        logEvent(AnalyticsEvent.VideoToggleAutoPlay, MParticle.EventType.UserPreference, mapOf("autoplay" to autoplay.toString()))
    }

    override fun setLocationSharing(skipped: Boolean) {
        logEvent(AnalyticsEvent.OnboardingMarketingPage, MParticle.EventType.Navigation, mapOf("skipped" to skipped.toString()))
    }

    override fun setDebugMode(stayAwake: Boolean) {
        // Same event, type and key as trackSettingToggled.
        logEvent(AnalyticsEvent.StayAwakeDuringWorkout, MParticle.EventType.UserPreference, mapOf("stayAwake" to stayAwake.toString()))
    }

    override fun setDebugFlags(onboarding: Boolean, marketingEmails: Boolean) {
        // Both flags go out as true or false text. marketingEmails goes under the longer key
        // marketingEmailsPreference.
        logEvent(AnalyticsEvent.MarketingEmailsPreference, MParticle.EventType.UserPreference, mapOf("onboarding" to onboarding.toString(), "marketingEmailsPreference" to marketingEmails.toString()))
    }

    override fun setTrackingFlags(onboarding: Boolean, pushEnabled: Boolean) {
        // Declared without a value and assigned exactly once in each branch. Kotlin requires it to
        // be definitely assigned before the builder reads it.
        val pushPreference: String
        if (pushEnabled) {
            pushPreference = "SUBSCRIBED"
            // Turns on push registration and asks the SDK to show incoming pushes by default. Both
            // run before the identity change and the event, so they take effect whatever the
            // identity request later does.
            mParticle?.Messaging()?.enablePushNotifications("YOUR_SENDER_ID")
            mParticle?.Messaging()?.displayPushNotificationByDefault(true)
        } else {
            pushPreference = "UNSUBSCRIBED"
            // The disabled branch only turns push off and leaves the display-by-default setting
            // untouched.
            mParticle?.Messaging()?.disablePushNotifications()
        }
        // The first userIdentity call on this builder uses IdentityType.Other with the
        // SUBSCRIBED/UNSUBSCRIBED string and the second uses IdentityType.Other2 with a fixed string.
        val builder = IdentityApiRequest.withEmptyUser()
            .userIdentity(MParticle.IdentityType.Other, pushPreference)
        // Uses a fresh getInstance() lookup, not the mParticle field, so this identity change can
        // go through even when the field was captured as null. The request carries both identities
        // added to the builder.
        MParticle.getInstance()?.Identity()
            ?.modify(
                builder.userIdentity(MParticle.IdentityType.Other2, "pushPreferenceOptInDate").build()
            )
        // pushPreference here is the raw Boolean as true or false, not the SUBSCRIBED or
        // UNSUBSCRIBED string sent as the identity. Example: pushEnabled false and onboarding true
        // give onboarding=true and pushPreference=false.
        logEvent(AnalyticsEvent.PushPreference, MParticle.EventType.UserPreference, mapOf("onboarding" to onboarding.toString(), "pushPreference" to pushEnabled.toString()))
    }

    override fun setSampleRate(termsVersion: Int, trainReady: Boolean) {
        // The Int is sent as decimal text under t&cVersion, and trainReady becomes Yes or No.
        // Example: 3 and true give t&cVersion=3 and keyTrainReady=Yes.
        logEvent(AnalyticsEvent.TermsAndConditions, MParticle.EventType.Navigation, mapOf("t&cVersion" to termsVersion.toString(), "keyTrainReady" to if (trainReady) "Yes" else "No"))
    }

    override fun setRetryCount(sets: Int) {
        // sets goes out as decimal text. setLogLevel sends the add-set counterpart with the same
        // key.
        logEvent(AnalyticsEvent.EvroTixEditExerciseRemoveSet, MParticle.EventType.UserContent, mapOf("sets" to sets.toString()))
    }

    override fun setLogLevel(sets: Int) {
        logEvent(AnalyticsEvent.EvroTixEditExerciseAddSet, MParticle.EventType.UserContent, mapOf("sets" to sets.toString()))
    }

    override fun setFeatureFlags(token: String, exercises: ArrayList<String>) {

    }

    override fun trackModalOpen(workoutName: String) {
        logEvent(
            AnalyticsEvent.FollowAlongWorkoutResume,
            MParticle.EventType.UserContent,
            mapOf("workoutName" to workoutName)
        )
    }

    override fun trackScreenState(customAttributes: RestDayScreenViewTrackingProperties) {
        // Twelve fields of the properties object are copied one to one, with workoutID sent as
        // workoutId.
        logEvent(
            AnalyticsEvent.ContentInteraction,
            MParticle.EventType.Media,
            mapOf(
                "contentInteractionType" to customAttributes.contentInteractionType,
                "contentCardIndex" to customAttributes.contentCardIndex,
                "contentCardName" to customAttributes.contentCardName,
                "contentCollection" to customAttributes.contentCollection,
                "contentType" to customAttributes.contentType,
                "contentMaxIndex" to customAttributes.contentMaxIndex,
                "listName" to customAttributes.listName,
                "screenName" to customAttributes.screenName,
                "workoutId" to customAttributes.workoutID,
                "workoutType" to customAttributes.workoutType,
                "creatorName" to customAttributes.creatorName,
                "workoutName" to customAttributes.workoutName
            )
        )
    }

    override fun trackListState(customAttributes: RestDayScreenVideoViewTrackingProperties) {
        // Sends the same twelve keys as trackScreenState plus contentVideoMax and
        // contentVideoInteraction. All three content methods share ContentInteraction and Media,
        // so these extra keys are what tell them apart.
        logEvent(
            AnalyticsEvent.ContentInteraction,
            MParticle.EventType.Media,
            mapOf(
                "contentInteractionType" to customAttributes.contentInteractionType,
                "contentCardIndex" to customAttributes.contentCardIndex,
                "contentCardName" to customAttributes.contentCardName,
                "contentCollection" to customAttributes.contentCollection,
                "contentType" to customAttributes.contentType,
                "contentMaxIndex" to customAttributes.contentMaxIndex,
                "listName" to customAttributes.listName,
                "screenName" to customAttributes.screenName,
                "workoutId" to customAttributes.workoutID,
                "workoutType" to customAttributes.workoutType,
                "creatorName" to customAttributes.creatorName,
                "workoutName" to customAttributes.workoutName,
                "contentVideoMax" to customAttributes.contentVideoMax,
                "contentVideoInteraction" to customAttributes.contentVideoInteraction
            )
        )
    }

    override fun trackCardView(customAttributes: RestDayScreenVideoViewEndTrackingProperties) {
        // Adds contentVideoEnd and contentVideoEndType on top of trackListState's keys, sixteen
        // keys in total.
        logEvent(
            AnalyticsEvent.ContentInteraction,
            MParticle.EventType.Media,
            mapOf(
                "contentInteractionType" to customAttributes.contentInteractionType,
                "contentCardIndex" to customAttributes.contentCardIndex,
                "contentCardName" to customAttributes.contentCardName,
                "contentCollection" to customAttributes.contentCollection,
                "contentType" to customAttributes.contentType,
                "contentMaxIndex" to customAttributes.contentMaxIndex,
                "listName" to customAttributes.listName,
                "screenName" to customAttributes.screenName,
                "workoutId" to customAttributes.workoutID,
                "workoutType" to customAttributes.workoutType,
                "creatorName" to customAttributes.creatorName,
                "workoutName" to customAttributes.workoutName,
                "contentVideoMax" to customAttributes.contentVideoMax,
                "contentVideoInteraction" to customAttributes.contentVideoInteraction,
                "contentVideoEnd" to customAttributes.contentVideoEnd,
                "contentVideoEndType" to customAttributes.contentVideoEndType
            )
        )
    }

    override fun trackProductInfo(customAttributes: ExplanationScreenViewTrackingProperties) {
        // Logged as ScreenView, not ContentInteraction, with sixteen keys. Compared with the
        // content methods it adds campaign, card id, exercise id, rail name and screen category
        // and has no contentCollection. exerciseID and workoutID are sent as exerciseId and
        // workoutId.
        logEvent(
            AnalyticsEvent.ScreenView,
            MParticle.EventType.Media,
            mapOf(
                "contentInteractionType" to customAttributes.contentInteractionType,
                "contentCampaign" to customAttributes.contentCampaign,
                "contentCardId" to customAttributes.contentCardId,
                "exerciseId" to customAttributes.exerciseID,
                "contentCardIndex" to customAttributes.contentCardIndex,
                "contentCardName" to customAttributes.contentCardName,
                "contentType" to customAttributes.contentType,
                "contentMaxIndex" to customAttributes.contentMaxIndex,
                "listName" to customAttributes.listName,
                "railName" to customAttributes.railName,
                "screenName" to customAttributes.screenName,
                "screenCategory" to customAttributes.screenCategory,
                "workoutId" to customAttributes.workoutID,
                "workoutType" to customAttributes.workoutType,
                "creatorName" to customAttributes.creatorName,
                "workoutName" to customAttributes.workoutName
            )
        )
    }

    override fun trackPageTiming(primaryFilterType: String, primaryFilter: String) {
        // The filter type goes under planParameterSelection and the filter under
        // planParameterValue. trackAddToCart sends the same event with three more keys.
        logEvent(
            AnalyticsEvent.ExploreParameterPageSelection,
            MParticle.EventType.Navigation,
            mapOf(
                "planParameterSelection" to primaryFilterType,
                "planParameterValue" to primaryFilter
            )
        )
    }

    override fun trackFilter(param: String, value: String) {
        // ExplorePlanParameters, with the same two plan parameter keys as trackPageTiming.
        logEvent(
            AnalyticsEvent.ExplorePlanParameters,
            MParticle.EventType.Navigation,
            mapOf(
                "planParameterSelection" to param,
                "planParameterValue" to value
            )
        )
    }

    override fun trackPermissionPrompt() {
        // CreateNote carries no attributes.
        logEvent(AnalyticsEvent.CreateNote, MParticle.EventType.UserContent)
    }

    override fun trackLinkOpen(habits: String) {
        // The habits string is sent as given under gs66Habits. The GS66 events continue in
        // trackSocialLogin and trackRecommendation, all typed UserPreference.
        logEvent(AnalyticsEvent.GS66SignUp, MParticle.EventType.UserPreference, mapOf("gs66Habits" to habits))
    }

    override fun trackSocialLogin(habits: String, day: String) {
        logEvent(
            AnalyticsEvent.GS66DayComplete,
            MParticle.EventType.UserPreference,
            mapOf(
                "gs66HabitsCompleted" to habits,
                "gs66DayCompleted" to day
            )
        )
    }

    override fun trackRecommendation(habits: String) {
        logEvent(AnalyticsEvent.GS66Complete, MParticle.EventType.UserPreference, mapOf("gs66Progress" to habits))
    }

    override fun trackCheckoutStep(
        authorName: String?,
        workoutName: String?,
        creatorName: String?,
        planName: String?,
        workoutId: String?,
        workoutType: String?
    ) {
        // Only non-null arguments become keys, so the event carries anywhere from zero to six
        // attributes. Example: workoutName Legs, workoutType Strength and the rest null give just
        // workoutName=Legs and workoutType=Strength.
        logEvent(
            AnalyticsEvent.ExploreWorkoutView,
            MParticle.EventType.Navigation,
            mutableMapOf<String, String>().apply {
                // Here the author is keyed authorName, not the athleteName used by the bookmark
                // and plan events.
                if (null != authorName) this["authorName"] = authorName
                if (null != workoutName) this["workoutName"] = workoutName
                if (null != creatorName) this["creatorName"] = creatorName
                if (null != planName) this["planName"] = planName
                if (null != workoutId) this["workoutId"] = workoutId
                if (null != workoutType) this["workoutType"] = workoutType
            }
        )
    }

    override fun trackPayload(
        event: BookmarkBaseTrackingProperties
    ) {
        // Builds inline the same six event keys that bookmarkParameters(event) would build, with
        // no viewLocation, featuredList or bookmarkIconDesign.
        logEvent(
            AnalyticsEvent.BookmarkItemSelected,
            MParticle.EventType.UserContent,
            mutableMapOf<String, String>().apply {
                // Checking each event property against null lets Kotlin smart-cast it to String
                // for the map.
                if (null != event.creatorName) this["creatorName"] = event.creatorName
                if (null != event.workoutID) this["workoutId"] = event.workoutID
                if (null != event.workoutType) this["workoutType"] = event.workoutType
                // authorName is sent under the key athleteName.
                if (null != event.authorName) this["athleteName"] = event.authorName
                if (null != event.workoutName) this["workoutName"] = event.workoutName
                if (null != event.planName) this["planName"] = event.planName
            }
        )
    }

    override fun trackEventPayload(
        event: BookmarkBaseTrackingProperties
    ) {
        // Calls bookmarkParameters with only the event, so the three optional extra keys stay
        // absent.
        logEvent(
            AnalyticsEvent.BookmarkUndoDelete, MParticle.EventType.UserContent,
            bookmarkParameters(event)
        )
    }

    override fun trackEventWithPayload(
        event: BookmarkBaseTrackingProperties,
        viewLocation: String,
        featuredList: String?,
        bookmarkIconDesign: String?
    ) {
        // viewLocation is non-null here, so it is always present. featuredList and
        // bookmarkIconDesign appear only when given.
        logEvent(
            AnalyticsEvent.BookmarkItemDelete, MParticle.EventType.UserContent,
            bookmarkParameters(event, viewLocation, featuredList, bookmarkIconDesign)
        )
    }

    override fun trackQuantity(bookmarkIconDesign: Int, viewLocation: String) {
        // bookmarkIconDesign arrives as an Int here and goes out as decimal text, while the
        // bookmark item events take it as an optional String.
        logEvent(
            AnalyticsEvent.BookmarkTapIcon, MParticle.EventType.UserContent,
            mapOf("viewLocation" to viewLocation, "bookmarkIconDesign" to bookmarkIconDesign.toString())
        )
    }

    override fun trackCategoryView(token: String) {
        // source is always the literal -. trackCardTap sends the same two keys for
        // CustomPlanShared.
        logEvent(
            AnalyticsEvent.EvroTixShared, MParticle.EventType.UserContent,
            mapOf("source" to "-", "token" to token)
        )
    }

    override fun trackCardTap(token: String) {
        logEvent(
            AnalyticsEvent.CustomPlanShared, MParticle.EventType.UserContent,
            mapOf("source" to "-", "token" to token)
        )
    }

    override fun trackColorSelected(athleteName: String) {
        logEvent(
            AnalyticsEvent.ExploreAuthorView, MParticle.EventType.Navigation,
            mapOf("athleteName" to athleteName)
        )
    }

    override fun trackCreateWorkoutClicked() {
        logEvent(AnalyticsEvent.CustomHomeCreateWorkout, MParticle.EventType.Navigation)
    }

    override fun trackEvent(source: String) {
        // The only SearchOpen sender, typed Search, with the caller's source.
        logEvent(
            AnalyticsEvent.SearchOpen, MParticle.EventType.Search,
            mapOf("source" to source)
        )
    }

    override fun trackInboxOpen(token: String) {
        logEvent(
            AnalyticsEvent.CustomPlanReceived, MParticle.EventType.UserContent,
            mapOf("token" to token)
        )
    }

    override fun trackNotificationAction(athleteName: String, planName: String) {
        logEvent(
            AnalyticsEvent.ExploreAuthorSelectPlan, MParticle.EventType.Navigation,
            mapOf("athleteName" to athleteName, "planName" to planName)
        )
    }

    override fun trackNotificationOpen(deeplinkValue: String) {
        // The deeplink value is sent under the shorter key deeplink.
        logEvent(
            AnalyticsEvent.DeeplinkOpened, MParticle.EventType.Navigation,
            mapOf("deeplink" to deeplinkValue)
        )
    }

    override fun trackProductDetail(mediaGender: Gender, onboarding: Boolean) {
        // Any Gender other than Male is recorded as Female in the user attribute and as
        // isMale=false in the event. The attribute is set before the event is logged, both through
        // the mParticle field.
        setUserAttribute(UserAttribute.LibraryGender, if (mediaGender == Gender.Male) "Male" else "Female")
        logEvent(
            AnalyticsEvent.LibraryGender, MParticle.EventType.UserPreference,
            mapOf("onboarding" to onboarding.toString(), "isMale" to (mediaGender == Gender.Male).toString())
        )
    }

    override fun trackProductList(
        workoutId: String?,
        workoutName: String,
        creatorName: String?,
        planName: String?,
        workoutType: String,
        completionRate: Int
    ) {
        // workoutName, workoutType and completionRate are always present, and the other two appear
        // only when non-null. Example: completionRate 85 with a null creatorName gives
        // completionRate=85 and no creatorName key.
        logEvent(
            AnalyticsEvent.InAppReviewRequested, MParticle.EventType.Navigation,
            mutableMapOf<String, String>().apply {
                if (null != workoutId) this["workoutId"] = workoutId
                this["workoutName"] = workoutName
                if (null != creatorName) this["creatorName"] = creatorName
                if (null != planName) this["planName"] = planName
                this["workoutType"] = workoutType
                this["completionRate"] = completionRate.toString()
            }
        )
    }
    override fun trackProperties(properties: LinkedHashMap<String, String>) {
        // Forwards the caller's map unchanged as the ExploreFeatured attributes.
        logEvent(
            AnalyticsEvent.ExploreFeatured, MParticle.EventType.Navigation,
            properties
        )
    }

    override fun trackReferral(primaryFilter: String, primaryFilterType: String, sortOption: String) {
        // primaryFilter is sent under workoutParameterSelection and primaryFilterType under
        // workoutParameterValue, with sortOption under sortSelections.
        logEvent(
            AnalyticsEvent.ExploreSort, MParticle.EventType.Navigation,
            mapOf(
                "sortSelections" to sortOption,
                "workoutParameterSelection" to primaryFilter,
                "workoutParameterValue" to primaryFilterType
            )
        )
    }

    override fun trackAbTest(creatorName: String, planName: String) {
        logEvent(
            AnalyticsEvent.ProgressViewPlan, MParticle.EventType.Navigation,
            mapOf("creatorName" to creatorName, "planName" to planName)
        )
    }

    override fun trackExperiment(source: String, to: String) {
    }

    override fun trackSearchResult(authorName: String, planName: String, workoutName: String) {
        // authorName is sent as athleteName, alongside planName and workoutName.
        logEvent(
            AnalyticsEvent.ExploreWorkoutSelectExercise, MParticle.EventType.Navigation,
            mapOf("athleteName" to authorName, "planName" to planName, "workoutName" to workoutName)
        )
    }

    override fun trackTags(exerciseName: String, bodyParts: List<String>) {
        // bodyParts is flattened into one string by escapeAndJoin, since each attribute value here
        // is a single String.
        logEvent(
            AnalyticsEvent.ExerciseLibraryExerciseCreated, MParticle.EventType.UserContent,
            mapOf("exerciseName" to exerciseName, "bodyParts" to bodyParts.escapeAndJoin())
        )
    }

    override fun trackAccountCreated(
        workoutId: String,
        workoutName: String,
        creatorName: String?,
        planName: String?,
        workoutType: String,
        featured: Boolean,
        isBeta: Boolean,
        workoutSetsRepsTrackingTypeStart: String?,
        videoOrientation: String?,
    ) {
        // workoutId, workoutName, workoutType, featured and isBeta are always sent. Four nullable
        // arguments add keys only when set, so the event has nine keys at most.
        logEvent(
            AnalyticsEvent.ElteTorStart, MParticle.EventType.UserContent,
            mutableMapOf<String, String>().apply {
                this["workoutId"] = workoutId
                this["workoutName"] = workoutName
                if (null != creatorName) this["creatorName"] = creatorName
                if (null != planName) this["planName"] = planName
                this["workoutType"] = workoutType
                this["featured"] = featured.toString()
                this["isBeta"] = isBeta.toString()
                if (null != workoutSetsRepsTrackingTypeStart) this["workoutSetsRepsTrackingTypeStart"] = workoutSetsRepsTrackingTypeStart
                if (null != videoOrientation) this["videoOrientation"] = videoOrientation
            }
        )
    }

    override fun trackFullProduct(
        customerId: String,
        profile2: String?,
        profile3: String?,
        profile4: String?,
        name: String,
        email: String?,
        customAttributes: String?,
        module: String?,
        authId: String
    ) {

        // customerId is always set and email is passed as given. profile2 is added as an
        // IdentityType.Other identity only when it is non-null.
        val builder = IdentityApiRequest.withEmptyUser().email(email).customerId(customerId)
        if (profile2 != null)
            builder.userIdentity(MParticle.IdentityType.Other, profile2)
        // The login goes through the mParticle field, so login is null when that field is null,
        // and then no listener is attached.
        val login = mParticle?.Identity()?.login(builder.build())
        // Built with this tracker and the remaining arguments. authId, customAttributes, module,
        // profile3 and profile4 go to this listener rather than to the login request.
        val identitySuccessListener =
            IdentitySuccessListener(this, customerId, authId, customAttributes, module, profile3, profile4)
        // Only a success listener is registered, so a failed login triggers nothing further in
        // this class.
        login?.addSuccessListener(identitySuccessListener)


    }
    override fun trackFullOrder(
        workoutId: String,
        workoutName: String,
        creatorName: String?,
        planName: String?,
        workoutType: String,
        completionRate: Int,
        workoutDuration: Int,
        completeMethod: String?,
        isBeta: Boolean,
        workoutSetsRepsTrackingTypeStart: String?,
        workoutSetsRepsTrackingTypeEnd: String?,
        workoutExerciseCount: Int?,
        workoutExerciseComplete: Int?,
        videoOrientation: String?
    ) {
        // Six keys are always sent, and eight more only when their argument is non-null, fourteen
        // at most. Ints become decimal text; for example, workoutDuration 1800 gives
        // workoutDuration=1800.
        logEvent(
            AnalyticsEvent.ElteTorComplete, MParticle.EventType.UserContent,
            mutableMapOf<String, String>().apply {
                this["workoutId"] = workoutId
                this["workoutName"] = workoutName
                creatorName?.let {
                    this["creatorName"] = it.toString()
                }
                planName?.let {
                    this["planName"] = it.toString()
                }
                this["workoutType"] = workoutType
                this["completionRate"] = completionRate.toString()
                this["workoutDuration"] = workoutDuration.toString()
                completeMethod?.let {
                    this["completeMethod"] = it.toString()
                }
                this["isBeta"] = isBeta.toString()
                workoutSetsRepsTrackingTypeStart?.let {
                    this["workoutSetsRepsTrackingTypeStart"] = it.toString()
                }
                workoutSetsRepsTrackingTypeEnd?.let {
                    this["workoutSetsRepsTrackingTypeEnd"] = it.toString()
                }
                // let skips only null, so a count of 0 is still sent as 0.
                workoutExerciseCount?.let {
                    this["workoutExerciseCount"] = it.toString()
                }
                workoutExerciseComplete?.let {
                    this["workoutExerciseComplete"] = it.toString()
                }
                videoOrientation?.let {
                    this["videoOrientation"] = it.toString()
                }
            }
        )
    }
    override fun trackOrder(
        screenName: String,
        modalName: String?,
        elementName: String,
        elementValue: String?,
        workoutType: String?,
        workoutId: String?,
        creatorName: String?,
        workoutName: String?,
        screenCategory: String?,
        contentInteractionType: String?,
        isBeta: Boolean?
    ) {
        // screenName and elementName are always sent, and nine nullable arguments each add a key
        // when set. The type is UserContent, unlike trackBackNavigation, which sends this event as
        // Navigation.
        logEvent(
            AnalyticsEvent.UiInteraction, MParticle.EventType.UserContent,
            mutableMapOf<String, String>().apply {
                this["screenName"] = screenName
                modalName?.let {
                    this["modalName"] = it.toString()
                }
                this["elementName"] = elementName
                elementValue?.let {
                    this["elementValue"] = it.toString()
                }
                workoutType?.let {
                    this["workoutType"] = it.toString()
                }
                workoutId?.let {
                    this["workoutId"] = it.toString()
                }
                creatorName?.let {
                    this["creatorName"] = it.toString()
                }
                workoutName?.let {
                    this["workoutName"] = it.toString()
                }
                screenCategory?.let {
                    this["screenCategory"] = it.toString()
                }
                contentInteractionType?.let {
                    this["contentInteractionType"] = it.toString()
                }
                isBeta?.let {
                    this["isBeta"] = it.toString()
                }
            }
        )
    }
    override fun trackRemoveFromCart(
        athleteName: String,
        planName: String,
        workoutName: String,
        videoName: String,
        subscriptionType: Int
    ) {
        // Logged as Media with four name keys.
        logEvent(
            AnalyticsEvent.CreatorVideoViewed, MParticle.EventType.Media,
            mapOf("athleteName" to athleteName, "planName" to planName, "workoutName" to workoutName, "videoName" to videoName)
        )
    }

    override fun trackSearchFilter(athleteName: String, workoutName: String) {
        // Warmup and cooldown completion carry the same two keys, and only the event name
        // separates them.
        logEvent(
            AnalyticsEvent.ElteTorWarmupComplete, MParticle.EventType.UserContent,
            mapOf("athleteName" to athleteName, "workoutName" to workoutName)
        )
    }

    override fun trackFilterApplied(athleteName: String, workoutName: String) {
        logEvent(
            AnalyticsEvent.ElteTorCooldownComplete, MParticle.EventType.UserContent,
            mapOf("athleteName" to athleteName, "workoutName" to workoutName)
        )
    }

    override fun trackPromoApplied(athleteName: String, planName: String, workoutName: String, transcriptName: String) {
        logEvent(
            AnalyticsEvent.AthleteWorkoutViewTranscript, MParticle.EventType.Media,
            mapOf("athleteName" to athleteName, "planName" to planName, "workoutName" to workoutName, "transcriptName" to transcriptName)
        )
    }

    override fun trackExploreFilter(param: String, value: String) {
        // param goes under workoutParameterSelection and value under workoutParameterValue, the
        // same layout trackFilterSelected and trackError use for this event.
        logEvent(
            AnalyticsEvent.ExploreWorkoutParameters, MParticle.EventType.Navigation,
            mapOf("workoutParameterSelection" to param, "workoutParameterValue" to value)
        )
    }

    /** An explore workouts category picked from the tab (equipment), under ExploreWorkoutParameters. */
    override fun trackFilterSelected(primaryFilterType: String, primaryFilter: String) {
        logEvent(
            AnalyticsEvent.ExploreWorkoutParameters, MParticle.EventType.Navigation,
            mapOf("workoutParameterSelection" to primaryFilterType, "workoutParameterValue" to primaryFilter)
        )
    }

    override fun trackPromoBanner(athleteName: String, workoutName: String) {
        logEvent(
            AnalyticsEvent.CreatorExerciseComplete, MParticle.EventType.UserContent,
            mapOf("athleteName" to athleteName, "workoutName" to workoutName)
        )
    }

    override fun trackSurveyAnswer(searchTerm: String) {
        logEvent(
            AnalyticsEvent.SearchSelectRecent, MParticle.EventType.Search,
            mapOf("searchTerm" to searchTerm)
        )
    }

    override fun trackGiftCard(listOfFilters: String, primaryFilterType: String, primaryFilter: String) {
        // listOfFilters is sent under filterSelections and primaryFilterType under workoutType.
        // trackPlanFilterPage sends the same event with planParameterSelection instead.
        logEvent(
            AnalyticsEvent.ExploreFilterPage, MParticle.EventType.Navigation,
            mapOf(
                "filterSelections" to listOfFilters,
                "workoutType" to primaryFilterType
            )
        )
    }

    override fun trackBannerClick(workoutName: String) {
        logEvent(
            AnalyticsEvent.EvroTixCreated, MParticle.EventType.UserContent,
            mapOf("workoutName" to workoutName)
        )
    }

    override fun trackAddToCart(
        planParamSelection: String,
        planParamValue: String,
        planName: String,
        athleteName: String,
        positionIndex: Int
    ) {
        // Same event as trackPageTiming, with the two plan parameter keys plus athleteName,
        // planName and positionIndex as decimal text; a position of 2 is sent as 2.
        logEvent(
            AnalyticsEvent.ExploreParameterPageSelection, MParticle.EventType.Navigation,
            mutableMapOf<String, String>()
                .apply {
                    this["planParameterSelection"] = planParamSelection
                    this["planParameterValue"] = planParamValue
                    this["athleteName"] = athleteName
                    this["planName"] = planName
                    this["positionIndex"] = positionIndex.toString()
                }
        )
    }

    override fun trackSizeGuide(searchTerm: String, section: String, athleteQuantity: Int, workoutQuantity: Int, planQuantity: Int) {
        // The three result counts become decimal text. SearchShowLess sends the same five keys
        // built with mapOf.
        logEvent(
            AnalyticsEvent.SearchShowMore, MParticle.EventType.Search,
            mutableMapOf<String,String>().apply {
                this["searchTerm"] = searchTerm
                this["searchSection"] = section
                this["searchAthleteQuantity"] = athleteQuantity.toString()
                this["searchWorkoutQuantity"] = workoutQuantity.toString()
                this["searchPlanQuantity"] = planQuantity.toString()
            }
        )
    }

    override fun trackSizeSelected(searchTerm: String) {
        logEvent(
            AnalyticsEvent.SearchCancel, MParticle.EventType.Search,
            mapOf("searchTerm" to searchTerm)
        )
    }

    override fun trackSearchTerm(primaryFilter: String, primaryFilterType: String, sortOption: String) {
        // ExploreSort again, but with plan keys: primaryFilter under planParameterSelection and
        // primaryFilterType under planParameterValue.
        logEvent(
            AnalyticsEvent.ExploreSort, MParticle.EventType.Navigation,
            mapOf("sortSelections" to sortOption, "planParameterSelection" to primaryFilter, "planParameterValue" to primaryFilterType)
        )
    }

    override fun trackBasket(workoutName: String, isSuperset: Boolean, exercises: ArrayList<String>, bodyParts: ArrayList<String>) {
        // Both lists are flattened through escapeAndJoin, and isSuperset is sent as true or false
        // text.
        logEvent(
            AnalyticsEvent.EvroTixAddExercises, MParticle.EventType.UserContent,
            mapOf(
                "workoutName" to workoutName,
                "exercises" to exercises.escapeAndJoin(),
                "bodyParts" to bodyParts.escapeAndJoin(),
                "isSuperset" to isSuperset.toString()
            )
        )
    }


    override fun trackTimedEvent(searchTerm: String, section: String, title: String, athleteQuantity: Int, workoutQuantity: Int, planQuantity: Int) {
        // Like trackSizeGuide, plus a searchItem key carrying the title, six keys in all.
        logEvent(
            AnalyticsEvent.SearchSelectResult, MParticle.EventType.Search,
            mutableMapOf<String,String>().apply {
                this["searchTerm"] = searchTerm
                this["searchSection"] = section
                this["searchItem"] = title
                this["searchAthleteQuantity"] = athleteQuantity.toString()
                this["searchWorkoutQuantity"] = workoutQuantity.toString()
                this["searchPlanQuantity"] = planQuantity.toString()
            }
        )
    }

    override fun trackAppOpen() {
        logEvent(AnalyticsEvent.AppOpened, MParticle.EventType.Navigation)
    }

    override fun trackWidgetTap(athleteName: String) {
        logEvent(
            AnalyticsEvent.ExploreCreatorSocialLink, MParticle.EventType.Navigation,
            mapOf("athleteName" to athleteName)
        )
    }

    override fun trackWishlistAdd(athleteName: String, planName: String) {
        logEvent(
            AnalyticsEvent.ExplorePlanSelectAuthor, MParticle.EventType.Navigation,
            mapOf("athleteName" to athleteName, "planName" to planName)
        )
    }

    override fun trackAccountUpdate(exerciseName: String, viewLocation: String) {
        // EvroTixPlayVideo is typed Media and records where the video was played from.
        logEvent(
            AnalyticsEvent.EvroTixPlayVideo, MParticle.EventType.Media,
            mapOf("exerciseName" to exerciseName, "viewLocation" to viewLocation)
        )
    }

    override fun trackRevenue(exercise: String, weight: Double) {
        // weight uses Double.toString, so 60.0 is sent as 60.0, not 60.
        logEvent(
            AnalyticsEvent.WorkoutNewPersonalBest, MParticle.EventType.UserContent,
            mapOf("exerciseName" to exercise, "weight" to weight.toString())
        )
    }

    override fun trackError(primaryFilterType: String, primaryFilter: String) {
        // Same event and key layout as trackFilterSelected.
        logEvent(
            AnalyticsEvent.ExploreWorkoutParameters, MParticle.EventType.Navigation,
            mapOf("workoutParameterSelection" to primaryFilterType, "workoutParameterValue" to primaryFilter)
        )
    }

    override fun trackSignUp() {
    }

    override fun trackPurchase(gender: Gender2, onboarding: Boolean) {
        // Only Male and Female set the Gender user attribute. Other and PreferNotToSay call
        // nothing here, so any earlier value is left in place.
        when (gender) {
            Gender2.Male -> setUserAttribute(UserAttribute.Gender, "Male")
            Gender2.Female -> setUserAttribute(UserAttribute.Gender, "Female")
            Gender2.Other, Gender2.PreferNotToSay -> {}
        }
        // This when is an expression without else, so it must cover every Gender2 value to
        // compile. Other and PreferNotToSay both map to Prefer not to say.
        val genderName = when (gender) {
            Gender2.Male -> "Male"
            Gender2.Female -> "Female"
            Gender2.Other, Gender2.PreferNotToSay -> "Prefer not to say"
        }
        // Sends the gender name as an IdentityType.Other3 identity on the current user through a
        // fresh getInstance() lookup.
        MParticle.getInstance()?.Identity()?.modify(
            IdentityApiRequest.withEmptyUser()
                .userIdentity(
                    MParticle.IdentityType.Other3,
                    genderName
                ).build()
        )

        // gender carries the same genderName as the identity, so Other is reported as Prefer not
        // to say here too.
        logEvent(
            AnalyticsEvent.Gender, MParticle.EventType.UserPreference,
            mapOf("onboarding" to onboarding.toString(), "gender" to genderName)
        )
    }

    override fun trackWebView(workoutName: String) {
        logEvent(
            AnalyticsEvent.FollowAlongWorkoutIntro, MParticle.EventType.UserContent,
            mapOf("workoutName" to workoutName)
        )
    }

    override fun trackUserAction(athleteName: String, workoutName: String) {
        // Here the key is authorName, while trackCouponError and trackLogin use athleteName.
        logEvent(
            AnalyticsEvent.ExploreAuthorSelectWorkout, MParticle.EventType.Navigation,
            mapOf("authorName" to athleteName, "workoutName" to workoutName)
        )
    }

    override fun trackCouponError(athleteName: String, planName: String) {
        logEvent(
            AnalyticsEvent.ExplorePlanSelectHistory, MParticle.EventType.Navigation,
            mapOf("athleteName" to athleteName, "planName" to planName)
        )
    }

    /**
     * EvroTixDeleteSet carries no attributes.
     */
    override fun trackAppClose() {
        logEvent(
            AnalyticsEvent.EvroTixDeleteSet, MParticle.EventType.UserContent
        )
    }

    override fun trackOnboarding(planName: String) {
        logEvent(AnalyticsEvent.CreateCustomPlan, MParticle.EventType.UserContent, mapOf("planName" to planName))
    }

    override fun trackRatingPrompt(exerciseCount: Int, setName: String) {
        // The set name goes under supersetName and the count as decimal text.
        logEvent(
            AnalyticsEvent.EvroTixViewTranscript, MParticle.EventType.UserContent,
            mapOf("supersetName" to setName, "exerciseCount" to exerciseCount.toString())
        )
    }


    override fun trackMedia(creatorName: String, workoutName: String, planName: String, workoutID: String) {
        // workoutType is always the literal Set Rep, and workoutID is sent as workoutId.
        logEvent(
            AnalyticsEvent.ProgressResumePlanWorkoutClicked, MParticle.EventType.Navigation,
            mapOf(
                "creatorName" to creatorName,
                "workoutName" to workoutName,
                "planName" to planName,
                "workoutId" to workoutID,
                "workoutType" to "Set Rep"
            )
        )
    }

    override fun trackCheckoutComplete() {
        logEvent(
            AnalyticsEvent.CustomPlanComplete, MParticle.EventType.UserContent
        )
    }

    override fun trackLogin(authorName: String, workoutName: String) {
        logEvent(
            AnalyticsEvent.ExploreWorkoutSelectAuthor, MParticle.EventType.Navigation,
            mapOf("athleteName" to authorName, "workoutName" to workoutName)
        )
    }

    override fun trackLogout() {
        // trackLogout, trackCartView, trackReset and trackUserLogin use named arguments and send
        // no attributes. The last three are typed Other.
        logEvent(
            eventName = AnalyticsEvent.OnboardingComplete, eventType = MParticle.EventType.Navigation
        )
    }

    override fun trackCartView() {
        logEvent(
            eventName = AnalyticsEvent.Register, eventType = MParticle.EventType.Other
        )
    }

    override fun trackReset() {
        logEvent(
            eventName = AnalyticsEvent.AppUpdated, eventType = MParticle.EventType.Other
        )
    }

    override fun trackUserLogin() {
        logEvent(
            eventName = AnalyticsEvent.Login, eventType = MParticle.EventType.Other
        )
    }

    override fun trackFeaturedCollection(collectionName: String) {
        logEvent(
            AnalyticsEvent.ExploreFeaturedCollections, MParticle.EventType.Navigation,
            mapOf("collectionName" to collectionName)
        )
    }

    override fun trackCustomWorkoutEdit(workoutName: String) {
        logEvent(
            AnalyticsEvent.EvroTixEdit, MParticle.EventType.UserContent,
            mapOf("workoutName" to workoutName)
        )
    }

    override fun trackSearchNoResults(searchTerm: String) {
        logEvent(
            AnalyticsEvent.SearchNoResults, MParticle.EventType.Search,
            mapOf("searchTerm" to searchTerm)
        )
    }

    /**
     * Logs EvroTixViewTranscript as Media. trackRatingPrompt logs the same event name as
     * UserContent with different keys.
     */
    override fun trackExerciseTranscriptView(exerciseName: String, viewLocation: String) {
        logEvent(
            AnalyticsEvent.EvroTixViewTranscript, MParticle.EventType.Media,
            mapOf("exerciseName" to exerciseName, "viewLocation" to viewLocation)
        )
    }

    override fun trackCommunityWorkoutResume(collectionName: String, trainerName: String, workoutName: String) {
        // DravaLioResume carries collection, trainer and workout names.
        logEvent(
            AnalyticsEvent.DravaLioResume, MParticle.EventType.UserContent,
            mapOf("collectionName" to collectionName, "trainerName" to trainerName, "workoutName" to workoutName)
        )
    }

    override fun trackBookmarkAdded(
        event: BookmarkBaseTrackingProperties,
        viewLocation: String,
        featuredList: String?,
        bookmarkIconDesign: String?
    ) {
        // Same attribute builder and argument layout as trackEventWithPayload, with a different
        // event name.
        logEvent(
            AnalyticsEvent.BookmarkItemAdded, MParticle.EventType.UserContent,
            bookmarkParameters(event, viewLocation, featuredList, bookmarkIconDesign)
        )
    }

    override fun trackCustomPlanEdit(planName: String) {
        logEvent(
            AnalyticsEvent.CustomPlanEdit, MParticle.EventType.UserContent,
            mapOf("planName" to planName)
        )
    }

    override fun trackAthletePlanComplete(athleteName: String, planName: String) {
        logEvent(
            AnalyticsEvent.AthletePlanComplete, MParticle.EventType.UserContent,
            mapOf("athleteName" to athleteName, "planName" to planName)
        )
    }

    override fun trackExerciseSkipped(workoutName: String, roundName: String, exerciseName: String) {
        // Records the workout, round and exercise that were skipped.
        logEvent(
            AnalyticsEvent.FollowAlongWorkoutSkipExercise, MParticle.EventType.UserContent,
            mapOf("workoutName" to workoutName, "roundName" to roundName, "exerciseName" to exerciseName)
        )
    }

    override fun trackPlanParameterSort(primaryFilter: String, primaryFilterType: String) {
        // Plan and workout sorts share ExploreParameterPageSort and are told apart by the
        // planParameter or workoutParameter key prefix.
        logEvent(
            AnalyticsEvent.ExploreParameterPageSort, MParticle.EventType.Navigation,
            mapOf("planParameterSelection" to primaryFilter, "planParameterValue" to primaryFilterType)
        )
    }

    override fun trackWorkoutParameterSort(primaryFilter: String, primaryFilterType: String) {
        logEvent(
            AnalyticsEvent.ExploreParameterPageSort, MParticle.EventType.Navigation,
            mapOf("workoutParameterSelection" to primaryFilter, "workoutParameterValue" to primaryFilterType)
        )
    }

    override fun trackPlanFilterPage(listOfFilters: String, primaryFilterType: String, primaryFilter: String) {
        // listOfFilters and primaryFilterType are sent. Compare trackGiftCard, which puts the type
        // under workoutType.
        logEvent(
            AnalyticsEvent.ExploreFilterPage, MParticle.EventType.Navigation,
            mapOf("filterSelections" to listOfFilters, "planParameterSelection" to primaryFilterType)
        )
    }

    override fun trackExternalLink(properties: LinkedHashMap<String, String>) {
        // Forwards the caller's map unchanged as the ExternalLink attributes.
        logEvent(
            AnalyticsEvent.ExternalLink, MParticle.EventType.Navigation,
            properties
        )
    }

    override fun trackSearchShowLess(searchTerm: String, section: String, athleteQuantity: Int, workoutQuantity: Int, planQuantity: Int) {
        logEvent(
            AnalyticsEvent.SearchShowLess, MParticle.EventType.Search,
            mapOf(
                "searchTerm" to searchTerm,
                "searchSection" to section,
                "searchAthleteQuantity" to athleteQuantity.toString(),
                "searchWorkoutQuantity" to workoutQuantity.toString(),
                "searchPlanQuantity" to planQuantity.toString()
            )
        )
    }

    override fun trackAthleteVideoPlay(exerciseName: String, athleteName: String, isReplay: Boolean) {
        // isReplay is sent as true or false text.
        logEvent(
            AnalyticsEvent.AthleteWorkoutPlayVideo, MParticle.EventType.Media,
            mapOf("exerciseName" to exerciseName, "athleteName" to athleteName, "isReplay" to isReplay.toString())
        )
    }

    /**
     * Computes whole years from the calendar year difference, then subtracts one if today's
     * month and day fall earlier than the birthday's. Example: born on 19 July 1990 and today is
     * 29 May 2024 gives 2024 - 1990 = 34, minus 1 = 33.
     */
    override fun trackAgeUpdated(dateOfBirth: Date, onboarding: Boolean) {
        // Two separate Calendar instances, both in the default time zone and locale: birthday is
        // then set to dateOfBirth, and today keeps the current time.
        val birthday = Calendar.getInstance()
        val today = Calendar.getInstance()
        birthday.time = dateOfBirth
        // Plain calendar-year difference, corrected just below for birthdays not yet reached.
        var age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR)
        // Birthday not reached yet this year
        if (today.get(Calendar.MONTH) < birthday.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == birthday.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))
        ) {
            // Example: born 29 May 2000 and today 29 May 2024. Month and day are equal, so there
            // is no decrement and the age is 24; the birthday counts as reached on the day itself.
            age--
        }
        // A birth date in the future gives a negative age, which is clamped to 0.
        if (age < 0) {
            age = 0
        }
        // An age of 0, real or clamped, sends neither the attribute nor the event, so a birth date
        // within the last year or in the future is not reported.
        if (age > 0) {
            // The age goes out twice: as the Age user attribute on the current user and as
            // usersAge in the event.
            setUserAttribute(UserAttribute.Age, age.toString())
            logEvent(
                AnalyticsEvent.AgeUpdated, MParticle.EventType.UserPreference,
                mapOf("onboarding" to onboarding.toString(), "usersAge" to age.toString())
            )
        }
    }

    override fun trackSettingToggled(stayAwake: Boolean) {
        // Identical to setDebugMode: same event, type and key.
        logEvent(AnalyticsEvent.StayAwakeDuringWorkout, MParticle.EventType.UserPreference, mapOf("stayAwake" to stayAwake.toString()))
    }

    override fun trackToggleChanged(autoplay: Boolean) {
        // Identical to setPushEnabled.
        logEvent(AnalyticsEvent.VideoToggleAutoPlay, MParticle.EventType.UserPreference, mapOf("autoplay" to autoplay.toString()))
    }

    override fun trackUnitChange(onboarding: Boolean, isMetric: Boolean) {
        logEvent(
            AnalyticsEvent.UserWeightUnitUpdated,
            MParticle.EventType.UserPreference,
            mapOf("onboarding" to onboarding.toString(), "isMetric" to isMetric.toString())
        )
    }

    override fun trackPreferNotToSayPage() {
        // skipped is always sent as the text false for this page.
        logEvent(
            AnalyticsEvent.OnboardingPreferNotToSayPage, MParticle.EventType.Navigation,
            mapOf("skipped" to false.toString())
        )
    }

    /**
     * The single path to the SDK for every event in the class. The default is a new empty map, so
     * events without attributes still pass an empty map to customAttributes.
     */
    private fun logEvent(
        eventName: AnalyticsEvent,
        eventType: MParticle.EventType,
        attributes: Map<String, String> = mutableMapOf<String, String>()
    ) {
        // The name sent is the eventName property of the AnalyticsEvent value. The whole call is
        // skipped when the mParticle field is null.
        mParticle?.logEvent(
            MPEvent.Builder(
                eventName.eventName,
                eventType
            ).customAttributes(attributes)
                .build()
        )
    }

    /**
     * Shared by trackEventPayload, trackEventWithPayload and trackBookmarkAdded. It yields up to
     * nine keys: six from the event, each present when non-null, then the three optional extras.
     * Example: an event with only workoutName set, plus viewLocation Home, gives workoutName and
     * viewLocation.
     */
    private fun bookmarkParameters(
        event: BookmarkBaseTrackingProperties,
        viewLocation: String? = null,
        featuredList: String? = null,
        bookmarkIconDesign: String? = null
    ): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            if (null != event.creatorName) this["creatorName"] = event.creatorName
            if (null != event.workoutID) this["workoutId"] = event.workoutID
            if (null != event.workoutType) this["workoutType"] = event.workoutType
            // authorName is sent under the key athleteName, as in trackPayload.
            if (null != event.authorName) this["athleteName"] = event.authorName
            if (null != event.workoutName) this["workoutName"] = event.workoutName
            if (null != event.planName) this["planName"] = event.planName
            if (null != viewLocation) this["viewLocation"] = viewLocation
            if (null != featuredList) this["featuredList"] = featuredList
            if (null != bookmarkIconDesign) this["bookmarkIconDesign"] = bookmarkIconDesign
        }
    }

    /**
     * Sets one attribute on the current user under the UserAttribute's attributeName. Nothing
     * happens when the field is null or there is no current user. Being internal, it can also be
     * called from outside this class within the module.
     */
    internal fun setUserAttribute(attribute: UserAttribute, value: Any?) {
        mParticle?.Identity()?.currentUser?.setUserAttribute(attribute.attributeName, value)
    }
}
