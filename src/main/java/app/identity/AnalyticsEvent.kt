/*
 * Lists every event kind the tracker can log, with eventName giving each constant's name as the
 * event string.
 */
package app.identity

/**
 * The events MParticleTracker logs; each is sent under its own name.
 */
enum class AnalyticsEvent {
    /**
     * The list order has no effect on logging, because eventName reads name rather than ordinal,
     * so a new constant can go anywhere without changing any other event's string.
     */
    AgeUpdated, AppOpened, AppUpdated, AthletePlanComplete, AthleteWorkoutPlayVideo,
    AthleteWorkoutViewTranscript, BookmarkItemAdded, BookmarkItemDelete, BookmarkItemSelected,
    BookmarkTapIcon, BookmarkUndoDelete, ContentInteraction, CreateCustomPlan, CreateNote,
    CreatorExerciseComplete, CreatorVideoViewed, CustomPlanComplete, CustomPlanEdit,
    CustomPlanReceived, CustomPlanShared, DeeplinkOpened, DeleteNote, FollowAlongWorkoutIntro,
    FollowAlongWorkoutResume, FollowAlongWorkoutSkipExercise, DravaLioResume, ElteTorComplete,
    ElteTorCooldownComplete, ElteTorStart, ElteTorWarmupComplete, EvroTixAddExercises,
    EvroTixAddSet, EvroTixCreated, EvroTixDeleteSet, EvroTixEdit, EvroTixEditExerciseAddSet,
    EvroTixEditExerciseRemoveSet, EvroTixPlayVideo, EvroTixReceived, EvroTixShared,
    EvroTixViewTranscript, ExerciseLibraryExerciseCreated, ExerciseLibrarySearchReturnedNoResults,
    ExploreAuthorSelectPlan, ExploreAuthorSelectWorkout, ExploreAuthorView, ExploreCreator,
    ExploreCreatorSocialLink, ExploreFeatured, ExploreFeaturedCollections, ExploreFilterPage,
    ExploreParameterPageSelection, ExploreParameterPageSort, ExplorePlanParameters,
    ExplorePlanSelectAuthor, ExplorePlanSelectHistory, ExplorePlanView, ExploreSort,
    ExploreWorkoutParameters, ExploreWorkoutSelectAuthor, ExploreWorkoutSelectExercise,
    /**
     * Gender and LibraryGender here are events; UserAttribute has constants with the same names,
     * which send the same strings but belong to a separate type.
     */
    ExploreWorkoutView, ExternalLink, GS66Complete, GS66DayComplete, GS66SignUp, Gender,
    InAppReviewRequested, LibraryGender, Login, Logout, MajorEvnoTra, MarketingEmailsPreference,
    OnboardingBegin, OnboardingBirthdayPage, OnboardingComplete, OnboardingGenderPage,
    OnboardingMarketingPage, OnboardingMetricPage, OnboardingNotificationsPage,
    OnboardingPreferNotToSayPage, PrimaryNav, ProgressResumePlanWorkoutClicked, ProgressViewPlan,
    PushPreference, Register, ScreenView, SearchCancel, SearchNoResults, SearchOpen,
    SearchSelectRecent, SearchSelectResult, SearchShowLess, SearchShowMore, StayAwakeDuringWorkout,
    TermsAndConditions, UiInteraction, UserWeightUnitUpdated, VideoToggleAutoPlay, VideoToggleSound,
    ViewNote, WorkoutNewPersonalBest, WorkoutToggleRecordRepsSets, CustomHomeCreateWorkout;

    /**
     * Returns the declared name unchanged, so renaming a constant renames the logged event; for
     * example, AppOpened is logged as the string AppOpened.
     */
    val eventName: String get() = name
}
