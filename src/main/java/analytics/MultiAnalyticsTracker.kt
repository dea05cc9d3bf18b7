/*
 * Fans out analytics calls to a fixed list of EventTracker implementations, a Segment tracker and
 * a Mixpanel tracker, so that callers only hold one EventTracker. Each override reads the list
 * through trackers(), which builds it on first use from the captured application and Mixpanel API.
 * The override then calls the same method on each tracker, in list order. Most overrides forward
 * their arguments untouched. Some first upper-case search strings, pass names through o_2.i or
 * D_2.t0, or round video progress, and the trackers only ever see the changed values. The class
 * keeps no state besides the lazily built list and imposes no order of calls itself.
 */
package analytics

import El.D_2

import com.mixpanel.android.mpmetrics.MixpanelAPI as i_2

import app.goal.Gender
import app.goal.MediaGender

import bookmark.BookmarkBaseTrackingProperties

import tracking.ExplanationScreenViewTrackingProperties
import tracking.RestDayScreenVideoViewEndTrackingProperties
import tracking.RestDayScreenVideoViewTrackingProperties
import tracking.RestDayScreenViewTrackingProperties

import android.annotation.SuppressLint
import android.app.Application

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import kotlin.text.o_2

/**
 * DefaultLocale is suppressed because several overrides call toUpperCase() with no Locale, and
 * that form uses the device's default locale. The same search term can therefore be upper-cased
 * differently on devices with different locales, for example where a locale has its own dotted and
 * dotless i.
 */
@SuppressLint("DefaultLocale")
class MultiAnalyticsTracker(application: Application, mixpanelAPI: i_2) : EventTracker {

    /**
     * Built with lazy in Kotlin's default synchronized mode, so the two trackers are constructed
     * only once, on the first event from any thread, and not when this class is created. List
     * order is delivery order: Segment receives each event before Mixpanel. An exception thrown by
     * the Segment tracker ends the forEach before Mixpanel is called. Adding a destination only
     * means adding it to this list; no override has to change.
     */
    val lazyTrackers: Lazy<List<EventTracker>> = lazy {
        listOf(
                SegmentAnalyticsTracker(application),
                MixpanelAnalyticsTracker(application, mixpanelAPI)
        )
    }

    /**
     * Expression-bodied overrides like this one return the Unit that forEach returns. Here all
     * five arguments, including index, reach each tracker unchanged.
     */
    override fun trackPlanParameterSelected(planParamSelection: String, planParamValue: String, planName: String, athleteName: String, index: Int) =
            trackers().forEach { it.trackPlanParameterSelected(planParamSelection, planParamValue, planName, athleteName, index) }

    override fun trackSortOptionApplied(primaryFilter: String, primaryFilterType: String, sortOption: String) =
            trackers().forEach { it.trackSortOptionApplied(primaryFilter, primaryFilterType, sortOption) }

    /**
     * o_2.i runs inside the lambda, so it is applied to workoutName once per tracker, twice in
     * total, and each tracker receives its own result.
     */
    override fun trackWorkoutViewed(workoutName: String) =
            trackers().forEach { it.trackWorkoutViewed(o_2.i(workoutName)) }

    override fun trackAthleteWorkoutSelected(athleteName: String, workoutName: String) =
            trackers().forEach { it.trackAthleteWorkoutSelected(athleteName, workoutName) }

    override fun setNotificationsEnabled(enabled: Boolean) =
            trackers().forEach { it.setNotificationsEnabled(enabled) }

    override fun trackSettingChanged(param: String, value: String) =
            trackers().forEach { it.trackSettingChanged(param, value) }

    override fun trackLogout() =
            trackers().forEach { it.trackLogout() }

    override fun setMarketingConsent(enabled: Boolean) =
            trackers().forEach { it.setMarketingConsent(enabled) }

    override fun trackCollectionViewed(collectionName: String) =
            trackers().forEach { it.trackCollectionViewed(collectionName) }

    override fun trackAthletePlanSelected(athleteName: String, planName: String) =
            trackers().forEach { it.trackAthletePlanSelected(athleteName, planName) }

    override fun trackPushTokenRegistered(token: String) =
            trackers().forEach { it.trackPushTokenRegistered(token) }

    override fun setAnalyticsConsent(enabled: Boolean) =
            trackers().forEach { it.setAnalyticsConsent(enabled) }

    /**
     * The token goes to both trackers unchanged. Because the list is lazy, this call may be the
     * one that constructs the trackers.
     */
    override fun identifyUser(token: String) =
            trackers().forEach { it.identifyUser(token) }

    override fun trackRestDayScreenViewed(params: RestDayScreenViewTrackingProperties) =
            trackers().forEach { it.trackRestDayScreenViewed(params) }

    override fun setLocationPermissionGranted(granted: Boolean) =
            trackers().forEach { it.setLocationPermissionGranted(granted) }

    override fun trackPushTokenUpdated(token: String) =
            trackers().forEach { it.trackPushTokenUpdated(token) }

    override fun trackHabitsSelected(habits: String) =
            trackers().forEach { it.trackHabitsSelected(habits) }

    override fun trackWorkoutStarted(workoutName: String) =
            trackers().forEach { it.trackWorkoutStarted(o_2.i(workoutName)) }

    override fun trackSignUp() =
            trackers().forEach { it.trackSignUp() }

    override fun trackLogin() =
            trackers().forEach { it.trackLogin() }

    override fun trackSetCompleted(index: Int, setName: String) =
            trackers().forEach { it.trackSetCompleted(index, setName) }

    /**
     * Athlete, plan and workout names go through o_2.i for each tracker, but transcriptName is
     * forwarded exactly as given.
     */
    override fun trackTranscriptViewed(athleteName: String, planName: String, workoutName: String, transcriptName: String) =
            trackers().forEach { it.trackTranscriptViewed(o_2.i(athleteName), o_2.i(planName), o_2.i(workoutName), transcriptName) }

    /**
     * All eleven arguments are forwarded in the same order, and null values stay null; nothing
     * here fills in defaults.
     */
    override fun trackElementClicked(screenName: String, screenClass: String?, elementName: String, elementType: String?, elementText: String?, sectionName: String?, contentId: String?, contentName: String?, contentType: String?, destination: String?, isSelected: Boolean?) =
            trackers().forEach { it.trackElementClicked(
                    screenName, screenClass, elementName, elementType, elementText, sectionName, contentId, contentName, contentType, destination, isSelected
            ) }

    override fun trackAuthorWorkoutViewed(authorName: String, workoutName: String) =
            trackers().forEach { it.trackAuthorWorkoutViewed(authorName, workoutName) }

    override fun trackOnboardingCompleted() =
            trackers().forEach { it.trackOnboardingCompleted() }

    override fun trackBookmarkAdded(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties) =
            trackers().forEach { it.trackBookmarkAdded(bookmarkBaseTrackingProperties) }

    override fun trackDeeplinkOpened(deeplinkValue: String) =
            trackers().forEach { it.trackDeeplinkOpened(deeplinkValue) }

    override fun trackPaywallViewed() =
            trackers().forEach { it.trackPaywallViewed() }

    /**
     * The rounding works through integer division. 34 gives 39 / 10 = 3, then 30; 35 gives 40 / 10
     * = 4, then 40; 97 gives 102 / 10 = 10, then 100. Division truncates toward zero, so -7 gives
     * -2 / 10 = 0. The four names are passed through o_2.i separately for each tracker.
     */
    override fun trackVideoProgress(athleteName: String, planName: String, workoutName: String, videoName: String, progress: Int) =
            // Progress is rounded to the nearest multiple of ten
            trackers().forEach { it.trackVideoProgress(
                    o_2.i(athleteName),
                    o_2.i(planName),
                    o_2.i(workoutName),
                    o_2.i(videoName),
                    (progress + 5) / 10 * 10
            ) }

    /**
     * The upper-cased term is computed once before the loop, so both trackers receive the same
     * String and the default-locale conversion runs only once.
     */
    override fun trackSearchPerformed(searchTerm: String) {
        val value = searchTerm.toUpperCase()
        trackers().forEach { it.trackSearchPerformed(value) }
    }

    override fun trackSubscriptionStarted() =
            trackers().forEach { it.trackSubscriptionStarted() }

    override fun trackAthleteViewed(athleteName: String) =
            trackers().forEach { it.trackAthleteViewed(athleteName) }

    /**
     * Follows the same pattern as trackSearchPerformed: the cleared term is upper-cased once and
     * shared by both trackers.
     */
    override fun trackSearchCleared(searchTerm: String) {
        val value = searchTerm.toUpperCase()
        trackers().forEach { it.trackSearchCleared(value) }
    }

    /**
     * Only exerciseName goes through o_2.i; viewLocation is forwarded as given.
     */
    override fun trackExerciseViewed(exerciseName: String, viewLocation: String) =
            trackers().forEach { it.trackExerciseViewed(o_2.i(exerciseName), viewLocation) }

    override fun trackCollectionWorkoutSelected(collectionName: String, trainerName: String, workoutName: String) =
            trackers().forEach { it.trackCollectionWorkoutSelected(collectionName, trainerName, workoutName) }

    override fun trackBookmarkButtonClicked(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties, viewLocation: String, contentName: String?, contentType: String?) =
            trackers().forEach { it.trackBookmarkButtonClicked(bookmarkBaseTrackingProperties, viewLocation, contentName, contentType) }

    override fun trackAuthorPlanViewed(authorName: String, planName: String) =
            trackers().forEach { it.trackAuthorPlanViewed(authorName, planName) }

    override fun trackPlanStarted(athleteName: String, planName: String) =
            trackers().forEach { it.trackPlanStarted(athleteName, planName) }

    override fun trackFilterSelected(primaryFilterType: String, primaryFilter: String) =
            trackers().forEach { it.trackFilterSelected(primaryFilterType, primaryFilter) }

    override fun trackCreateWorkoutClicked() =
            trackers().forEach { it.trackCreateWorkoutClicked() }

    override fun trackAthleteWorkout(athleteName: String, planName: String, workoutName: String) =
            trackers().forEach { it.trackAthleteWorkout(athleteName, planName, workoutName) }

    override fun trackGSButtonClicked(buttonName: String) =
            trackers().forEach { it.trackGSButtonClicked(buttonName) }

    override fun trackVideoClicked(videoName: String) =
            trackers().forEach { it.trackVideoClicked(videoName) }

    override fun trackHapticInOption(enabled: Boolean) =
            trackers().forEach { it.trackHapticInOption(enabled) }

    /**
     * exercises is an ArrayList of any element type. It is forwarded as the same instance with no
     * mapping, unlike the list in trackWorkoutExercises.
     */
    override fun trackList(token: String, exercises: ArrayList<*>) =
            trackers().forEach { it.trackList(token, exercises) }

    override fun trackRestTimerChanged(seconds: Int) =
            trackers().forEach { it.trackRestTimerChanged(seconds) }

    override fun trackCancellationReason(reason: String) =
            trackers().forEach { it.trackCancellationReason(reason) }

    override fun trackBookmarkListItemClicked(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties, viewLocation: String, contentName: String?, contentType: String?) =
            trackers().forEach { it.trackBookmarkListItemClicked(bookmarkBaseTrackingProperties, viewLocation, contentName, contentType) }

    override fun trackNavigation(source: String, to: String) =
            trackers().forEach { it.trackNavigation(source, to) }

    /**
     * The search term and section are both upper-cased once, before the loop. position,
     * sectionPosition and resultCount pass through untouched.
     */
    override fun trackSearchResultSelected(searchTerm: String, section: String, position: Int, sectionPosition: Int, resultCount: Int) {
        val matchedSearchTerm = searchTerm.toUpperCase()
        val matchedSection = section.toUpperCase()
        trackers().forEach { it.trackSearchResultSelected(matchedSearchTerm, matchedSection, position, sectionPosition, resultCount) }
    }

    override fun trackRestDayViewed() =
            trackers().forEach { it.trackRestDayViewed() }

    override fun trackGenderSelected(gender: Gender, isOnboarding: Boolean) =
            trackers().forEach { it.trackGenderSelected(gender, isOnboarding) }

    override fun setWorkoutRemindersEnabled(enabled: Boolean) =
            trackers().forEach { it.setWorkoutRemindersEnabled(enabled) }

    override fun trackFilterCleared(primaryFilterType: String, primaryFilter: String) =
            trackers().forEach { it.trackFilterCleared(primaryFilterType, primaryFilter) }

    /**
     * Both lists are mapped once, before the loop, so both trackers receive the same two ArrayList
     * instances. A tracker that changed one of them would change what the next tracker sees.
     * workoutName, by contrast, is passed through o_2.i separately for each tracker.
     */
    override fun trackWorkoutSummary(workoutName: String, completed: Boolean, exercises: ArrayList<String>, bodyParts: ArrayList<String>) {
        // map is declared to return List, so the as cast is what lets the result match the
        // ArrayList<String> parameter of the tracker method.
        val matchedExercises = exercises.map { o_2.i(it) } as ArrayList<String>
        // bodyParts first goes through D_2.t0, and only then is each element passed through o_2.i.
        val matchedBodyParts = D_2.t0(bodyParts).map { o_2.i(it) } as ArrayList<String>
        trackers().forEach { it.trackWorkoutSummary(o_2.i(workoutName), completed, matchedExercises, matchedBodyParts) }
    }

    override fun trackAuthorPlanWorkoutViewed(authorName: String, planName: String, workoutName: String) =
            trackers().forEach { it.trackAuthorPlanWorkoutViewed(authorName, planName, workoutName) }

    override fun trackAthleteFollowed(athleteName: String) =
            trackers().forEach { it.trackAthleteFollowed(athleteName) }

    override fun trackSearchSubmitted(searchTerm: String) =
            trackers().forEach { it.trackSearchSubmitted(searchTerm) }

    override fun trackAppBackgrounded() =
            trackers().forEach { it.trackAppBackgrounded() }

    override fun trackInstallAttribution(source: String?, medium: String?, campaign: String?, content: String?, term: String?, referrer: String?) =
            trackers().forEach { it.trackInstallAttribution(source, medium, campaign, content, term, referrer) }

    override fun trackAthleteWorkoutCompleted(athleteName: String, workoutName: String) =
            trackers().forEach { it.trackAthleteWorkoutCompleted(athleteName, workoutName) }

    /**
     * Both consent flags are forwarded together and unchanged, to Segment first and then to
     * Mixpanel.
     */
    override fun setTrackingConsent(analyticsAllowed: Boolean, marketingAllowed: Boolean) =
            trackers().forEach { it.setTrackingConsent(analyticsAllowed, marketingAllowed) }

    override fun trackStreakUpdated(streak: Int, isNewRecord: Boolean) =
            trackers().forEach { it.trackStreakUpdated(streak, isNewRecord) }

    override fun trackPlanViewed(planName: String) =
            trackers().forEach { it.trackPlanViewed(planName) }

    /**
     * The source is upper-cased once, using the default locale, and the result is shared by both
     * trackers.
     */
    override fun trackSourceSelected(source: String) {
        val value = source.toUpperCase()
        trackers().forEach { it.trackSourceSelected(value) }
    }

    /**
     * Both names go through o_2.i for each tracker before they are forwarded.
     */
    override fun trackPlanCompleted(athleteName: String, planName: String) =
            trackers().forEach { it.trackPlanCompleted(o_2.i(athleteName), o_2.i(planName)) }

    override fun trackWorkoutLogged(workoutId: String?, workoutName: String, athleteName: String?, planName: String?, workoutType: String, duration: Int) =
            trackers().forEach { it.trackWorkoutLogged(workoutId, workoutName, athleteName, planName, workoutType, duration) }

    override fun trackReviewPromptShown() =
            trackers().forEach { it.trackReviewPromptShown() }

    override fun trackWorkoutRated(rating: Int, viewLocation: String) =
            trackers().forEach { it.trackWorkoutRated(rating, viewLocation) }

    override fun setHealthSyncEnabled(enabled: Boolean) =
            trackers().forEach { it.setHealthSyncEnabled(enabled) }

    override fun trackSetRepWorkoutViewed(creatorName: String, workoutName: String, planName: String, workoutID: String) =
            trackers().forEach { it.trackSetRepWorkoutViewed(creatorName, workoutName, planName, workoutID) }

    override fun trackHabitDaySelected(habits: String, day: String) =
            trackers().forEach { it.trackHabitDaySelected(habits, day) }

    override fun trackExplanationScreenViewed(params: ExplanationScreenViewTrackingProperties) =
            trackers().forEach { it.trackExplanationScreenViewed(params) }

    override fun setSoundEnabled(enabled: Boolean) =
            trackers().forEach { it.setSoundEnabled(enabled) }

    /**
     * token is forwarded unchanged. The exercise names are mapped once into one ArrayList that
     * both trackers share, and the cast is needed for the same reason as in trackWorkoutSummary.
     */
    override fun trackWorkoutExercises(token: String, exercises: ArrayList<String>) {
        val matchedList = exercises.map { o_2.i(it) } as ArrayList<String>
        trackers().forEach { it.trackWorkoutExercises(token, matchedList) }
    }

    override fun trackAccountDeleted() =
            trackers().forEach { it.trackAccountDeleted() }

    override fun trackPlanEnrolled(planName: String) =
            trackers().forEach { it.trackPlanEnrolled(o_2.i(planName)) }

    /**
     * The caller's LinkedHashMap is handed to each tracker as the same instance; no copy is made
     * here. If a tracker modifies the map, the next tracker sees the change.
     */
    override fun trackProperties(properties: LinkedHashMap<String, Any?>) =
            trackers().forEach { it.trackProperties(properties) }

    /**
     * The search term, section and title are each upper-cased once, before the loop. The three
     * integers are forwarded as given.
     */
    override fun trackSearchResultClicked(searchTerm: String, section: String, title: String, position: Int, sectionPosition: Int, resultCount: Int) {
        val matchedSearchTerm = searchTerm.toUpperCase()
        val matchedSection = section.toUpperCase()
        val matchedTitle = title.toUpperCase()
        trackers().forEach { it.trackSearchResultClicked(
            matchedSearchTerm,
            matchedSection,
            matchedTitle,
            position,
            sectionPosition,
            resultCount
        ) }
    }

    override fun trackExerciseCompleted(workoutName: String, roundName: String, exerciseName: String) =
            trackers().forEach { it.trackExerciseCompleted(o_2.i(workoutName), o_2.i(roundName), o_2.i(exerciseName)) }

    override fun trackFilterOpened(primaryFilter: String, primaryFilterType: String) =
            trackers().forEach { it.trackFilterOpened(primaryFilter, primaryFilterType) }

    override fun trackPlanPreviewed(athleteName: String, planName: String) =
            trackers().forEach { it.trackPlanPreviewed(athleteName, planName) }

    override fun trackNotificationPermissionRequested() =
            trackers().forEach { it.trackNotificationPermissionRequested() }

    override fun trackMediaGenderSelected(mediaGender: MediaGender, isOnboarding: Boolean) =
            trackers().forEach { it.trackMediaGenderSelected(mediaGender, isOnboarding) }

    /**
     * No-results searches follow the same rule as the other upper-cased search events: one
     * converted term is built and shared by both trackers.
     */
    override fun trackSearchNoResults(searchTerm: String) {
        val value = searchTerm.toUpperCase()
        trackers().forEach { it.trackSearchNoResults(value) }
    }

    /**
     * As in trackProperties, one map instance is passed to both trackers in turn.
     */
    override fun trackCustomEvent(properties: LinkedHashMap<String, Any?>) =
            trackers().forEach { it.trackCustomEvent(properties) }

    override fun trackWorkoutCompleted(workoutName: String) =
            trackers().forEach { it.trackWorkoutCompleted(o_2.i(workoutName)) }

    override fun trackCreatorPlanViewed(creatorName: String, planName: String) =
            trackers().forEach { it.trackCreatorPlanViewed(creatorName, planName) }

    override fun trackFilterRemoved(primaryFilter: String, primaryFilterType: String) =
            trackers().forEach { it.trackFilterRemoved(primaryFilter, primaryFilterType) }

    override fun setMetricUnitsEnabled(enabled: Boolean) =
            trackers().forEach { it.setMetricUnitsEnabled(enabled) }

    override fun trackHabitsUpdated(habits: String) =
            trackers().forEach { it.trackHabitsUpdated(habits) }

    override fun trackRestDayVideoEnded(params: RestDayScreenVideoViewEndTrackingProperties) =
            trackers().forEach { it.trackRestDayVideoEnded(params) }

    override fun trackFiltersApplied(listOfFilters: String, primaryFilterType: String, primaryFilter: String) =
            trackers().forEach { it.trackFiltersApplied(listOfFilters, primaryFilterType, primaryFilter) }

    /**
     * The same LinkedHashMap instance goes to Segment and then to Mixpanel, so the order of
     * entries the caller built is kept for both.
     */
    override fun setUserProperties(properties: LinkedHashMap<String, Any?>) =
            trackers().forEach { it.setUserProperties(properties) }

    override fun trackExerciseSwapped(exerciseName: String, viewLocation: String) =
            trackers().forEach { it.trackExerciseSwapped(o_2.i(exerciseName), viewLocation) }

    /**
     * Uses the same transformation as trackSearchResultSelected: the term and section are
     * upper-cased once, and the three position values are left untouched.
     */
    override fun trackSearchResultViewed(searchTerm: String, section: String, position: Int, sectionPosition: Int, resultCount: Int) {
        val matchedSearchTerm = searchTerm.toUpperCase()
        val matchedSection = section.toUpperCase()
        trackers().forEach { it.trackSearchResultViewed(matchedSearchTerm, matchedSection, position, sectionPosition, resultCount) }
    }

    override fun trackRestDayVideoViewed(params: RestDayScreenVideoViewTrackingProperties) =
            trackers().forEach { it.trackRestDayVideoViewed(params) }

    /**
     * All fourteen arguments pass through unchanged and in order. Nullable ones such as rating and
     * effort stay null when absent.
     */
    override fun trackWorkoutFinished(workoutId: String, workoutName: String, athleteName: String?, planName: String?, workoutType: String, duration: Int, exerciseCount: Int, difficulty: String?, isCustom: Boolean, source: String?, viewLocation: String?, rating: Int?, effort: Int?, notes: String?) =
            trackers().forEach { it.trackWorkoutFinished(workoutId, workoutName, athleteName, planName, workoutType, duration, exerciseCount, difficulty, isCustom, source, viewLocation, rating, effort, notes) }

    override fun trackDescriptionViewed(description: String, expanded: Boolean) =
            trackers().forEach { it.trackDescriptionViewed(description, expanded) }

    /**
     * Every override goes through this accessor. The first call to it, from whichever event
     * arrives first, triggers construction of both trackers; later calls return the same list.
     */
    fun trackers(): List<EventTracker> = lazyTrackers.value

    override fun trackSortOptionOpened(primaryFilter: String, primaryFilterType: String, sortOption: String) =
            trackers().forEach { it.trackSortOptionOpened(primaryFilter, primaryFilterType, sortOption) }

    override fun trackFiltersCleared(listOfFilters: String, primaryFilterType: String, primaryFilter: String) =
            trackers().forEach { it.trackFiltersCleared(listOfFilters, primaryFilterType, primaryFilter) }

    override fun trackExerciseWeightLogged(exercise: String, weight: Double) =
            trackers().forEach { it.trackExerciseWeightLogged(exercise, weight) }

    override fun trackWorkoutSessionStarted(workoutId: String, workoutName: String, athleteName: String?, planName: String?, workoutType: String, isResumed: Boolean, isCustom: Boolean, source: String?, viewLocation: String?) =
            trackers().forEach { it.trackWorkoutSessionStarted(
                    workoutId, workoutName, athleteName, planName, workoutType, isResumed, isCustom, source, viewLocation
            ) }

    /**
     * Unlike in trackWorkoutSummary, the body-part list is built inside the loop. D_2.t0 and o_2.i
     * therefore run once per tracker, and each tracker receives its own list.
     */
    override fun trackExerciseBodyParts(exerciseName: String, bodyParts: List<String>) =
            trackers().forEach {
                // The lambda parameter is named bodyPart to keep it apart from it, which is the
                // current tracker of the outer forEach.
                val matchedBodyParts = D_2.t0(bodyParts).map { bodyPart -> o_2.i(bodyPart) }
                it.trackExerciseBodyParts(o_2.i(exerciseName), matchedBodyParts)
            }

    override fun setDataSharing(advertising: Boolean, analytics: Boolean) =
            trackers().forEach { it.setDataSharing(advertising, analytics) }

    override fun trackSettingToggled(stayAwake: Boolean) =
            trackers().forEach { it.trackSettingToggled(stayAwake) }

    override fun trackUnitChange(onboarding: Boolean, isMetric: Boolean) =
            trackers().forEach { it.trackUnitChange(onboarding, isMetric) }

    override fun trackToggleChanged(autoplay: Boolean) =
            trackers().forEach { it.trackToggleChanged(autoplay) }

    override fun trackRestTimerSkipped() =
            trackers().forEach { it.trackRestTimerSkipped() }

    override fun setConsentFlags(crm: Boolean, ads: Boolean) =
            trackers().forEach { it.setConsentFlags(crm, ads) }

    override fun trackAthleteWorkoutShared(athleteName: String, workoutName: String) =
            trackers().forEach { it.trackAthleteWorkoutShared(athleteName, workoutName) }

    override fun trackBookmarkRemoved(bookmarkBaseTrackingProperties: BookmarkBaseTrackingProperties) =
            trackers().forEach { it.trackBookmarkRemoved(bookmarkBaseTrackingProperties) }

    override fun trackSettingUpdated(param: String, value: String) =
            trackers().forEach { it.trackSettingUpdated(param, value) }

    override fun trackSessionEnded() =
            trackers().forEach { it.trackSessionEnded() }

    override fun aliasUser(token: String) =
            trackers().forEach { it.aliasUser(token) }

    override fun trackTitleViewed(title: String) =
            trackers().forEach { it.trackTitleViewed(title) }

    /**
     * Profile fields go to both trackers unchanged and in order. Optional ones such as email and
     * dateOfBirth are forwarded as null when missing, while gartedorId, name and authId are
     * non-null by type.
     */
    override fun identifyProfile(gartedorId: String, email: String?, firstName: String?, lastName: String?, name: String, country: String?, gender: String?, dateOfBirth: String?, authId: String) =
            trackers().forEach { it.identifyProfile(
                    gartedorId, email, firstName, lastName, name, country, gender, dateOfBirth, authId
            ) }

    override fun setAutoPlayEnabled(enabled: Boolean) =
            trackers().forEach { it.setAutoPlayEnabled(enabled) }

    override fun trackAthleteWorkoutSaved(athleteName: String, workoutName: String) =
            trackers().forEach { it.trackAthleteWorkoutSaved(athleteName, workoutName) }

    /**
     * The exercise and athlete names go through o_2.i for each tracker; liked is forwarded as is.
     */
    override fun trackExerciseLiked(exerciseName: String, athleteName: String, liked: Boolean) =
            trackers().forEach { it.trackExerciseLiked(o_2.i(exerciseName), o_2.i(athleteName), liked) }

    /**
     * The same Date instance reaches both trackers, and no copy is made here. Because Date is
     * mutable, a change made by one tracker would reach the other.
     */
    override fun trackDateOfBirthSelected(dateOfBirth: Date, isOnboarding: Boolean) =
        trackers().forEach { it.trackDateOfBirthSelected(dateOfBirth, isOnboarding) }

    override fun setRestTimerEnabled(enabled: Boolean) =
            trackers().forEach { it.setRestTimerEnabled(enabled) }

    /**
     * workoutName goes through o_2.i once per tracker, like the other workout events that map
     * names.
     */
    override fun trackWorkoutShared(workoutName: String) =
            trackers().forEach { it.trackWorkoutShared(o_2.i(workoutName)) }

    override fun trackAppRated() =
            trackers().forEach { it.trackAppRated() }

    override fun trackWeeklyGoalSelected(goal: Int) =
            trackers().forEach { it.trackWeeklyGoalSelected(goal) }

    /**
     * Both sync flags are forwarded together and unchanged, in list order.
     */
    override fun setSyncSettings(enabled: Boolean, wifiOnly: Boolean) =
            trackers().forEach { it.setSyncSettings(enabled, wifiOnly) }
}
