/*
 * Fills the dependency fields of the app's fragments by hand. Each override receives one fragment
 * and assigns values from AppComponent: its instance factories, its providers' get(), its static
 * factories that take the component as argument, or objects built inline from those parts. Some
 * fragments are filled through their _MembersInjector static methods instead of direct assignment.
 * Three public helpers assemble composite objects that several fragments need. The class keeps no
 * state besides its two constructor values and caches nothing, so every inline constructor and
 * helper call yields a new object.
 */
package app.di

import app.bookmark.tracking.BookmarkTrackingUseCase
import apptheme.LegacyAppThemeHelper
import explanation.ui.exercise.FragmentActionRunner
import app.bookmark.tracking.BookmarkUseCase
import com.gartedor.fitness.common.api.marketing.usecase.ChangeMarketingEmailsStateUseCaseImpl
import com.gartedor.fitness.common.api.marketing.usecase.GetMarketingEmailStateUseCaseImpl
import com.gartedor.fitness.ui.WorkoutDeepLinkFragment
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment
import com.gartedor.fitness.ui.custom.plan.ViewCustomPlanFragment
import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment
import com.gartedor.fitness.ui.explanation.BaseVideoFragment
import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment
import com.gartedor.fitness.ui.explore.ExploreHomeFragment
import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment
import com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment
import com.gartedor.fitness.ui.intro.IntroFragment
import com.gartedor.fitness.ui.notes.CompletedWorkoutNotesFragment
import com.gartedor.fitness.ui.perform.BasePerformWorkoutFragment
import com.gartedor.fitness.ui.perform.BasePerformWorkoutFragment_MembersInjector
import com.gartedor.fitness.ui.perform.InProgressWorkoutNotesFragment
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment_MembersInjector
import com.gartedor.fitness.ui.perform.PreviousWorkoutNotesFragment
import com.gartedor.fitness.ui.perform.PreviousWorkoutNotesFragment_MembersInjector
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment_MembersInjector
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import com.gartedor.fitness.ui.progress.PlanProgressFragment
import com.gartedor.fitness.ui.progress.PlanProgressFragment_MembersInjector
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment_MembersInjector
import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase
import com.gartedor.fitness.ui.settings.SettingsFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import com.gartedor.fitness.ui.settings.SupportFragment
import com.gartedor.gartedor66.celebration.CelebratingPageFragment
import com.gartedor.gartedor66.celebration.CelebrationLandingFragment
import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment
import com.gartedor.gartedor66.onboarding.ui.HowItWorksFragment
import com.gartedor.gartedor66.onboarding.ui.Joining66LoadingFragment
import com.gartedor.gartedor66.onboarding.ui.PromotionFragment
import com.gartedor.gartedor66.onboarding.ui.YourGartedor66Fragment
import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment
import com.gartedor.gartedor66.progress.ui.GS66ProgressFragment
import com.gartedor.inbox.ui.view.InboxFragment
import com.gartedor.train.TrainFragment
import com.gartedor.train.TrainWorkoutTypeSelectionFragment
import kotlinx.coroutines.Dispatchers
import app.remotedb.CustomPlanUpdater
import core.utils.SystemDateProvider
import devicesettings.PowerSaveActionRepository
import contentful.sync.KeyValueEnvironmentStore
import app.customedit.ExercisesUseCase
import user.data.TrainConsentChannelProvider
import audio.AudioFocusManager
import app.powersave.PowerSaveHelper
import app.onboarding.goals.AssetDailyGoalsSource as PreferencesDataSource
import app.dailygoal.DailyGoalUseCase as PreferencesRepository
import app.progress.mock.GS66MockHelper as UpdatePreferencesUseCase
import app.analytics2.CompositeTracker
import app.state2.AppSession
import app.state2.UseCaseProvider
import app.service.timer.RestTimerServiceChecker
import app.terms.GetTermsAndConditions
import toplift.RealmTopLiftFacade
import quatevia.RealmTopLiftSource
import app.workout.tracking.WorkoutTrackingUseCase
import repository.UserSettingRepository
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import app.domain.workout.DoesWorkoutExist
import app.customprogramme.ProgrammeDayExistsChecker
import app.customprogramme.WorkoutExistsChecker

/**
 * component supplies every dependency here; module, the activity-level component, is read only by
 * getViewModelComponentBuilder. Both are fixed for the injector's lifetime.
 */
internal class FragmentInjectorImpl(
    val component: AppComponent,
    val module: ActivityComponentImpl,
) : MainComponent() {

    /**
     * Calls createSessionStore() once per injection, as do ten other injections in this class.
     */
    override fun injectExploreVideoPlayerFragment(fragment: ExploreVideoPlayerFragment) {
        fragment.settingsRepository = component.createSessionStore()
    }

    /**
     * The same createWorkoutOverviewRepository() factory also backs the WorkoutTrackingUseCase and
     * the WorkoutExistsChecker built by the helpers at the end of the class.
     */
    override fun injectWorkoutDeepLinkFragment(fragment: WorkoutDeepLinkFragment) {
        fragment.workoutOverviewDataRepository = component.createWorkoutOverviewRepository()
    }

    /**
     * Same factory as ExploreVideoPlayerFragment, assigned here to settingRepo.
     */
    override fun injectBaseVideoFragment(fragment: BaseVideoFragment) {
        fragment.settingRepo = component.createSessionStore()
    }

    /**
     * Sets seven fields in order. The last one casts the provider's value to
     * UserSettingRepository. If that value is another type, a ClassCastException ends the
     * injection with the first six fields set and userSettingRepository unassigned. The same cast
     * appears in both settings screens, PerformWorkoutFragment and CustomHomeFragment.
     */
    override fun injectExerciseExplanationFragment(fragment: ExerciseExplanationFragment) {
        fragment.analytics = component.createSessionStore()
        fragment.imageLoader = component.createWorkoutRepository()
        fragment.exerciseRepository = component.createWorkoutDataRepository()
        fragment.mediaPlayer = component.createWorkoutOverviewRepository()
        // A new AudioFocusManager is created for each injected fragment from the component's
        // context.
        fragment.featureFlags = AudioFocusManager(
            component.contextHolder.context,
        )
        fragment.userController = component.createAuthenticatedUserDetails.get()
        fragment.userSettingRepository = component.createUserSettingRepository.get() as UserSettingRepository
    }

    /**
     * The navigation helper comes from AppComponent's static factory with component passed in, the
     * same call both progress fragments use.
     */
    override fun injectViewCompletedWorkoutFragment(fragment: ViewCompletedWorkoutFragment) {
        fragment.tracker = component.createWorkoutRepository()
        fragment.workoutNavigationHelper = AppComponent.createWorkoutNavigationHelper(component)
    }

    /**
     * Gets its own WorkoutTrackingUseCase from the helper below rather than one shared with other
     * screens.
     */
    override fun injectViewCustomWorkoutFragment(fragment: ViewCustomWorkoutFragment) {
        fragment.workoutTrackingUseCase = createWorkoutNavigationUseCase()
    }

    /**
     * The static createContentRoomDatabaseProvider(component) result is also what TrainFragment
     * receives as dataStore.
     */
    override fun inject(fragment: TrainWorkoutTypeSelectionFragment) {
        fragment.legacyNavigationHelper = AppComponent.createContentRoomDatabaseProvider(component)
    }

    /**
     * Fills fourteen fields. Four come straight from provider get() calls, and a fifth comes from
     * a get() whose result is cast, throwing ClassCastException on a mismatched type. Two are
     * constructed inline, and the other seven come from component or static AppComponent
     * factories.
     */
    override fun injectSettingsFragment(fragment: SettingsFragment) {
        fragment.contentfulSync = component.createUserSettingsProvider.get()
        fragment.intercomManager = component.createKeyValueCache.get()
        fragment.appSettings = component.createSessionStore()
        fragment.developerSettingsRepository = component.createConsentStatusUseCase()
        // A new KeyValueEnvironmentStore is built over the key-value store for each
        // injection.
        fragment.environmentStore = KeyValueEnvironmentStore(component.createKeyValueStore())
        fragment.featureToggleRepository = component.createFeatureToggleRepository()
        fragment.workoutTypeRepository = component.createWorkoutTypeRepository()
        fragment.gs66Repository = AppComponent.createGs66Repository()
        fragment.tokenExpiryBanner = AppComponent.getShimmerBoxViewTypeFactory(component)
        fragment.tooltipController = component.localeProviderImpl.get()
        fragment.betaProgrammeUseCase = component.createBetaProgrammeUseCase()
        // The seeder gets the analytics tracker provider's value and its own
        // createGs66Repository() result, separate from the one assigned to gs66Repository. It also
        // gets a PreferencesRepository over a PreferencesDataSource on the component's context.
        // The import aliases map these names to GS66MockHelper, DailyGoalUseCase and
        // AssetDailyGoalsSource.
        fragment.mockChallengeSeeder = UpdatePreferencesUseCase(
            component.createUiAnalyticsTracker.get(),
            AppComponent.createGs66Repository(),
            PreferencesRepository(PreferencesDataSource(component.contextHolder.context)),
        )
        fragment.userController = component.createAuthenticatedUserDetails.get()
        fragment.userSettingRepository = component.createUserSettingRepository.get() as UserSettingRepository
    }

    /**
     * Uses every source SettingsFragment uses, with the same inline constructions. It adds six
     * more: the workout type use case provider, the marketing repository, the analytics provider,
     * terms and conditions, and the two marketing email use cases. Fields are assigned in order,
     * so a failing cast on cookieManager leaves the fifteen fields after it unset.
     */
    override fun injectSettingsFragmentNew(fragment: SettingsFragmentNew) {
        fragment.appConfig = component.createKeyValueCache.get()
        fragment.userRepository = component.createWorkoutTypeUseCase.get()
        fragment.preferences = component.createUserSettingsProvider.get()
        fragment.analyticsTracker = component.createSessionStore()
        fragment.cookieManager = component.createUserSettingRepository.get() as UserSettingRepository
        fragment.languageRepository = component.createConsentStatusUseCase()
        fragment.logger = KeyValueEnvironmentStore(component.createKeyValueStore())
        fragment.featureToggleRepository = component.createFeatureToggleRepository()
        fragment.navigationHelper = component.createWorkoutTypeRepository()
        fragment.sessionManager = AppComponent.createGs66Repository()
        fragment.weightUnitRepository = AppComponent.getShimmerBoxViewTypeFactory(component)
        fragment.authRepository = component.localeProviderImpl.get()
        fragment.remoteConfig = component.createBetaProgrammeUseCase()
        // Built exactly like SettingsFragment's mockChallengeSeeder, again with a new
        // PreferencesDataSource and PreferencesRepository.
        fragment.localeProvider = UpdatePreferencesUseCase(
            component.createUiAnalyticsTracker.get(),
            AppComponent.createGs66Repository(),
            PreferencesRepository(PreferencesDataSource(component.contextHolder.context)),
        )
        fragment.imageLoader = component.createAuthenticatedUserDetails.get()
        fragment.marketingRepository = AppComponent.createMarketingRepository(component)
        fragment.regionProvider = component.analyticsProvider.get()
        fragment.getTermsAndConditions = GetTermsAndConditions(component.createDocumentsDataRepository())
        // Both marketing use cases make their own calls to createTrainConsentRepository() and
        // createMarketingEmailStateStore(). Whether the reader and the changer see one state store
        // therefore depends on those factories, not on this method.
        fragment.getMarketingEmailStateUseCase = GetMarketingEmailStateUseCaseImpl(
            component.createTrainConsentRepository(),
            component.createMarketingEmailStateStore(),
        )
        // Unlike the reader, the changer also takes the emails API, a new
        // TrainConsentChannelProvider and the marketing tracker, with the state store passed last.
        fragment.changeMarketingEmailsStateUseCase = ChangeMarketingEmailsStateUseCaseImpl(
            component.createTrainConsentRepository(),
            component.createMarketingEmailsApi(),
            TrainConsentChannelProvider(),
            component.createMarketingEmailsTracker(),
            component.createMarketingEmailStateStore(),
        )
    }

    /**
     * Builds GetTermsAndConditions over createDocumentsDataRepository(), the same way
     * SettingsFragmentNew does.
     */
    override fun injectSupportFragment(fragment: SupportFragment) {
        fragment.termsAndConditions = GetTermsAndConditions(component.createDocumentsDataRepository())
    }

    /**
     * createFeatureToggleRepository() also feeds both settings screens and the three
     * workout-completed fragments.
     */
    override fun injectExploreHomeFragment(fragment: ExploreHomeFragment) {
        fragment.featureToggleRepository = component.createFeatureToggleRepository()
    }

    /**
     * Same provider that SettingsFragment and SettingsFragmentNew read for contentfulSync and
     * preferences.
     */
    override fun injectFeaturedFragment(fragment: FeaturedFragment) {
        fragment.settings = component.createUserSettingsProvider.get()
    }

    /**
     * Constructs LegacyAppThemeHelper from the component's context. The eleven GS66, onboarding
     * and celebration fragments below instead get their legacyAppThemeHelper from the
     * createWorkoutTypeUseCase provider.
     */
    override fun injectInboxFragment(fragment: InboxFragment) {
        fragment.legacyAppThemeHelper = LegacyAppThemeHelper(component.contextHolder.context)
    }

    /**
     * Builds a KeyValueEnvironmentStore over createKeyValueStore(), the same construction both
     * settings screens use.
     */
    override fun injectIntroFragment(fragment: IntroFragment) {
        fragment.environmentRepository = KeyValueEnvironmentStore(component.createKeyValueStore())
    }

    /**
     * The helper is built around the fragment being injected, with 1 as its second argument. The
     * other two fields come from the key-value cache and profileConfig providers.
     */
    override fun injectProfileFragment(fragment: ProfileFragment) {
        fragment.intercom = component.createKeyValueCache.get()
        fragment.helper = FragmentActionRunner(fragment, 1)
        fragment.config = component.profileConfig.get()
    }

    /**
     * Sets twelve members in order through the fragment's _MembersInjector static methods. The
     * first six are PlanProgressFragment's five, from the same sources, plus
     * workoutOverviewDataRepository. createDoesWorkoutExist() dereferences AppSession.realm with
     * !!, so a null realm throws NullPointerException there and leaves the top-lift, plan,
     * bookmark and analytics members unset.
     */
    override fun injectProgressHomeLegacyFragment(fragment: ProgressHomeLegacyFragment) {
        ProgressHomeLegacyFragment_MembersInjector.injectContentRepo(fragment, component.createWorkoutRepository())
        ProgressHomeLegacyFragment_MembersInjector.injectWorkoutTrackingUseCase(fragment, createWorkoutNavigationUseCase())
        ProgressHomeLegacyFragment_MembersInjector.injectBetaProgrammeUseCase(fragment, component.createBetaProgrammeUseCase())
        ProgressHomeLegacyFragment_MembersInjector.injectWorkoutOverviewDataRepository(
            fragment,
            component.createWorkoutOverviewRepository(),
        )
        ProgressHomeLegacyFragment_MembersInjector.injectWorkoutNavigationHelper(
            fragment,
            AppComponent.createWorkoutNavigationHelper(component),
        )
        ProgressHomeLegacyFragment_MembersInjector.injectDoesWorkoutExist(fragment, createDoesWorkoutExist())
        // Top lifts are read through a RealmTopLiftSource over the fitness database.
        ProgressHomeLegacyFragment_MembersInjector.injectTopLiftsRepository(
            fragment,
            RealmTopLiftSource(RealmTopLiftFacade(AppComponent.createFitnessDatabase())),
        )
        // createPlanDataRepository() is called here and again separately for BookmarkUseCase and
        // BookmarkTrackingUseCase, three calls per injection.
        ProgressHomeLegacyFragment_MembersInjector.injectResumeCreatorPlanUseCase(
            fragment,
            ResumeCreatorPlanUseCase(
                component.createWorkoutSessionRepository(),
                component.createPlanDataRepository(),
                SystemDateProvider(),
            ),
        )
        // Loads BookmarkUseCase's companion; the value itself is not used.
        val bookmarkCompanion: Any = BookmarkUseCase.Companion
        // This use case and metadataRepository each get createCollectionDao(component) from
        // separate calls. The use case runs with Dispatchers.IO.
        ProgressHomeLegacyFragment_MembersInjector.injectBookmarkUseCase(
            fragment,
            BookmarkUseCase(
                AppComponent.createBookmarkRepository(component),
                component.createWorkoutOverviewRepository(),
                component.createAuthorDataRepository(),
                component.createPlanDataRepository(),
                Dispatchers.IO,
                AppComponent.createCollectionDao(component),
            ),
        )
        ProgressHomeLegacyFragment_MembersInjector.injectMetadataRepository(
            fragment,
            AppComponent.createCollectionDao(component),
        )
        // Reads analyticsProvider.get() and the community workout and tracking repositories, and
        // dispatches on Dispatchers.IO like BookmarkUseCase.
        ProgressHomeLegacyFragment_MembersInjector.injectBookmarkTrackingUseCase(
            fragment,
            BookmarkTrackingUseCase(
                component.createCommunityWorkoutRepository(),
                component.createPlanDataRepository(),
                component.analyticsProvider.get(),
                component.createTrackingRepository(),
                Dispatchers.IO,
            ),
        )
        // Wraps createMixpanelApi() in a new CompositeTracker on each injection.
        ProgressHomeLegacyFragment_MembersInjector.injectProgressAnalytics(
            fragment,
            CompositeTracker(component.createMixpanelApi()),
        )
    }

    /**
     * Sets five members, each from the same source as ProgressHomeLegacyFragment's matching
     * member. The realm precondition of createDoesWorkoutExist() applies here too, on the last
     * step.
     */
    override fun injectPlanProgressFragment(fragment: PlanProgressFragment) {
        PlanProgressFragment_MembersInjector.injectContentRepo(fragment, component.createWorkoutRepository())
        PlanProgressFragment_MembersInjector.injectWorkoutTrackingUseCase(fragment, createWorkoutNavigationUseCase())
        PlanProgressFragment_MembersInjector.injectBetaProgrammeUseCase(fragment, component.createBetaProgrammeUseCase())
        PlanProgressFragment_MembersInjector.injectWorkoutNavigationHelper(
            fragment,
            AppComponent.createWorkoutNavigationHelper(component),
        )
        PlanProgressFragment_MembersInjector.injectDoesWorkoutExist(fragment, createDoesWorkoutExist())
    }

    /**
     * This and the next ten methods differ only in fragment type. Each assigns
     * legacyAppThemeHelper from the createWorkoutTypeUseCase provider, which SettingsFragmentNew
     * reads as userRepository.
     */
    override fun injectGS66ProgressFragment(fragment: GS66ProgressFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectGS66CalendarFragment(fragment: GS66CalendarFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectChooseDailyGoalFragment(fragment: ChooseDailyGoalFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectChangeYourLifeFragment(fragment: ChangeYourLifeFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectYourGartedor66Fragment(fragment: YourGartedor66Fragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectHowItWorksFragment(fragment: HowItWorksFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectJoining66LoadingFragment(fragment: Joining66LoadingFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectCelebratingPageFragment(fragment: CelebratingPageFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectCelebrationLandingFragment(fragment: CelebrationLandingFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectGartedor66ConfirmationFragment(fragment: Gartedor66ConfirmationFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    override fun injectPromotionFragment(fragment: PromotionFragment) {
        fragment.legacyAppThemeHelper = component.createWorkoutTypeUseCase.get()
    }

    /**
     * Sets eight members through PerformWorkoutFragment_MembersInjector, starting with a new
     * WorkoutDayLoader. The final UserSettingRepository cast throws ClassCastException on a
     * mismatched type after the other seven are set.
     */
    override fun injectPerformWorkoutFragment(fragment: PerformWorkoutFragment) {
        PerformWorkoutFragment_MembersInjector.injectDayLoader(fragment, createWorkoutDayLoader())
        PerformWorkoutFragment_MembersInjector.injectSavedCustomProgrammeRepository(
            fragment,
            AppComponent.createCustomProgrammeRepository(),
        )
        PerformWorkoutFragment_MembersInjector.injectContentRepo(fragment, component.createWorkoutRepository())
        PerformWorkoutFragment_MembersInjector.injectSettingsRepository(fragment, component.createSessionStore())
        PerformWorkoutFragment_MembersInjector.injectPlanRepository(fragment, component.createPlanDataRepository())
        // ExercisesUseCase combines the exercise and custom exercise repositories, both from
        // static AppComponent factories taking component. EditExerciseFragment also gets the
        // custom one.
        PerformWorkoutFragment_MembersInjector.injectExercisesUseCase(
            fragment,
            ExercisesUseCase(
                AppComponent.createExerciseRepository(component),
                AppComponent.createCustomExerciseRepository(component),
            ),
        )
        PerformWorkoutFragment_MembersInjector.injectForceUpdateHandler(fragment, component.forceUpdateHandler.get())
        PerformWorkoutFragment_MembersInjector.injectUserSettingRepository(
            fragment,
            component.createUserSettingRepository.get() as UserSettingRepository,
        )
    }

    /**
     * This and the next two methods do the same two steps. They set settingsRepository through
     * BasePerformWorkoutFragment_MembersInjector, as injectBasePerformWorkoutFragment does, then
     * assign a new WorkoutDayLoader.
     */
    override fun injectFragment(fragment: PersonalTrainerVideoFragment) {
        BasePerformWorkoutFragment_MembersInjector.injectSettingsRepository(fragment, component.createSessionStore())
        fragment.workoutDayLoader = createWorkoutDayLoader()
    }

    override fun injectFragment(fragment: FollowAlongIntroFragment) {
        BasePerformWorkoutFragment_MembersInjector.injectSettingsRepository(fragment, component.createSessionStore())
        fragment.workoutDayLoader = createWorkoutDayLoader()
    }

    override fun inject(fragment: PerformFollowAlongWorkoutFragment) {
        BasePerformWorkoutFragment_MembersInjector.injectSettingsRepository(fragment, component.createSessionStore())
        fragment.workoutDayLoader = createWorkoutDayLoader()
    }

    /**
     * Takes the same feature toggle and beta programme pair as CommunityWorkoutsCompletedFragment
     * and WorkoutCompletedFragment, here assigned to featureToggleRepository and navigator.
     */
    override fun injectFragment(fragment: FollowAlongWorkoutCompletedFragment) {
        fragment.featureToggleRepository = component.createFeatureToggleRepository()
        fragment.navigator = component.createBetaProgrammeUseCase()
    }

    override fun injectBasePerformWorkoutFragment(fragment: BasePerformWorkoutFragment) {
        BasePerformWorkoutFragment_MembersInjector.injectSettingsRepository(fragment, component.createSessionStore())
    }

    /**
     * Fills five fields: two from static AppComponent factories, one from a provider, and two
     * helpers built from the component's context. RestTimerServiceChecker also takes the logger
     * provider's value. PowerSaveHelper gets a PowerSaveActionRepository over
     * createKeyValueStore().
     */
    override fun inject(fragment: TrainFragment) {
        fragment.dataStore = AppComponent.createContentRoomDatabaseProvider(component)
        fragment.appLifecycleTracker = component.appLifecycleTracker.get()
        fragment.preferenceHelper = AppComponent.createGs66MainModelUseCase(component)
        fragment.serviceComponentHelper = RestTimerServiceChecker(
            component.contextHolder.context,
            component.logger.get(),
        )
        fragment.batterySettingsHelper = PowerSaveHelper(
            component.contextHolder.context,
            PowerSaveActionRepository(component.createKeyValueStore()),
        )
    }

    /**
     * customExerciseRepository is set first, and AppSession.realm is then dereferenced with !!. If
     * the realm is null, a NullPointerException leaves customPlanUpdater unassigned.
     */
    override fun inject(fragment: EditExerciseFragment) {
        fragment.customExerciseRepository = AppComponent.createCustomExerciseRepository(component)
        fragment.customPlanUpdater = CustomPlanUpdater(
            AppSession.realm!!,
            AppComponent.createCustomProgrammeRepository(),
        )
    }

    /**
     * Same two repositories as CompletedWorkoutNotesFragment, each from a static AppComponent
     * factory taking component.
     */
    override fun injectInProgressWorkoutNotesFragment(fragment: InProgressWorkoutNotesFragment) {
        fragment.recordedExerciseNoteRepository = AppComponent.createRecordedExerciseNoteRepository(component)
        fragment.workoutNoteRepository = AppComponent.createWorkoutNoteRepository(component)
    }

    override fun inject(fragment: CompletedWorkoutNotesFragment) {
        fragment.recordedExerciseNoteRepository = AppComponent.createRecordedExerciseNoteRepository(component)
        fragment.workoutNoteRepository = AppComponent.createWorkoutNoteRepository(component)
    }

    /**
     * Same pair as the two notes fragments above, set through the _MembersInjector. The recorded
     * exercise note repository goes to repository and the workout note repository to
     * workoutRepository.
     */
    override fun injectPreviousWorkoutNotesFragment(fragment: PreviousWorkoutNotesFragment) {
        PreviousWorkoutNotesFragment_MembersInjector.injectRepository(
            fragment,
            AppComponent.createRecordedExerciseNoteRepository(component),
        )
        PreviousWorkoutNotesFragment_MembersInjector.injectWorkoutRepository(
            fragment,
            AppComponent.createWorkoutNoteRepository(component),
        )
    }

    /**
     * Takes the same pair as injectWorkoutCompletedFragment: the feature toggle repository and the
     * beta programme use case.
     */
    override fun inject(fragment: CommunityWorkoutsCompletedFragment) {
        fragment.featureToggleRepository = component.createFeatureToggleRepository()
        fragment.tracker = component.createBetaProgrammeUseCase()
    }

    /**
     * Same sources as the other workout-completed fragments, passed through
     * WorkoutCompletedFragment_MembersInjector instead of direct assignment.
     */
    override fun injectWorkoutCompletedFragment(fragment: WorkoutCompletedFragment) {
        WorkoutCompletedFragment_MembersInjector.injectFeatureToggleRepository(
            fragment,
            component.createFeatureToggleRepository(),
        )
        WorkoutCompletedFragment_MembersInjector.injectBetaProgrammeUseCase(fragment, component.createBetaProgrammeUseCase())
    }

    /**
     * factory receives createCustomProgrammeRepository(), and tracker gets a new
     * WorkoutTrackingUseCase from the helper.
     */
    override fun inject(fragment: ViewCustomPlanFragment) {
        fragment.factory = AppComponent.createCustomProgrammeRepository()
        fragment.tracker = createWorkoutNavigationUseCase()
    }

    /**
     * Sets three fields. The last is the UserSettingRepository cast, which throws
     * ClassCastException on a mismatched type after analytics and navigator are set.
     */
    override fun inject(fragment: CustomHomeFragment) {
        fragment.analytics = AppComponent.createCustomProgrammeRepository()
        fragment.navigator = component.createSessionStore()
        fragment.router = component.createUserSettingRepository.get() as UserSettingRepository
    }

    /**
     * Builds a new loader on each call from a UseCaseProvider over the fitness database plus the
     * plan, workout, community workout and content card sources. PerformWorkoutFragment,
     * PersonalTrainerVideoFragment and both follow-along intro and perform fragments each get
     * their own.
     */
    fun createWorkoutDayLoader(): WorkoutDayLoader =
        WorkoutDayLoader(
            UseCaseProvider(
                AppComponent.createFitnessDatabase(),
            ),
            component.createPlanDataRepository(),
            component.createWorkoutDataRepository(),
            component.createCommunityWorkoutRepository(),
            component.contentCardMapper(),
        )

    /**
     * Combines a programme-day checker and a workout checker into a new DoesWorkoutExist per call.
     * AppSession.realm must be non-null when this runs, or the !! throws NullPointerException.
     * Both progress fragments call it.
     */
    fun createDoesWorkoutExist(): DoesWorkoutExist =
        DoesWorkoutExist(
            ProgrammeDayExistsChecker(
                AppSession.realm!!,
                AppComponent.createCustomProgrammeRepository(),
            ),
            WorkoutExistsChecker(component.createWorkoutOverviewRepository()),
        )

    /**
     * Returns a new WorkoutTrackingUseCase on each call, with its work dispatched on
     * Dispatchers.IO. The custom workout, custom plan and both progress fragments
     * receive it.
     */
    fun createWorkoutNavigationUseCase(): WorkoutTrackingUseCase =
        WorkoutTrackingUseCase(
            component.createWorkoutOverviewRepository(),
            component.analyticsProvider.get(),
            component.createWorkoutTypeRepository(),
            Dispatchers.IO,
        )

    /**
     * Delegates to the activity-level component, the only place module is used.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        module.createViewModelComponentBuilder()
}
