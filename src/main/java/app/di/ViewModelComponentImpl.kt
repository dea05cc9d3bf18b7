/*
 * Builds view models on demand from a table of providers: each SwitchingProvider field carries a
 * fixed index, getHiltViewModelMap pairs it with a fully qualified class name, and a get call on
 * it runs the matching branch of SwitchingProvider.get. App-wide dependencies are read from the
 * AppComponent, while use cases, mappers and small repositories are constructed inline, some
 * through the companion helpers and buildTrainWorkoutUseCase. Every view model that takes a
 * SavedStateHandle receives the one passed to this component. Nothing is cached, so two get calls
 * yield two separate view models. Two settings view models bypass the index table and are
 * registered as lambdas.
 */
package app.di

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.SavedStateHandle
import app.migration.MigrationRepositoryImpl
import Vf.AuthorDetailUseCase
import app.bookmark.tracking.BookmarkUseCase
import helpers.GoalMapper
import app.collections.CollectionRepositories as CollectionUseCase
import com.gartedor.fitness.data.product.DefaultSearchGraphClientProvider
import com.gartedor.fitness.data.product.ProductRepositoryImpl
import com.gartedor.fitness.maintenance.MaintenanceViewModel
import com.gartedor.fitness.ui.MainViewModel
import com.gartedor.fitness.ui.athlete.day.viewmodel.SetsAndRepsWorkoutPreviewViewModel
import com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewModel
import com.gartedor.fitness.ui.athlete.plans.viewmodel.AuthorFragmentViewModel
import com.gartedor.fitness.ui.athlete.rest.RestDayViewModel
import com.gartedor.fitness.ui.authentication.create.CreateAccountViewModel
import com.gartedor.fitness.ui.authentication.login.LoginViewModel
import com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewModel
import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel
import com.gartedor.fitness.ui.collection.view.CollectionResultsViewModel
import com.gartedor.fitness.ui.collection.view.CollectionViewModel
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewViewModel
import com.gartedor.fitness.ui.custom.edit.EditCustomDayViewModel
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel
import com.gartedor.fitness.ui.explore.creators.CreatorsViewModel
import com.gartedor.fitness.ui.explore.featured.view.ExploreFeaturedViewModel
import com.gartedor.fitness.ui.explore.filter.view.ExploreFilterViewModel
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanViewModel
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutViewModel
import com.gartedor.fitness.ui.explore.viewmodel.AthleteResultsViewModel
import com.gartedor.fitness.ui.explore.viewmodel.ExplorePlansViewModel
import com.gartedor.fitness.ui.explore.viewmodel.ExploreVideoPlayerViewModel
import com.gartedor.fitness.ui.explore.viewmodel.ExploreWorkoutViewModel
import com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel
import com.gartedor.fitness.ui.intro.AppStartupViewModel
import com.gartedor.fitness.ui.onboarding.CommunicationPreferencesViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.MainOnboardingViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.OnBoardingViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.OnboardingSuccessViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectDobViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectGenderViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectMarketingViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectMetricViewModel
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectNotificationViewModel
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewModel
import com.gartedor.fitness.ui.profile.presentation.ProfileViewModel
import com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel
import com.gartedor.fitness.ui.progress.weightunit.WeightUnitLegacyHelperImpl
import com.gartedor.fitness.ui.search.view.viewmodel.SearchViewModel
import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeViewModel
import com.gartedor.fitness.ui.socialSharing.SocialSharingViewModel
import com.gartedor.gartedor66.celebration.viewmodel.CelebratingPageViewModel
import com.gartedor.gartedor66.celebration.viewmodel.CelebrationLandingViewModel
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import com.gartedor.gartedor66.onboarding.viewmodel.ChooseDailyGoalViewModel
import com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel
import com.gartedor.gartedor66.onboarding.viewmodel.Joining66LoadingViewModel
import com.gartedor.gartedor66.onboarding.viewmodel.YourGartedor66ViewModel
import com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel
import com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel
import com.gartedor.gartedor66.progress.viewmodel.ProgressWidgetViewModel
import com.gartedor.inbox.badge.viewmodel.InboxBadgeViewModel
import com.gartedor.inbox.ui.viewmodel.InboxViewModel
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel
import com.gartedor.product.viewmodel.ProductViewmodel
import com.gartedor.progress.presentation.ProgressScreenViewModel
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import com.gartedor.train.viewmodels.TrainMenuOptionViewModel
import com.gartedor.train.viewmodels.TrainViewModel
import com.gartedor.train.viewmodels.TrainWorkoutTypeSelectionViewModel
import app.plan.PlanDataSource
import app.communityworkout.CommunityWorkoutDataSource
import app.creators.CreatorsUseCase
import customday.CustomDayLoader
import challenge.repository.ChallengeRepositoryHolder
import app.terms.GetTermsAndConditions
import equipment.WorkoutEquipmentDataRepository
import recentlyused.RealmRecentlyUsedExerciseStore as RecentlyUsedExerciseRepositoryImpl
import app.explore.ExploreContentProvider
import explore.filter.domain.ExploreFilterUseCaseImpl
import explore.usecase.AthleteResultsUseCase
import explore.usecase.ExplorePlansUseCase
import explore.usecase.ExploreWorkoutUseCase
import explore.featured.domain.RailUseCase
import app.home.HomeRepositoryImpl
import app.train.LegacyRecordedExerciseHelperImpl as LegacyRecordedExerciseHelper
import app.train.SettingsHelperImpl
import app.train.FeatureToggleTracker
import app.dailygoal.DailyGoalUseCase
import app.onboarding.goals.AssetDailyGoalsSource
import onboarding.challenge.CompleteChallengeAdapter
import onboarding.challenge.PreviousChallengesAdapter
import mapper.InboxUICardMapper
import trainworkout.progress.TrainWorkoutInProgressPropertiesRepositoryImpl
import train.resttimer.TrainRestTimerInProgressRepositoryImpl
import java.util.Locale
import legacydata.CustomDayRepository
import app.remotedb.CustomPlanUpdater as PlanUpdater
import app.workoutsession2.RealmDatabaseContext as LegacyQueries
import app.state.EventChannel
import app.analytics2.CompositeTracker
import app.analytics2.MixpanelTracker
import planpreview.PlanPreviewUseCase
import app.explore.plans.ResultsPlansUseCase
import product.ProductLinkOpener
import app.auth.UserRegionProvider
import app.auth2.CountryCodeProvider
import loyalty.function.UserDetailHolder
import progressdata.ProgressRepository
import progressusecases.GetProgressUseCase
import app.recentlyusedexercise.RealmRecentlyUsedExerciseFacade
import app.restday.RestDayDataRepositoryImpl
import app.fitness.ui.RestDayRepositories
import app.functions.InAppReviewUseCase
import app.sectionedpage.SectionedPageDataRepositoryImpl
import scenarioteaser.ScenarioTeaserRepositoryImpl
import app.search.data.SearchDataRepositoryImpl
import app.search.data.SearchRepositoryImpl
import app.search2.SearchUseCase
import app.training.ExerciseTypeResolver
import app.training.WorkoutMapper
import plan.TrainingPlanDayLoader
import app.workout.tracking.WorkoutTrackingUseCase
import app.maintenance.DatabaseServerMigrationUseCase
import contentful.sync.taggeditem.TaggedItemDataRepositoryImpl
import app.teasers.TeasersDataRepositoryImpl
import app.train.usecases.TrainExercisesUseCase
import app.train.usecases.RestTimerUseCase
import app.train.usecases.TimerUseCase
import app.train.usecases.ReportWorkoutUseCase
import app.train.usecases.WorkoutPropertiesUseCase
import app.workout3.TrainTrackingCMSMapping
import app.workout3.ExerciseSetsMapper
import app.workout.session2.WorkoutAbandonmentObserver
import app.settings.SettingsHolder
import app.settings.GSUserSettingsRepositoryImpl as GsUserSettingsRepository
import repository.UserSettingRepository
import core.utils.SystemDateProvider
import app.state.StateHolder
import app.fitness.stats.TopLiftRepositoryImpl
import app.explore.results.ResultsWorkoutsUseCase
import workouttype.WorkoutTypeDataRepositoryImpl

/**
 * Each SwitchingProvider below is created with appComponent and this component, so inside every
 * one of them singletonCImpl and viewModelCImpl.appComponent name the same AppComponent. The
 * providers are plain fields filled in during construction; the map method only collects them, and
 * view model construction starts only when a caller invokes get on one of them.
 */
class ViewModelComponentImpl(
    val appComponent: AppComponent,
    activityComponentImpl2: ActivityComponentImpl2,
    val savedStateHandle: SavedStateHandle,
) : ViewBase() {
    /**
     * Index 0. The integer given to each provider selects its branch in SwitchingProvider.get, and
     * the type argument must name the class that branch builds. Because the cast to T there is
     * unchecked, a mismatched pair still compiles and fails with ClassCastException only where the
     * caller first uses the result as the declared type.
     */
    val appStartupViewModelProvider = SwitchingProvider<AppStartupViewModel>(
        appComponent,
        this,
        0,
    )

    /**
     * Index 1. Indices run from 0 to 62 without gaps, in the same order as the entries put into
     * the map below. A new provider needs a new index, a matching branch in get and a map entry;
     * an index with no branch reaches the else branch of get and throws AssertionError carrying
     * that index.
     */
    val athleteResultsViewModelProvider = SwitchingProvider<AthleteResultsViewModel>(
        appComponent,
        this,
        1,
    )

    /**
     * Index 2. Declared internal, like inboxViewModelProvider, the two loyalty providers and
     * productViewmodelProvider; that only limits which modules can read the field by name, while
     * the map returned below still hands this provider to every reader of the map.
     */
    internal val authorFragmentViewModelProvider = SwitchingProvider<AuthorFragmentViewModel>(
        appComponent,
        this,
        2,
    )

    val base66ViewModelProvider = SwitchingProvider<Base66ViewModel>(
        appComponent,
        this,
        3,
    )

    val betaProgrammeViewModelProvider = SwitchingProvider<BetaProgrammeViewModel>(
        appComponent,
        this,
        4,
    )

    val bookmarkListViewModelProvider = SwitchingProvider<BookmarkListViewModel>(
        appComponent,
        this,
        5,
    )

    val celebratingPageViewModelProvider = SwitchingProvider<CelebratingPageViewModel>(
        appComponent,
        this,
        6,
    )

    val celebrationLandingViewModelProvider = SwitchingProvider<CelebrationLandingViewModel>(
        appComponent,
        this,
        7,
    )

    val challengesTabViewModelProvider = SwitchingProvider<ChallengesTabViewModel>(
        appComponent,
        this,
        8,
    )

    val chooseDailyGoalViewModelProvider = SwitchingProvider<ChooseDailyGoalViewModel>(
        appComponent,
        this,
        9,
    )

    val collectionResultsViewModelProvider = SwitchingProvider<CollectionResultsViewModel>(
        appComponent,
        this,
        10,
    )

    /**
     * Index 11. Its branch builds a new RailUseCase graph and a new BookmarkUseCase in addition to
     * the collection use case, so every get on this provider repeats all of that construction
     * work.
     */
    val collectionViewModelProvider = SwitchingProvider<CollectionViewModel>(
        appComponent,
        this,
        11,
    )

    val communicationPreferencesViewModelProvider = SwitchingProvider<CommunicationPreferencesViewModel>(
        appComponent,
        this,
        12,
    )

    val communityWorkoutPreviewViewModelProvider = SwitchingProvider<CommunityWorkoutPreviewViewModel>(
        appComponent,
        this,
        13,
    )

    val createAccountViewModelProvider = SwitchingProvider<CreateAccountViewModel>(
        appComponent,
        this,
        14,
    )

    val creatorsViewModelProvider = SwitchingProvider<CreatorsViewModel>(
        appComponent,
        this,
        15,
    )

    val editCustomDayViewModelProvider = SwitchingProvider<EditCustomDayViewModel>(
        appComponent,
        this,
        16,
    )

    val editCustomPlanViewModelProvider = SwitchingProvider<EditCustomPlanViewModel>(
        appComponent,
        this,
        17,
    )

    val exercisePickerViewModelProvider = SwitchingProvider<ExercisePickerViewModel>(
        appComponent,
        this,
        18,
    )

    val exploreFeaturedViewModelProvider = SwitchingProvider<ExploreFeaturedViewModel>(
        appComponent,
        this,
        19,
    )

    val exploreFilterViewModelProvider = SwitchingProvider<ExploreFilterViewModel>(
        appComponent,
        this,
        20,
    )

    val explorePlansViewModelProvider = SwitchingProvider<ExplorePlansViewModel>(
        appComponent,
        this,
        21,
    )

    val exploreVideoPlayerViewModelProvider = SwitchingProvider<ExploreVideoPlayerViewModel>(
        appComponent,
        this,
        22,
    )

    val exploreWorkoutViewModelProvider = SwitchingProvider<ExploreWorkoutViewModel>(
        appComponent,
        this,
        23,
    )

    val followAlongWorkoutPreviewViewModelProvider = SwitchingProvider<FollowAlongWorkoutPreviewViewModel>(
        appComponent,
        this,
        24,
    )

    val gs66CalendarViewModelProvider = SwitchingProvider<GS66CalendarViewModel>(
        appComponent,
        this,
        25,
    )

    val gS66ConfirmationViewModelProvider = SwitchingProvider<GS66ConfirmationViewModel>(
        appComponent,
        this,
        26,
    )

    val gS66ProgressViewModelProvider = SwitchingProvider<GS66ProgressViewModel>(
        appComponent,
        this,
        27,
    )

    val inboxBadgeViewModelProvider = SwitchingProvider<InboxBadgeViewModel>(
        appComponent,
        this,
        28,
    )

    internal val inboxViewModelProvider = SwitchingProvider<InboxViewModel>(
        appComponent,
        this,
        29,
    )

    val joining66LoadingViewModelProvider = SwitchingProvider<Joining66LoadingViewModel>(
        appComponent,
        this,
        30,
    )

    val loginViewModelProvider = SwitchingProvider<LoginViewModel>(
        appComponent,
        this,
        31,
    )

    internal val loyaltyOnboardingViewModelProvider = SwitchingProvider<LoyaltyOnboardingViewModel>(
        appComponent,
        this,
        32,
    )

    internal val loyaltyOverviewViewModelProvider = SwitchingProvider<LoyaltyOverviewViewModel>(
        appComponent,
        this,
        33,
    )

    val mainOnboardingViewModelProvider = SwitchingProvider<MainOnboardingViewModel>(
        appComponent,
        this,
        34,
    )

    /**
     * Index 35. MainViewModel takes eighteen constructor arguments, all of them AppComponent
     * lookups; its branch constructs no object inline apart from the view model itself.
     */
    val mainViewModelProvider = SwitchingProvider<MainViewModel>(
        appComponent,
        this,
        35,
    )

    val maintenanceViewModelProvider = SwitchingProvider<MaintenanceViewModel>(
        appComponent,
        this,
        36,
    )

    val onBoardingViewModelProvider = SwitchingProvider<OnBoardingViewModel>(
        appComponent,
        this,
        37,
    )

    val onboardingSuccessViewModelProvider = SwitchingProvider<OnboardingSuccessViewModel>(
        appComponent,
        this,
        38,
    )

    val planPreviewViewModelProvider = SwitchingProvider<PlanPreviewViewModel>(
        appComponent,
        this,
        39,
    )

    internal val productViewmodelProvider = SwitchingProvider<ProductViewmodel>(
        appComponent,
        this,
        40,
    )

    val profileActionsViewModelProvider = SwitchingProvider<ProfileActionsViewModel>(
        appComponent,
        this,
        41,
    )

    val profileViewModelProvider = SwitchingProvider<ProfileViewModel>(
        appComponent,
        this,
        42,
    )

    val progressScreenViewModelProvider = SwitchingProvider<ProgressScreenViewModel>(
        appComponent,
        this,
        43,
    )

    val progressTabViewModelProvider = SwitchingProvider<ProgressTabViewModel>(
        appComponent,
        this,
        44,
    )

    val progressWidgetViewModelProvider = SwitchingProvider<ProgressWidgetViewModel>(
        appComponent,
        this,
        45,
    )

    val resetPasswordViewModelProvider = SwitchingProvider<ResetPasswordViewModel>(
        appComponent,
        this,
        46,
    )

    val restDayViewModelProvider = SwitchingProvider<RestDayViewModel>(
        appComponent,
        this,
        47,
    )

    val resultsPlanViewModelProvider = SwitchingProvider<ResultsPlanViewModel>(
        appComponent,
        this,
        48,
    )

    val resultsWorkoutViewModelProvider = SwitchingProvider<ResultsWorkoutViewModel>(
        appComponent,
        this,
        49,
    )

    val searchViewModelProvider = SwitchingProvider<SearchViewModel>(
        appComponent,
        this,
        50,
    )

    val selectDobViewModelProvider = SwitchingProvider<SelectDobViewModel>(
        appComponent,
        this,
        51,
    )

    val selectGenderViewModelProvider = SwitchingProvider<SelectGenderViewModel>(
        appComponent,
        this,
        52,
    )

    val selectMarketingViewModelProvider = SwitchingProvider<SelectMarketingViewModel>(
        appComponent,
        this,
        53,
    )

    val selectMetricViewModelProvider = SwitchingProvider<SelectMetricViewModel>(
        appComponent,
        this,
        54,
    )

    val selectNotificationViewModelProvider = SwitchingProvider<SelectNotificationViewModel>(
        appComponent,
        this,
        55,
    )

    val setsAndRepsWorkoutPreviewViewModelProvider = SwitchingProvider<SetsAndRepsWorkoutPreviewViewModel>(
        appComponent,
        this,
        56,
    )

    val socialSharingViewModelProvider = SwitchingProvider<SocialSharingViewModel>(
        appComponent,
        this,
        57,
    )

    val trainMenuOptionViewModelProvider = SwitchingProvider<TrainMenuOptionViewModel>(
        appComponent,
        this,
        58,
    )

    /**
     * Index 59. Its get builds a WorkoutPropertiesUseCase, two TimerUseCase instances, a
     * RestTimerUseCase, a ReportWorkoutUseCase and a WorkoutAbandonmentObserver, all new per call,
     * on top of the training use case graphs from buildTrainWorkoutUseCase.
     */
    val trainViewModelProvider = SwitchingProvider<TrainViewModel>(
        appComponent,
        this,
        59,
    )

    /**
     * Index 60. It shares trainWorkoutsUseCase with index 59 as a helper, not as an instance: each
     * of the two branches calls it and receives its own WorkoutPropertiesUseCase.
     */
    val trainWorkoutTypeSelectionViewModelProvider = SwitchingProvider<TrainWorkoutTypeSelectionViewModel>(
        appComponent,
        this,
        60,
    )

    val workoutCompletedViewModelProvider = SwitchingProvider<WorkoutCompletedViewModel>(
        appComponent,
        this,
        61,
    )

    /**
     * Index 62, the highest; the 63 used as the map's expected size counts indices 0 to 62. A
     * provider added after this one takes index 63, and its branch must be added before the else
     * in get.
     */
    val yourGartedor66ViewModelProvider = SwitchingProvider<YourGartedor66ViewModel>(
        appComponent,
        this,
        62,
    )

    // Maps each view model class name to the provider that builds it.
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
        // Guava's expected-size check throws IllegalArgumentException for a negative count; the
        // literal 63 is the number of indexed providers, so this argument check passes as written.
        com.google.common.base.Preconditions.checkArgument(63 >= 0, "expectedSize")
        // The expected size only presizes the builder: the two settings entries appended after the
        // indexed ones bring the total to 65, which the builder accepts. Typing values as
        // Provider<*> lets SwitchingProviders of different view model types and the settings
        // lambdas go into one builder without casts at each put.
        val builder = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(63)
        // Each key is the fully qualified name of the class its provider builds. buildOrThrow
        // throws IllegalArgumentException if two entries share a key, so a duplicated class name
        // fails when this method runs rather than when the map is read.
        builder.put("com.gartedor.fitness.ui.intro.AppStartupViewModel", appStartupViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.viewmodel.AthleteResultsViewModel", athleteResultsViewModelProvider)
        builder.put("com.gartedor.fitness.ui.athlete.plans.viewmodel.AuthorFragmentViewModel", authorFragmentViewModelProvider)
        builder.put("com.gartedor.gartedor66.common.ui.Base66ViewModel", base66ViewModelProvider)
        builder.put("com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeViewModel", betaProgrammeViewModelProvider)
        builder.put("com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel", bookmarkListViewModelProvider)
        builder.put("com.gartedor.gartedor66.celebration.viewmodel.CelebratingPageViewModel", celebratingPageViewModelProvider)
        builder.put("com.gartedor.gartedor66.celebration.viewmodel.CelebrationLandingViewModel", celebrationLandingViewModelProvider)
        builder.put("com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel", challengesTabViewModelProvider)
        builder.put("com.gartedor.gartedor66.onboarding.viewmodel.ChooseDailyGoalViewModel", chooseDailyGoalViewModelProvider)
        builder.put("com.gartedor.fitness.ui.collection.view.CollectionResultsViewModel", collectionResultsViewModelProvider)
        builder.put("com.gartedor.fitness.ui.collection.view.CollectionViewModel", collectionViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.CommunicationPreferencesViewModel", communicationPreferencesViewModelProvider)
        builder.put("com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewViewModel", communityWorkoutPreviewViewModelProvider)
        builder.put("com.gartedor.fitness.ui.authentication.create.CreateAccountViewModel", createAccountViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.creators.CreatorsViewModel", creatorsViewModelProvider)
        builder.put("com.gartedor.fitness.ui.custom.edit.EditCustomDayViewModel", editCustomDayViewModelProvider)
        builder.put("com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel", editCustomPlanViewModelProvider)
        builder.put("com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel", exercisePickerViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.featured.view.ExploreFeaturedViewModel", exploreFeaturedViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.filter.view.ExploreFilterViewModel", exploreFilterViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.viewmodel.ExplorePlansViewModel", explorePlansViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.viewmodel.ExploreVideoPlayerViewModel", exploreVideoPlayerViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.viewmodel.ExploreWorkoutViewModel", exploreWorkoutViewModelProvider)
        builder.put("com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel", followAlongWorkoutPreviewViewModelProvider)
        builder.put("com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel", gs66CalendarViewModelProvider)
        builder.put("com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel", gS66ConfirmationViewModelProvider)
        builder.put("com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel", gS66ProgressViewModelProvider)
        builder.put("com.gartedor.inbox.badge.viewmodel.InboxBadgeViewModel", inboxBadgeViewModelProvider)
        builder.put("com.gartedor.inbox.ui.viewmodel.InboxViewModel", inboxViewModelProvider)
        builder.put("com.gartedor.gartedor66.onboarding.viewmodel.Joining66LoadingViewModel", joining66LoadingViewModelProvider)
        builder.put("com.gartedor.fitness.ui.authentication.login.LoginViewModel", loginViewModelProvider)
        builder.put("com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel", loyaltyOnboardingViewModelProvider)
        builder.put("com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel", loyaltyOverviewViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.MainOnboardingViewModel", mainOnboardingViewModelProvider)
        builder.put("com.gartedor.fitness.ui.MainViewModel", mainViewModelProvider)
        builder.put("com.gartedor.fitness.maintenance.MaintenanceViewModel", maintenanceViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.OnBoardingViewModel", onBoardingViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.OnboardingSuccessViewModel", onboardingSuccessViewModelProvider)
        builder.put("com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewModel", planPreviewViewModelProvider)
        // ProductViewmodel is spelled with a lowercase m in both the class and this key; the
        // string must keep that spelling, because a key corrected to ViewModel would no longer
        // equal the class name.
        builder.put("com.gartedor.product.viewmodel.ProductViewmodel", productViewmodelProvider)
        builder.put("com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel", profileActionsViewModelProvider)
        builder.put("com.gartedor.fitness.ui.profile.presentation.ProfileViewModel", profileViewModelProvider)
        builder.put("com.gartedor.progress.presentation.ProgressScreenViewModel", progressScreenViewModelProvider)
        builder.put("com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel", progressTabViewModelProvider)
        builder.put("com.gartedor.gartedor66.progress.viewmodel.ProgressWidgetViewModel", progressWidgetViewModelProvider)
        builder.put("com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewModel", resetPasswordViewModelProvider)
        builder.put("com.gartedor.fitness.ui.athlete.rest.RestDayViewModel", restDayViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanViewModel", resultsPlanViewModelProvider)
        builder.put("com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutViewModel", resultsWorkoutViewModelProvider)
        builder.put("com.gartedor.fitness.ui.search.view.viewmodel.SearchViewModel", searchViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.SelectDobViewModel", selectDobViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.SelectGenderViewModel", selectGenderViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.SelectMarketingViewModel", selectMarketingViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.SelectMetricViewModel", selectMetricViewModelProvider)
        builder.put("com.gartedor.fitness.ui.onboarding.viewmodels.SelectNotificationViewModel", selectNotificationViewModelProvider)
        builder.put("com.gartedor.fitness.ui.athlete.day.viewmodel.SetsAndRepsWorkoutPreviewViewModel", setsAndRepsWorkoutPreviewViewModelProvider)
        builder.put("com.gartedor.fitness.ui.socialSharing.SocialSharingViewModel", socialSharingViewModelProvider)
        builder.put("com.gartedor.train.viewmodels.TrainMenuOptionViewModel", trainMenuOptionViewModelProvider)
        builder.put("com.gartedor.train.viewmodels.TrainViewModel", trainViewModelProvider)
        builder.put("com.gartedor.train.viewmodels.TrainWorkoutTypeSelectionViewModel", trainWorkoutTypeSelectionViewModelProvider)
        builder.put("com.gartedor.fitness.ui.perform.WorkoutCompletedViewModel", workoutCompletedViewModelProvider)
        // Last indexed entry. The indexed entries reuse the provider fields, so every map built by
        // this method hands out the same SwitchingProvider objects, though each of their get calls
        // still builds a new view model.
        builder.put("com.gartedor.gartedor66.onboarding.viewmodel.YourGartedor66ViewModel", yourGartedor66ViewModelProvider)
        // ---- account
        builder.put("app.settings2.SettingsNewViewModel", Provider { settingsNewViewModel() })
        // Unlike the indexed entries, both settings entries are new lambda Providers each time the
        // map is built. No settings view model is constructed until get is called on one, so the
        // non-null assertion inside settingsViewModel or settingsNewViewModel can only fail at
        // that get call.
        builder.put("com.gartedor.fitness.ui.settings.SettingsViewModel", Provider { settingsViewModel() })
        // The cast from Map<String, Provider<*>> to Map<String, Provider<ViewModel>> is unchecked
        // and erased at runtime; it holds only while every provider put above yields a ViewModel,
        // which each key and its branch in get must keep true.
        @Suppress("UNCHECKED_CAST")
        return builder.buildOrThrow() as Map<String, Provider<ViewModel>>
    }

    /**
     * Returns an empty immutable map, so a lookup here for an assisted factory finds nothing for
     * any key; putting into the returned map throws UnsupportedOperationException.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> {
        return ImmutableMap.of()
    }

    /**
     * Builds a new TrainExercisesUseCase, together with new mappers and helpers, on every call,
     * because nothing is cached on this component. Branch 59 calls it twice, so TrainViewModel and
     * its ReportWorkoutUseCase each hold their own instance.
     */
    fun buildTrainWorkoutUseCase(): TrainExercisesUseCase {
        // workoutDataRepository() is an instance call on appComponent, while the in-progress
        // repository and the fitness database further down come from static AppComponent
        // functions; both forms are used side by side throughout this class.
        val workoutDataRepository = appComponent.workoutDataRepository()
        val userDataRepository = appComponent.userDataRepositoryProvider.get()
        // GsUserSettingsRepository is the import alias for GSUserSettingsRepositoryImpl; it wraps
        // the user data repository read just above and reaches TrainExercisesUseCase as its second
        // argument.
        val userUnitsHelper = GsUserSettingsRepository(userDataRepository)
        val gsResourcesHelper = appComponent.gsResourcesHelper()
        // gsResourcesHelper() is read twice in this method, once for ExerciseSetsMapper and once
        // for TrainTrackingCMSMapping; whether both reads return one object is decided by
        // AppComponent, so neither mapper should count on sharing state with the other.
        val trainWorkoutMapper = ExerciseSetsMapper(gsResourcesHelper)
        val exerciseResourcesHelper = appComponent.gsResourcesHelper()
        val fitnessDatabase = AppComponent.fitnessDatabase()
        // LegacyQueries, the alias for RealmDatabaseContext, wraps the fitness database and is
        // consumed only by LegacyRecordedExerciseHelper, not by the use case itself.
        val queries = LegacyQueries(fitnessDatabase)
        val settingsRepository = appComponent.settingsRepository()
        // The cast throws ClassCastException if the provider's value is not a
        // UserSettingRepository; the same cast follows every read of userSettingRepositoryProvider
        // in this class, so changing what that provider yields affects all of those sites.
        val userSettingRepository = appComponent.userSettingRepositoryProvider.get() as UserSettingRepository
        // Construction order is fixed by the arguments. SettingsHelperImpl is an argument of
        // LegacyRecordedExerciseHelper, which is in turn an argument of TrainTrackingCMSMapping.
        val settingsHelper = SettingsHelperImpl(settingsRepository, userSettingRepository)
        val legacyRecordedExerciseHelper = LegacyRecordedExerciseHelper(queries, settingsHelper)
        val trainExerciseMapper = TrainTrackingCMSMapping(exerciseResourcesHelper, legacyRecordedExerciseHelper)
        // trainWorkoutInProgressRepository is the same static function that trainWorkoutsUseCase
        // and branch 59 call; TrainExercisesUseCase receives its result alongside the workout
        // overview repository read next.
        val inProgressRepository = AppComponent.trainWorkoutInProgressRepository(appComponent)
        val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
        // Arguments are positional, in the order of TrainExercisesUseCase's constructor.
        // settingsHelper, queries and fitnessDatabase are not passed directly and reach it only
        // through trainExerciseMapper.
        return TrainExercisesUseCase(
            workoutDataRepository,
            userUnitsHelper,
            trainWorkoutMapper,
            trainExerciseMapper,
            inProgressRepository,
            workoutOverviewDataRepository,
        )
    }

    /**
     * These helpers take the component as an argument instead of using this, so the branches of
     * SwitchingProvider.get can call them with viewModelCImpl. Each call constructs a new use
     * case, so view models built by separate get calls never share one of these instances.
     */
    companion object {
        @JvmStatic
        fun bookmarkUseCase(viewModelComponent: ViewModelComponentImpl): BookmarkUseCase {
            // bookmarkUseCase is called by eight branches of get: 2, 5, 11, 13, 19, 24, 39 and 56.
            // Each of them receives its own BookmarkUseCase built from the lookups below.
            val appComponent = viewModelComponent.appComponent
            // bookmarkDataRepository and libraryDataRepository come from static AppComponent
            // functions taking the component, while the other three repositories come from
            // instance calls; both forms read the same appComponent.
            val bookmarkDataRepository = AppComponent.bookmarkDataRepository(appComponent)
            val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
            val authorDataRepository = appComponent.authorDataRepository()
            val planDataRepository = appComponent.planDataRepository()
            val ioDispatcher = Dispatchers.IO
            // checkNotNullFromProvides throws NullPointerException when its argument is null.
            // Dispatchers.IO is a non-null Kotlin property, so the check passes; the same check
            // follows every Dispatchers.IO read in this class.
            Preconditions.checkNotNullFromProvides(ioDispatcher)
            val libraryDataRepository = AppComponent.libraryDataRepository(appComponent)
            // The IO dispatcher sits fifth, between the plan and library repositories, matching
            // BookmarkUseCase's constructor; the positions here must follow that constructor, not
            // the order of the reads above.
            return BookmarkUseCase(
                bookmarkDataRepository,
                workoutOverviewDataRepository,
                authorDataRepository,
                planDataRepository,
                ioDispatcher,
                libraryDataRepository,
            )
        }

        @JvmStatic
        fun gs66ResourcesHelper(viewModelComponent: ViewModelComponentImpl): DailyGoalUseCase {
            // Returns a DailyGoalUseCase. Branches 6, 7, 8, 9, 25, 26 and 45 call this helper, and
            // settingsMockHelper builds the same pair of objects inline from contextHolder.context
            // instead of context().
            val context = viewModelComponent.appComponent.context()
            // Throws NullPointerException if context() returns null, before AssetDailyGoalsSource
            // is built, so no half-made use case is returned.
            Preconditions.checkNotNullFromProvides(context)
            // A new AssetDailyGoalsSource is wrapped in a new DailyGoalUseCase on every call, so
            // each of the calling branches holds its own pair and no two view models share one.
            val contextResourceProvider = AssetDailyGoalsSource(context)
            return DailyGoalUseCase(contextResourceProvider)
        }

        @JvmStatic
        fun appStatusUseCase(viewModelComponent: ViewModelComponentImpl): DatabaseServerMigrationUseCase {
            // appStatusUseCase is called by branches 14, 31 and 36, which each get their own
            // DatabaseServerMigrationUseCase and MigrationRepositoryImpl.
            val appComponent = viewModelComponent.appComponent
            val keyValueStore = appComponent.keyValueStore()
            val ioDispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(ioDispatcher)
            val gsRemoteLogger = appComponent.gsRemoteLoggerProvider.get()
            // MigrationRepositoryImpl is built here from the key-value store, the IO dispatcher
            // and the remote logger; the same ioDispatcher value is also passed to the use case
            // below, so repository and use case receive one dispatcher object.
            val appStatusRepository = MigrationRepositoryImpl(keyValueStore, ioDispatcher, gsRemoteLogger)
            val userSyncRepository = appComponent.userSyncRepositoryProvider.get()
            // userStore holds the result of userDataRepositoryProvider, the provider that other
            // branches read as userDataRepository; it is the fourth and last constructor argument.
            val userStore = appComponent.userDataRepositoryProvider.get()
            return DatabaseServerMigrationUseCase(appStatusRepository, ioDispatcher, userSyncRepository, userStore)
        }

        @JvmStatic
        fun featuredContentUseCase(viewModelComponent: ViewModelComponentImpl): RailUseCase {
            // featuredContentUseCase is called by branches 10, 11 and 19. It builds more objects
            // inline than any other companion helper: an ExploreContentProvider with three
            // DAO-backed repositories, two more repositories for the sectioned page, and the
            // RailUseCase itself.
            val appComponent = viewModelComponent.appComponent
            val authorDataRepository = appComponent.authorDataRepository()
            val planDataRepository = appComponent.planDataRepository()
            val collectionDataRepository = appComponent.collectionDataRepository()
            // contentRoomDatabaseProvider.get() is called five times in this method, once per DAO,
            // and each DAO is read from the object returned by its own call.
            val database = appComponent.contentRoomDatabaseProvider.get()
            val restDayDao = database.restDao()
            // RestDayDataRepositoryImpl is built the same way in branch 47; the two instances are
            // separate objects, each over the rest DAO its own provider call returned.
            val restDayDataRepository = RestDayDataRepositoryImpl(restDayDao)
            val planGoalsDataRepository = appComponent.planGoalsDataRepository()
            val teaserDatabase = appComponent.contentRoomDatabaseProvider.get()
            val teaserDao = teaserDatabase.teaserDao()
            val teasersDataRepository = TeasersDataRepositoryImpl(teaserDao)
            val communityWorkoutDataRepository = appComponent.communityWorkoutDataRepository()
            val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
            val taggedItemDatabase = appComponent.contentRoomDatabaseProvider.get()
            val taggedItemDao = taggedItemDatabase.taggedItemDao()
            val taggedItemDataRepository = TaggedItemDataRepositoryImpl(taggedItemDao)
            val userSettingRepository = appComponent.userSettingRepositoryProvider.get() as UserSettingRepository
            // The arguments are positional and must follow the order of ExploreContentProvider's
            // constructor, not the order in which they are read above.
            val exploreContentRepository = ExploreContentProvider(
                authorDataRepository,
                planDataRepository,
                collectionDataRepository,
                restDayDataRepository,
                planGoalsDataRepository,
                teasersDataRepository,
                communityWorkoutDataRepository,
                workoutOverviewDataRepository,
                taggedItemDataRepository,
                userSettingRepository,
            )
            // libraryDataRepository goes straight to RailUseCase, outside ExploreContentProvider,
            // just as it is a separate argument in bookmarkUseCase.
            val libraryDataRepository = AppComponent.libraryDataRepository(appComponent)
            val scenarioDatabase = appComponent.contentRoomDatabaseProvider.get()
            val scenarioTeaserDatabase = appComponent.contentRoomDatabaseProvider.get()
            val scenarioTeaserDao = scenarioTeaserDatabase.scenarioTeaserDao()
            // ScenarioTeaserRepositoryImpl is used only as an argument of
            // SectionedPageDataRepositoryImpl; RailUseCase never receives it directly.
            val scenarioTeaserRepository = ScenarioTeaserRepositoryImpl(scenarioTeaserDao)
            val scenarioDao = scenarioDatabase.sectionedPageDao()
            // ScenarioTeaserRepository must be built before this line because
            // SectionedPageDataRepositoryImpl takes it as a constructor argument.
            val scenarioDataRepository = SectionedPageDataRepositoryImpl(scenarioDao, scenarioTeaserRepository)
            // collectionDataRepository() is called a second time here; RailUseCase receives this
            // result separately from the one already held inside ExploreContentProvider.
            val featuredCollectionDataRepository = appComponent.collectionDataRepository()
            // gs66Repository() is a static AppComponent function that takes no component argument,
            // the form used by every gs66Repository call in this class.
            val gs66Repository = AppComponent.gs66Repository()
            // Only these five objects reach RailUseCase; the ten repositories inside
            // exploreContentRepository are reachable through that provider alone.
            return RailUseCase(
                exploreContentRepository,
                libraryDataRepository,
                scenarioDataRepository,
                featuredCollectionDataRepository,
                gs66Repository,
            )
        }

        @JvmStatic
        fun trainWorkoutsUseCase(viewModelComponent: ViewModelComponentImpl): WorkoutPropertiesUseCase {
            // trainWorkoutsUseCase is called by branches 59 and 60, each getting its own
            // WorkoutPropertiesUseCase; the date provider made here becomes its first argument.
            val dateProvider = SystemDateProvider()
            val appComponent = viewModelComponent.appComponent
            val inProgressRepository = AppComponent.trainWorkoutInProgressRepository(appComponent)
            val inProgressDao = appComponent.trainWorkoutInProgressDao()
            // Two in-progress sources are passed: the repository returned by AppComponent and this
            // new TrainWorkoutInProgressPropertiesRepositoryImpl over the DAO. They are separate
            // objects, and both reach WorkoutPropertiesUseCase as its second and third arguments.
            val inProgressWorkoutRepository = TrainWorkoutInProgressPropertiesRepositoryImpl(inProgressDao)
            val workoutDataRepository = appComponent.workoutDataRepository()
            val workoutSessionRepository = appComponent.workoutSessionRepository()
            val planDataRepository = appComponent.planDataRepository()
            // This is a second SystemDateProvider, used only by WorkoutMapper.
            // TrainWorkoutsUseCase receives the one created at the top of this method.
            val sessionDateProvider = SystemDateProvider()
            // ExerciseTypeResolver appears without a constructor call, so the single object that
            // name refers to is passed, not a new instance per call.
            val mapper = ExerciseTypeResolver
            // workoutHistoryUseCase holds a WorkoutMapper built from the session and plan
            // repositories, the second date provider and the resolver; it is
            // WorkoutPropertiesUseCase's fifth argument.
            val workoutHistoryUseCase = WorkoutMapper(
                workoutSessionRepository,
                planDataRepository,
                sessionDateProvider,
                mapper,
            )
            // The feature toggle repository is read last and passed last, after the WorkoutMapper.
            val featureToggleRepository = appComponent.featureToggleRepository()
            return WorkoutPropertiesUseCase(
                dateProvider,
                inProgressRepository,
                inProgressWorkoutRepository,
                workoutDataRepository,
                workoutHistoryUseCase,
                featureToggleRepository,
            )
        }

        @JvmStatic
        fun socialShareHelper(viewModelComponent: ViewModelComponentImpl): WorkoutTrackingUseCase {
            // socialShareHelper returns a WorkoutTrackingUseCase and is called by branches 13, 24,
            // 56, 57 and 61; each call gives its branch a new instance.
            val appComponent = viewModelComponent.appComponent
            val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
            // Two trackers are passed: analyticsTracker from its provider and
            // trainAnalyticsTracker from a direct AppComponent call. The constructor order is
            // overview repository, then these two, then the dispatcher.
            val analyticsTracker = appComponent.analyticsTrackerProvider.get()
            val trainAnalyticsTracker = appComponent.trainAnalyticsTracker()
            val ioDispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(ioDispatcher)
            return WorkoutTrackingUseCase(workoutOverviewDataRepository, analyticsTracker, trainAnalyticsTracker, ioDispatcher)
        }
    }

    /**
     * A Provider that keeps only its index and the two components, with no field for a built
     * value, so every get call constructs a new view model and a new set of inline dependencies.
     */
    class SwitchingProvider<T>(
        val singletonCImpl: AppComponent,
        val viewModelCImpl: ViewModelComponentImpl,
        val id: Int,
    ) : Provider<T> {
        // Builds the view model registered under this provider's index.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Every branch reads its dependencies first and calls the view model constructor last,
            // so a failure in any lookup, such as a null context or a failed cast, throws before
            // the view model exists and nothing half-built is returned.
            val result = when (id) {
                // AppStartupViewModel gets a new SettingsHolder over the key-value store on every
                // call; the check on application throws NullPointerException if the AppComponent
                // returns null, before the view model is constructed.
                0 -> {
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val keyValueStore = singletonCImpl.keyValueStore()
                    val startupStateHelper = SettingsHolder(keyValueStore)
                    val application = singletonCImpl.application()
                    Preconditions.checkNotNullFromProvides(application)
                    AppStartupViewModel(userDataRepository, startupStateHelper, application) as T
                }

                // This branch reads through viewModelCImpl.appComponent while others read
                // singletonCImpl; for providers created in this class both name the same
                // AppComponent, so either path reaches the same lookups. AthleteResultsUseCase is
                // new per call.
                1 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val authorDataRepository = appComponent.authorDataRepository()
                    val resourcesHelper = appComponent.resourcesHelper()
                    val athleteResultsUseCase = AthleteResultsUseCase(authorDataRepository, resourcesHelper)
                    AthleteResultsViewModel(athleteResultsUseCase) as T
                }

                // AuthorDetailUseCase is built inline from four repositories. The BookmarkUseCase
                // from the companion helper reads the same four repositories again, plus the
                // bookmark repository, and is a distinct object.
                2 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val authorDataRepository = appComponent.authorDataRepository()
                    val planDataRepository = appComponent.planDataRepository()
                    val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val libraryDataRepository = AppComponent.libraryDataRepository(appComponent)
                    val authorContentUseCase = AuthorDetailUseCase(
                        authorDataRepository,
                        planDataRepository,
                        workoutOverviewDataRepository,
                        libraryDataRepository,
                    )
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    AuthorFragmentViewModel(
                        authorContentUseCase,
                        bookmarkUseCase,
                        bookmarkTracker,
                        analyticsTracker,
                        ioDispatcher,
                        resourcesHelper,
                    ) as T
                }

                // Base66ViewModel needs only analytics and the feature toggle repository;
                // fitnessAnalyticsHelper is a static AppComponent function given singletonCImpl.
                3 -> {
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    Base66ViewModel(fitnessAnalyticsHelper, featureToggleRepository) as T
                }

                // The only branch that reads betaProgrammeRepositoryProvider; the view model's
                // four arguments are all AppComponent lookups, none built inline.
                4 -> {
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    val betaProgrammeRepository = singletonCImpl.betaProgrammeRepositoryProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    BetaProgrammeViewModel(
                        appConfigRepository,
                        betaProgrammeRepository,
                        analyticsTracker,
                        featureToggleRepository,
                    ) as T
                }

                // BookmarkListViewModel takes the bookmark use case first and the bookmark tracker
                // last, with the analytics tracker and resources helper between; arguments are
                // positional, so the order here must follow this constructor.
                5 -> {
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    BookmarkListViewModel(bookmarkUseCase, analyticsTracker, resourcesHelper, bookmarkTracker) as T
                }

                // CelebratingPageViewModel and branch 7 differ in one argument: this one takes
                // calendarHelper where branch 7 takes a CompleteChallengeAdapter. The other five
                // arguments come from the same lookups in the same positions.
                6 -> {
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val gs66StateUseCase = AppComponent.gs66StateUseCase(singletonCImpl)
                    val calendarHelper = AppComponent.calendarHelper(singletonCImpl)
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    CelebratingPageViewModel(
                        fitnessAnalyticsHelper,
                        featureToggleRepository,
                        savedStateHandle,
                        gs66StateUseCase,
                        calendarHelper,
                        gs66ResourcesHelper,
                    ) as T
                }

                7 -> {
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val gs66StateUseCase = AppComponent.gs66StateUseCase(singletonCImpl)
                    val gs66Repository = AppComponent.gs66Repository()
                    // CompleteChallengeAdapter wraps the gs66 repository and is new per call;
                    // branch 8 wraps that repository in a PreviousChallengesAdapter instead.
                    val getCelebrationUseCase = CompleteChallengeAdapter(gs66Repository)
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    CelebrationLandingViewModel(
                        fitnessAnalyticsHelper,
                        featureToggleRepository,
                        savedStateHandle,
                        gs66StateUseCase,
                        getCelebrationUseCase,
                        gs66ResourcesHelper,
                    ) as T
                }

                // ChallengesTabViewModel takes eight arguments. The objects built for it are the
                // PreviousChallengesAdapter and the pair from gs66ResourcesHelper; the rest are
                // AppComponent lookups and the default locale.
                8 -> {
                    val challengesRepository = singletonCImpl.challengesRepositoryProvider.get()
                    val gs66ProgressUseCase = AppComponent.gs66ProgressUseCase(singletonCImpl)
                    val gs66Repository = AppComponent.gs66Repository()
                    val getChallengesUseCase = PreviousChallengesAdapter(gs66Repository)
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    val calendarHelper = AppComponent.calendarHelper(singletonCImpl)
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    // Locale.getDefault() is read once here, so the view model holds the locale
                    // that was default at construction; a later change to the default locale does
                    // not reach it through this argument.
                    val locale = Locale.getDefault()
                    Preconditions.checkNotNullFromProvides(locale)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    ChallengesTabViewModel(
                        challengesRepository,
                        gs66ProgressUseCase,
                        getChallengesUseCase,
                        gs66ResourcesHelper,
                        calendarHelper,
                        fitnessAnalyticsHelper,
                        locale,
                        featureToggleRepository,
                    ) as T
                }

                // ChooseDailyGoalViewModel receives no SavedStateHandle; its three arguments are
                // the daily goal use case, the toggle repository and the analytics helper.
                9 -> {
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    ChooseDailyGoalViewModel(gs66ResourcesHelper, featureToggleRepository, fitnessAnalyticsHelper) as T
                }

                // CollectionResultsViewModel needs only a RailUseCase and the resources helper; it
                // receives no bookmark use case, unlike the collection screen at index 11.
                10 -> {
                    // This view model gets a new RailUseCase, including its whole
                    // ExploreContentProvider graph.
                    val featuredContentUseCase = ViewModelComponentImpl.featuredContentUseCase(viewModelCImpl)
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    CollectionResultsViewModel(featuredContentUseCase, resourcesHelper) as T
                }

                // Two independent groups are built here: CollectionUseCase, the import alias for
                // CollectionRepositories, over a new TeasersDataRepositoryImpl, and a whole
                // RailUseCase from featuredContentUseCase, whose ExploreContentProvider holds
                // another TeasersDataRepositoryImpl of its own.
                11 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val collectionDataRepository = appComponent.collectionDataRepository()
                    val database = appComponent.contentRoomDatabaseProvider.get()
                    val teaserDao = database.teaserDao()
                    val teasersDataRepository = TeasersDataRepositoryImpl(teaserDao)
                    val collectionUseCase = CollectionUseCase(collectionDataRepository, teasersDataRepository)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val featuredContentUseCase = ViewModelComponentImpl.featuredContentUseCase(viewModelCImpl)
                    // A new preference store is built for each CollectionViewModel.
                    val videoSettings = singletonCImpl.videoSettingsModule()
                    val userSettingRepository = singletonCImpl.userSettingRepositoryProvider.get() as UserSettingRepository
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    // CollectionViewModel takes nine positional arguments, with savedStateHandle
                    // eighth and userSettingRepository ninth, the reverse of the order in which
                    // those two are read above.
                    CollectionViewModel(
                        collectionUseCase,
                        analyticsTracker,
                        bookmarkUseCase,
                        bookmarkTracker,
                        ioDispatcher,
                        featuredContentUseCase,
                        videoSettings,
                        savedStateHandle,
                        userSettingRepository,
                    ) as T
                }

                // CommunicationPreferencesViewModel receives the Application itself, null-checked
                // first, with the marketing and settings repositories; marketingRepository is a
                // static AppComponent function taking the component.
                12 -> {
                    val marketingRepository = AppComponent.marketingRepository(singletonCImpl)
                    val application = singletonCImpl.application()
                    Preconditions.checkNotNullFromProvides(application)
                    val settingsRepository = singletonCImpl.settingsRepository()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    CommunicationPreferencesViewModel(
                        marketingRepository,
                        application,
                        settingsRepository,
                        analyticsTracker,
                    ) as T
                }

                // CommunityWorkoutDataSource is constructed with the community workout repository
                // and the plan repository; the overview repository is not a constructor argument
                // and is set on the instance next.
                13 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val workoutPreviewRepository = appComponent.communityWorkoutDataRepository()
                    val planDataRepository = appComponent.planDataRepository()
                    val previewUseCase = CommunityWorkoutDataSource(workoutPreviewRepository, planDataRepository)
                    // The assignment comes before the view model is constructed, so the data
                    // source already has its overview repository when
                    // CommunityWorkoutPreviewViewModel receives it; moving it after the
                    // constructor call would hand over an instance not yet set up.
                    previewUseCase.workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val socialShareHelper = ViewModelComponentImpl.socialShareHelper(viewModelCImpl)
                    val collectionDataRepository = singletonCImpl.collectionDataRepository()
                    val workoutPreviewHelper = AppComponent.workoutPreviewHelper(singletonCImpl)
                    val authorDataRepository = singletonCImpl.authorDataRepository()
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    // Indices 13 and 24 build their preview view models from the same eleven
                    // arguments in the same order, read by the same lookups; they differ only in
                    // the preview data source class each one wraps.
                    CommunityWorkoutPreviewViewModel(
                        previewUseCase,
                        bookmarkUseCase,
                        bookmarkTracker,
                        analyticsTracker,
                        userDataRepository,
                        ioDispatcher,
                        socialShareHelper,
                        collectionDataRepository,
                        workoutPreviewHelper,
                        authorDataRepository,
                        appConfigRepository,
                    ) as T
                }

                // CreateAccountViewModel needs the same account, session, sync and logging inputs
                // as LoginViewModel at index 31, plus a GetTermsAndConditions and the settings
                // repository; each of the two gets its own DatabaseServerMigrationUseCase from
                // appStatusUseCase.
                14 -> {
                    val accountRepository = singletonCImpl.accountRepository()
                    val authSessionHelper = singletonCImpl.authSessionHelperProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userSyncRepository = singletonCImpl.userSyncRepositoryProvider.get()
                    val gsRemoteLogger = singletonCImpl.gsRemoteLoggerProvider.get()
                    val appStatusUseCase = ViewModelComponentImpl.appStatusUseCase(viewModelCImpl)
                    val documentsDataRepository = singletonCImpl.documentsDataRepository()
                    // GetTermsAndConditions is built only in this branch; no other view model here
                    // receives it.
                    val getDocumentsUseCase = GetTermsAndConditions(documentsDataRepository)
                    val settingsRepository = singletonCImpl.settingsRepository()
                    val accountHelper = singletonCImpl.accountHelper()
                    CreateAccountViewModel(
                        accountRepository,
                        authSessionHelper,
                        analyticsTracker,
                        userSyncRepository,
                        gsRemoteLogger,
                        appStatusUseCase,
                        getDocumentsUseCase,
                        settingsRepository,
                        accountHelper,
                    ) as T
                }

                // CreatorsUseCase is a new wrapper over the author repository for each
                // CreatorsViewModel; the analytics tracker is the only other input.
                15 -> {
                    val authorDataRepository = viewModelCImpl.appComponent.authorDataRepository()
                    val creatorsUseCase = CreatorsUseCase(authorDataRepository)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    CreatorsViewModel(creatorsUseCase, analyticsTracker) as T
                }

                // app.customedit.ExercisesUseCase is written with its full package because it is
                // not imported; it is built from the exercise and filter repositories that the
                // static AppComponent functions return for the given component.
                16 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val appComponent = viewModelCImpl.appComponent
                    val exerciseDataRepository = AppComponent.exerciseDataRepository(appComponent)
                    val exerciseFilterRepository = AppComponent.exerciseFilterRepository(appComponent)
                    val getExercisesUseCase = app.customedit.ExercisesUseCase(exerciseDataRepository, exerciseFilterRepository)
                    val fitnessDatabase = AppComponent.fitnessDatabase()
                    // CustomDayRepository wraps the fitness database directly, and CustomDayLoader
                    // wraps that repository; both are new per call.
                    val customDayRepository = CustomDayRepository(fitnessDatabase)
                    val customDayUseCase = CustomDayLoader(customDayRepository)
                    val savedCustomProgrammeRepository = singletonCImpl.analyticsTrackerProvider.get()
                    EditCustomDayViewModel(
                        analyticsTracker,
                        getExercisesUseCase,
                        customDayUseCase,
                        savedCustomProgrammeRepository,
                    ) as T
                }

                // savedCustomProgrammeRepository is a static AppComponent function with no
                // component argument, like fitnessDatabase and gs66Repository.
                17 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val savedCustomProgrammeRepository = AppComponent.savedCustomProgrammeRepository()
                    EditCustomPlanViewModel(analyticsTracker, savedCustomProgrammeRepository) as T
                }

                // The recently used exercise chain has two layers, each new per call: a facade
                // over the fitness database, then the store class imported as
                // RecentlyUsedExerciseRepositoryImpl wrapping that facade.
                18 -> {
                    val fitnessDatabase = AppComponent.fitnessDatabase()
                    val recentlyUsedExerciseFacade = RealmRecentlyUsedExerciseFacade(fitnessDatabase)
                    val recentlyUsedExerciseRepository = RecentlyUsedExerciseRepositoryImpl(recentlyUsedExerciseFacade)
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    // The user's realm of the same fitness database, opened on first use.
                    val fitnessRealm = fitnessDatabase.realm()
                    val savedCustomProgrammeRepository = AppComponent.savedCustomProgrammeRepository()
                    // PlanUpdater, the alias for CustomPlanUpdater, takes the realm read above and
                    // the saved custom programme repository; the view model receives it as its
                    // custom exercise repository.
                    val customExerciseRepository = PlanUpdater(fitnessRealm, savedCustomProgrammeRepository)
                    // These two lookups take singletonCImpl where branch 16 passes appComponent;
                    // for providers made in this class the two are the same object.
                    val exerciseFilterRepository = AppComponent.exerciseFilterRepository(singletonCImpl)
                    val exerciseDataRepository = AppComponent.exerciseDataRepository(singletonCImpl)
                    ExercisePickerViewModel(
                        recentlyUsedExerciseRepository,
                        userDataRepository,
                        analyticsTracker,
                        customExerciseRepository,
                        exerciseFilterRepository,
                        exerciseDataRepository,
                    ) as T
                }

                // ExploreFeaturedViewModel gets a new RailUseCase and a new BookmarkUseCase on
                // each call, with the IO dispatcher as its last argument.
                19 -> {
                    val featuredContentUseCase = ViewModelComponentImpl.featuredContentUseCase(viewModelCImpl)
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    ExploreFeaturedViewModel(
                        featuredContentUseCase,
                        bookmarkUseCase,
                        bookmarkTracker,
                        analyticsTracker,
                        ioDispatcher,
                    ) as T
                }

                // ExploreFilterUseCaseImpl is built over the explore search repository and the
                // resources helper; branches 23, 48 and 49 read the same exploreSearchRepository
                // lookup for their own use cases.
                20 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val exploreSearchRepository = singletonCImpl.exploreSearchRepository()
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    val exploreFilterUseCase = ExploreFilterUseCaseImpl(exploreSearchRepository, resourcesHelper)
                    ExploreFilterViewModel(analyticsTracker, exploreFilterUseCase) as T
                }

                // The featured plans repository is HomeRepositoryImpl over the home DAO of the
                // content database; ExplorePlansUseCase combines it with the plan goals
                // repository.
                21 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val database = appComponent.contentRoomDatabaseProvider.get()
                    val featuredPlanDao = database.homeDao()
                    val featuredPlanDataRepository = HomeRepositoryImpl(featuredPlanDao)
                    val planGoalsDataRepository = appComponent.planGoalsDataRepository()
                    val explorePlansUseCase = ExplorePlansUseCase(featuredPlanDataRepository, planGoalsDataRepository)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    ExplorePlansViewModel(explorePlansUseCase, analyticsTracker) as T
                }

                // ExploreVideoPlayerViewModel builds nothing inline; its only inputs are the
                // analytics tracker and the component's SavedStateHandle.
                22 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    ExploreVideoPlayerViewModel(analyticsTracker, savedStateHandle) as T
                }

                // ExploreWorkoutUseCase is built from the same two lookups as
                // ExploreFilterUseCaseImpl at index 20, read here through
                // viewModelCImpl.appComponent.
                23 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val exploreSearchRepository = appComponent.exploreSearchRepository()
                    val resourcesHelper = appComponent.resourcesHelper()
                    val exploreWorkoutsUseCase = ExploreWorkoutUseCase(exploreSearchRepository, resourcesHelper)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userSettingRepository = singletonCImpl.userSettingRepositoryProvider.get() as UserSettingRepository
                    ExploreWorkoutViewModel(exploreWorkoutsUseCase, analyticsTracker, userSettingRepository) as T
                }

                // The follow-along preview uses PlanDataSource over the workout preview
                // repository, where index 13 uses CommunityWorkoutDataSource over the community
                // workout repository; here too the overview repository is set after construction
                // and before the view model gets it.
                24 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val workoutPreviewRepository = appComponent.workoutPreviewRepository()
                    val planDataRepository = appComponent.planDataRepository()
                    val previewUseCase = PlanDataSource(workoutPreviewRepository, planDataRepository)
                    previewUseCase.workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val socialShareHelper = ViewModelComponentImpl.socialShareHelper(viewModelCImpl)
                    val collectionDataRepository = singletonCImpl.collectionDataRepository()
                    val workoutPreviewHelper = AppComponent.workoutPreviewHelper(singletonCImpl)
                    val authorDataRepository = singletonCImpl.authorDataRepository()
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    FollowAlongWorkoutPreviewViewModel(
                        previewUseCase,
                        bookmarkUseCase,
                        bookmarkTracker,
                        analyticsTracker,
                        userDataRepository,
                        ioDispatcher,
                        socialShareHelper,
                        collectionDataRepository,
                        workoutPreviewHelper,
                        authorDataRepository,
                        appConfigRepository,
                    ) as T
                }

                // GS66CalendarViewModel is the only view model here that receives both
                // calendarHelper and settingsStore; it takes nine arguments, with savedStateHandle
                // second.
                25 -> {
                    val challengesRepository = singletonCImpl.challengesRepositoryProvider.get()
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val gs66ProgressUseCase = AppComponent.gs66ProgressUseCase(singletonCImpl)
                    val gs66StateUseCase = AppComponent.gs66StateUseCase(singletonCImpl)
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    val calendarHelper = AppComponent.calendarHelper(singletonCImpl)
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val settingsStore = AppComponent.settingsStore(singletonCImpl)
                    GS66CalendarViewModel(
                        challengesRepository,
                        savedStateHandle,
                        gs66ProgressUseCase,
                        gs66StateUseCase,
                        gs66ResourcesHelper,
                        calendarHelper,
                        fitnessAnalyticsHelper,
                        featureToggleRepository,
                        settingsStore,
                    ) as T
                }

                // GS66ConfirmationViewModel gets a new ChallengeRepositoryHolder over the gs66
                // repository; indices 27 and 45 build the same kind of holder separately, so no
                // two of these view models share one.
                26 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val gs66StateUseCase = AppComponent.gs66StateUseCase(singletonCImpl)
                    val gs66ProgressUseCase = AppComponent.gs66ProgressUseCase(singletonCImpl)
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    val calendarHelper = AppComponent.calendarHelper(singletonCImpl)
                    val gs66Repository = AppComponent.gs66Repository()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    // ChallengeRepositoryHolder receives the same ioDispatcher value that is read just
                    // above.
                    val getDailyGoalUseCase = ChallengeRepositoryHolder(gs66Repository, ioDispatcher)
                    val locale = Locale.getDefault()
                    Preconditions.checkNotNullFromProvides(locale)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    GS66ConfirmationViewModel(
                        savedStateHandle,
                        gs66StateUseCase,
                        gs66ProgressUseCase,
                        gs66ResourcesHelper,
                        calendarHelper,
                        getDailyGoalUseCase,
                        locale,
                        featureToggleRepository,
                        fitnessAnalyticsHelper,
                    ) as T
                }

                // GoalMapper is created with no arguments for each view model and is passed as
                // progressCalendarMapper, the sixth of eight arguments.
                27 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val challengesRepository = singletonCImpl.challengesRepositoryProvider.get()
                    val gs66Repository = AppComponent.gs66Repository()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val getDailyGoalUseCase = ChallengeRepositoryHolder(gs66Repository, ioDispatcher)
                    val gs66ProgressUseCase = AppComponent.gs66ProgressUseCase(singletonCImpl)
                    val gs66StateUseCase = AppComponent.gs66StateUseCase(singletonCImpl)
                    val progressCalendarMapper = GoalMapper()
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    GS66ProgressViewModel(
                        savedStateHandle,
                        challengesRepository,
                        getDailyGoalUseCase,
                        gs66ProgressUseCase,
                        gs66StateUseCase,
                        progressCalendarMapper,
                        featureToggleRepository,
                        fitnessAnalyticsHelper,
                    ) as T
                }

                // StateHolder is given the view model's nested State type explicitly; a new holder
                // is created per view model, so two InboxBadgeViewModel instances never share
                // state through it.
                28 -> {
                    val inboxBadgeRepository = singletonCImpl.inboxBadgeRepositoryProvider.get()
                    val stateHolder = StateHolder<InboxBadgeViewModel.State>()
                    InboxBadgeViewModel(inboxBadgeRepository, stateHolder) as T
                }

                // Unlike index 28, the StateHolder is created inside the argument list with its
                // type parameter inferred from InboxViewModel's constructor; InboxUICardMapper is
                // the only other object built here.
                29 -> {
                    val inboxMessagesUseCase = singletonCImpl.inboxMessagesUseCaseProvider.get()
                    val inboxReadUseCase = singletonCImpl.inboxReadUseCaseProvider.get()
                    val inboxDeleteUseCase = singletonCImpl.inboxDeleteUseCaseProvider.get()
                    val inboxMessageMapper = InboxUICardMapper()
                    val inboxTracker = singletonCImpl.inboxTrackerProvider.get()
                    InboxViewModel(
                        inboxMessagesUseCase,
                        inboxReadUseCase,
                        inboxDeleteUseCase,
                        inboxMessageMapper,
                        inboxTracker,
                        StateHolder(),
                    ) as T
                }

                // Joining66LoadingViewModel's only input is the component's SavedStateHandle.
                30 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    Joining66LoadingViewModel(savedStateHandle) as T
                }

                // LoginViewModel takes seven arguments, the same lookups as CreateAccountViewModel
                // minus the terms use case and the settings repository, in the same relative
                // order.
                31 -> {
                    val accountRepository = singletonCImpl.accountRepository()
                    val authSessionHelper = singletonCImpl.authSessionHelperProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userSyncRepository = singletonCImpl.userSyncRepositoryProvider.get()
                    val gsRemoteLogger = singletonCImpl.gsRemoteLoggerProvider.get()
                    val appStatusUseCase = ViewModelComponentImpl.appStatusUseCase(viewModelCImpl)
                    val accountHelper = singletonCImpl.accountHelper()
                    LoginViewModel(
                        accountRepository,
                        authSessionHelper,
                        analyticsTracker,
                        userSyncRepository,
                        gsRemoteLogger,
                        appStatusUseCase,
                        accountHelper,
                    ) as T
                }

                // Each LoyaltyOnboardingViewModel gets its own StateHolder and EventChannel, typed
                // with its nested ViewState and ViewEvent; the repository and tracker come from
                // providers.
                32 -> {
                    val loyaltyRepository = singletonCImpl.loyaltyRepositoryProvider.get()
                    val loyaltyOnboardingTracker = singletonCImpl.loyaltyOnboardingTrackerProvider.get()
                    val stateHolder = StateHolder<LoyaltyOnboardingViewModel.ViewState>()
                    val eventHolder = EventChannel<LoyaltyOnboardingViewModel.ViewEvent>()
                    LoyaltyOnboardingViewModel(loyaltyRepository, loyaltyOnboardingTracker, stateHolder, eventHolder) as T
                }

                // LoyaltyOverviewViewModel takes the state holder and event channel third and
                // fourth, between the tracker and the remote config; its loyalty repository comes
                // from the same provider read at index 32.
                33 -> {
                    val getLoyaltyProgrammesUseCase = singletonCImpl.getLoyaltyProgrammesUseCaseProvider.get()
                    val loyaltyOverviewTracker = singletonCImpl.loyaltyOverviewTrackerProvider.get()
                    val stateHolder = StateHolder<LoyaltyOverviewViewModel.ViewState>()
                    val eventHolder = EventChannel<LoyaltyOverviewViewModel.ViewEvent>()
                    val loyaltyRemoteConfig = singletonCImpl.loyaltyRemoteConfigProvider.get()
                    val loyaltyStatusUseCase = singletonCImpl.loyaltyStatusUseCaseProvider.get()
                    val loyaltyRepository = singletonCImpl.loyaltyRepositoryProvider.get()
                    LoyaltyOverviewViewModel(
                        getLoyaltyProgrammesUseCase,
                        loyaltyOverviewTracker,
                        stateHolder,
                        eventHolder,
                        loyaltyRemoteConfig,
                        loyaltyStatusUseCase,
                        loyaltyRepository,
                    ) as T
                }

                // MainOnboardingViewModel's three inputs are all lookups; marketingRepository is a
                // static AppComponent function given singletonCImpl.
                34 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val marketingRepository = AppComponent.marketingRepository(singletonCImpl)
                    MainOnboardingViewModel(analyticsTracker, userDataRepository, marketingRepository) as T
                }

                // Every argument is an AppComponent lookup; application is the only one
                // null-checked, and that check throws before any of the later lookups run.
                35 -> {
                    val reviewMilestoneHelper = singletonCImpl.reviewMilestoneHelper()
                    val authorDataRepository = singletonCImpl.authorDataRepository()
                    val application = singletonCImpl.application()
                    Preconditions.checkNotNullFromProvides(application)
                    val settingsRepository = singletonCImpl.settingsRepository()
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val keyValueStore = singletonCImpl.keyValueStore()
                    val gs66Repository = AppComponent.gs66Repository()
                    val accountRepository = singletonCImpl.accountRepository()
                    val accountHelper = singletonCImpl.accountHelper()
                    val userSyncRepository = singletonCImpl.userSyncRepositoryProvider.get()
                    val authSessionHelper = singletonCImpl.authSessionHelperProvider.get()
                    val gsRemoteLogger = singletonCImpl.gsRemoteLoggerProvider.get()
                    // accountRepository() is read a second time and this result is passed as
                    // sessionAccountRepository in the fourteenth position, while the first read
                    // goes ninth.
                    val sessionAccountRepository = singletonCImpl.accountRepository()
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    val forceUpdateHandler = singletonCImpl.forceUpdateHandlerProvider.get()
                    val getLoyaltyProgrammesUseCase = singletonCImpl.getLoyaltyProgrammesUseCaseProvider.get()
                    val loyaltyRemoteConfig = singletonCImpl.loyaltyRemoteConfigProvider.get()
                    MainViewModel(
                        reviewMilestoneHelper,
                        authorDataRepository,
                        application,
                        settingsRepository,
                        appConfigRepository,
                        featureToggleRepository,
                        keyValueStore,
                        gs66Repository,
                        accountRepository,
                        accountHelper,
                        userSyncRepository,
                        authSessionHelper,
                        gsRemoteLogger,
                        sessionAccountRepository,
                        resourcesHelper,
                        forceUpdateHandler,
                        getLoyaltyProgrammesUseCase,
                        loyaltyRemoteConfig,
                    ) as T
                }

                // The only branch that passes Dispatchers.Main; MaintenanceViewModel gets both the
                // IO and main dispatchers and its own DatabaseServerMigrationUseCase from
                // appStatusUseCase.
                36 -> {
                    val appStatusUseCase = ViewModelComponentImpl.appStatusUseCase(viewModelCImpl)
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val mainDispatcher = Dispatchers.Main
                    Preconditions.checkNotNullFromProvides(mainDispatcher)
                    val authSessionHelper = singletonCImpl.authSessionHelperProvider.get()
                    val gsRemoteLogger = singletonCImpl.gsRemoteLoggerProvider.get()
                    MaintenanceViewModel(appStatusUseCase, ioDispatcher, mainDispatcher, authSessionHelper, gsRemoteLogger) as T
                }

                // The only branch that reads onboardingRepositoryProvider; the Application is
                // null-checked before OnBoardingViewModel is constructed.
                37 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val onboardingRepository = singletonCImpl.onboardingRepositoryProvider.get()
                    val authorDataRepository = singletonCImpl.authorDataRepository()
                    val application = singletonCImpl.application()
                    Preconditions.checkNotNullFromProvides(application)
                    OnBoardingViewModel(
                        analyticsTracker,
                        userDataRepository,
                        onboardingRepository,
                        authorDataRepository,
                        application,
                    ) as T
                }

                // OnboardingSuccessViewModel's only input is the user data repository.
                38 -> {
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    OnboardingSuccessViewModel(userDataRepository) as T
                }

                // PlanPreviewUseCase is built from the plan and overview repositories and the
                // resources helper; the view model also gets a new BookmarkUseCase and the IO
                // dispatcher last.
                39 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val planDataRepository = appComponent.planDataRepository()
                    val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val resourcesHelper = appComponent.resourcesHelper()
                    val planPreviewUseCase = PlanPreviewUseCase(planDataRepository, workoutOverviewDataRepository, resourcesHelper)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    PlanPreviewViewModel(planPreviewUseCase, analyticsTracker, bookmarkUseCase, bookmarkTracker, ioDispatcher) as T
                }

                // ProductViewmodel's repository chain, all new per call: the graph client factory
                // wrapped in DefaultSearchGraphClientProvider, then ProductRepositoryImpl over it,
                // the result mapper and the user data repository.
                40 -> {
                    val graphClientFactory = singletonCImpl.graphClientFactoryProvider.get()
                    val searchGraphClientProvider = DefaultSearchGraphClientProvider(graphClientFactory)
                    val defaultProductResultsMapper = singletonCImpl.defaultProductResultsMapperProvider.get()
                    val user = singletonCImpl.userDataRepositoryProvider.get()
                    val productRepository = ProductRepositoryImpl(searchGraphClientProvider, defaultProductResultsMapper, user)
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val appComponent = viewModelCImpl.appComponent
                    val context = appComponent.context()
                    Preconditions.checkNotNullFromProvides(context)
                    // Both context() results are null-checked separately, each throwing
                    // NullPointerException before any link helper exists if it is null.
                    val networkContext = appComponent.context()
                    Preconditions.checkNotNullFromProvides(networkContext)
                    // The region provider is built for each view model, over the device's country
                    // code; ProductLinkOpener opens links with it.
                    val networkChecker = CountryCodeProvider(networkContext)
                    val connectivityHelper = UserRegionProvider(networkChecker)
                    // ProductLinkOpener receives the context from the first context() call; the
                    // second call's result is used only by CountryCodeProvider.
                    val productLinkHelper = ProductLinkOpener(context, connectivityHelper)
                    ProductViewmodel(productRepository, ioDispatcher, featureToggleRepository, productLinkHelper) as T
                }

                // ProfileActionsViewModel's two inputs are the feature toggle repository and the
                // analytics tracker, with nothing built inline.
                41 -> {
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    ProfileActionsViewModel(featureToggleRepository, analyticsTracker) as T
                }

                // userDataRepositoryProvider is read twice; one result feeds loyaltyPointsFunction
                // and the other loyaltyTierContent, both instance functions on the AppComponent
                // that take a repository and return the two profile use cases.
                42 -> {
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    // UserDetailHolder wraps the user detail repository, read through
                    // viewModelCImpl.appComponent, and is new per call.
                    val userStore = viewModelCImpl.appComponent.userDetailRepository()
                    val profileUserUseCase = UserDetailHolder(userStore)
                    val profileRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val getProfileUseCase = singletonCImpl.loyaltyPointsFunction(profileRepository)
                    val updateProfileRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val updateProfileUseCase = singletonCImpl.loyaltyTierContent(updateProfileRepository)
                    ProfileViewModel(appConfigRepository, profileUserUseCase, getProfileUseCase, updateProfileUseCase) as T
                }

                // mixpanelApi() is wrapped in CompositeTracker here, while index 44 wraps the same
                // lookup in MixpanelTracker, so the two progress view models receive different
                // tracker types.
                43 -> {
                    val settingsStore = AppComponent.settingsStore(singletonCImpl)
                    val mixpanelApi = singletonCImpl.mixpanelApi()
                    val mixpanelTracker = CompositeTracker(mixpanelApi)
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    val weeklyProgressRepository = singletonCImpl.weeklyProgressRepositoryProvider.get()
                    ProgressScreenViewModel(settingsStore, mixpanelTracker, appConfigRepository, weeklyProgressRepository) as T
                }

                // WeightUnitLegacyHelperImpl is built over the cast user setting repository and
                // becomes the view model's first argument.
                44 -> {
                    val userSettingRepository = singletonCImpl.userSettingRepositoryProvider.get() as UserSettingRepository
                    val weightUnitHelper = WeightUnitLegacyHelperImpl(userSettingRepository)
                    val workoutSessionRepository = singletonCImpl.workoutSessionRepository()
                    val recordedSetFacade = singletonCImpl.recordedSetFacade()
                    // ProgressRepository and GetProgressUseCase are built for each view model from
                    // workoutSessionRepository and recordedSetFacade.
                    val progressRepository = ProgressRepository(workoutSessionRepository, recordedSetFacade)
                    val getProgressUseCase = GetProgressUseCase(progressRepository)
                    val mixpanelApi = singletonCImpl.mixpanelApi()
                    val mixpanelTracker = MixpanelTracker(mixpanelApi)
                    val settingsStore = AppComponent.settingsStore(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    ProgressTabViewModel(
                        weightUnitHelper,
                        getProgressUseCase,
                        mixpanelTracker,
                        settingsStore,
                        featureToggleRepository,
                    ) as T
                }

                // gs66Repository() is read twice; the first result goes to the view model directly
                // and the second only inside ChallengeRepositoryHolder.
                45 -> {
                    val gs66Repository = AppComponent.gs66Repository()
                    val dailyGoalRepository = AppComponent.gs66Repository()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val getDailyGoalUseCase = ChallengeRepositoryHolder(dailyGoalRepository, ioDispatcher)
                    val gs66ResourcesHelper = ViewModelComponentImpl.gs66ResourcesHelper(viewModelCImpl)
                    val calendarHelper = AppComponent.calendarHelper(singletonCImpl)
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    ProgressWidgetViewModel(
                        gs66Repository,
                        getDailyGoalUseCase,
                        gs66ResourcesHelper,
                        calendarHelper,
                        fitnessAnalyticsHelper,
                        featureToggleRepository,
                    ) as T
                }

                // ResetPasswordViewModel needs only the account repository and the resources
                // helper.
                46 -> {
                    val accountRepository = singletonCImpl.accountRepository()
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    ResetPasswordViewModel(accountRepository, resourcesHelper) as T
                }

                // RestDayRepositories combines a new RestDayDataRepositoryImpl over the rest DAO
                // with the author repository; RestDayViewModel takes the dispatcher last, after
                // the saved state handle.
                47 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val database = appComponent.contentRoomDatabaseProvider.get()
                    val restDayDao = database.restDao()
                    val restDayDataRepository = RestDayDataRepositoryImpl(restDayDao)
                    val authorDataRepository = appComponent.authorDataRepository()
                    val restDayUseCase = RestDayRepositories(restDayDataRepository, authorDataRepository)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    RestDayViewModel(restDayUseCase, analyticsTracker, savedStateHandle, ioDispatcher) as T
                }

                // ResultsPlansUseCase wraps the explore search repository; the view model takes
                // savedStateHandle first and the IO dispatcher last.
                48 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val exploreSearchRepository = viewModelCImpl.appComponent.exploreSearchRepository()
                    val searchPlansUseCase = ResultsPlansUseCase(exploreSearchRepository)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    ResultsPlanViewModel(savedStateHandle, searchPlansUseCase, analyticsTracker, resourcesHelper, ioDispatcher) as T
                }

                // ResultsWorkoutViewModel mirrors index 48 with ResultsWorkoutsUseCase and adds
                // reviewMilestoneHelper fifth, before the dispatcher.
                49 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val exploreSearchRepository = viewModelCImpl.appComponent.exploreSearchRepository()
                    val searchWorkoutsUseCase = ResultsWorkoutsUseCase(exploreSearchRepository)
                    val resourcesHelper = singletonCImpl.resourcesHelper()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val reviewMilestoneHelper = singletonCImpl.reviewMilestoneHelper()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    ResultsWorkoutViewModel(
                        savedStateHandle,
                        searchWorkoutsUseCase,
                        resourcesHelper,
                        analyticsTracker,
                        reviewMilestoneHelper,
                        ioDispatcher,
                    ) as T
                }

                // The search graph is built in two layers: SearchDataRepositoryImpl over six
                // content repositories, then SearchRepositoryImpl over that, the key-value store,
                // a second overview repository read and the user settings.
                50 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val authorDataRepository = appComponent.authorDataRepository()
                    val planDataRepository = appComponent.planDataRepository()
                    val database = appComponent.contentRoomDatabaseProvider.get()
                    val workoutTypeDao = database.workoutTypeDao()
                    val workoutTypeDataRepository = WorkoutTypeDataRepositoryImpl(workoutTypeDao)
                    // A second contentRoomDatabaseProvider call supplies the equipment DAO,
                    // separate from the call that supplied the workout type DAO.
                    val equipmentDatabase = appComponent.contentRoomDatabaseProvider.get()
                    val workoutEquipmentDao = equipmentDatabase.equipmentDao()
                    val workoutEquipmentDataRepository = WorkoutEquipmentDataRepository(workoutEquipmentDao)
                    val workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val communityWorkoutDataRepository = appComponent.communityWorkoutDataRepository()
                    // Arguments follow SearchDataRepositoryImpl's constructor: the community
                    // workout repository goes third although it is read last.
                    val searchDataContentRepository = SearchDataRepositoryImpl(
                        authorDataRepository,
                        planDataRepository,
                        communityWorkoutDataRepository,
                        workoutTypeDataRepository,
                        workoutEquipmentDataRepository,
                        workoutOverviewDataRepository,
                    )
                    val store = appComponent.keyValueStore()
                    val searchWorkoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val userSettingRepository = appComponent.userSettingRepositoryProvider.get() as UserSettingRepository
                    val searchRepository = SearchRepositoryImpl(
                        searchDataContentRepository,
                        store,
                        searchWorkoutOverviewDataRepository,
                        userSettingRepository,
                    )
                    val resourcesHelper = appComponent.resourcesHelper()
                    val searchUseCase = SearchUseCase(searchRepository, resourcesHelper)
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    SearchViewModel(searchUseCase, analyticsTracker) as T
                }

                // SelectDobViewModel and SelectMetricViewModel at index 54 take the same two
                // lookups in the same order.
                51 -> {
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    SelectDobViewModel(userDataRepository, analyticsTracker) as T
                }

                // SelectGenderViewModel adds the user setting repository third, cast like every
                // other read of that provider.
                52 -> {
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val userSettingRepository = singletonCImpl.userSettingRepositoryProvider.get() as UserSettingRepository
                    SelectGenderViewModel(userDataRepository, analyticsTracker, userSettingRepository) as T
                }

                // SelectMarketingViewModel takes the tracker first and the marketing repository, a
                // static AppComponent lookup, second.
                53 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val marketingRepository = AppComponent.marketingRepository(singletonCImpl)
                    SelectMarketingViewModel(analyticsTracker, marketingRepository) as T
                }

                // Same inputs as index 51: the user data repository, then the analytics tracker.
                54 -> {
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    SelectMetricViewModel(userDataRepository, analyticsTracker) as T
                }

                // SelectNotificationViewModel's only input is the settings repository.
                55 -> {
                    val settingsRepository = singletonCImpl.settingsRepository()
                    SelectNotificationViewModel(settingsRepository) as T
                }

                // TrainingPlanDayLoader wraps the workout preview repository; like the data
                // sources at indices 13 and 24 it gets the overview repository by assignment after
                // construction, before the view model is built.
                56 -> {
                    val appComponent = viewModelCImpl.appComponent
                    val workoutPreviewRepository = appComponent.workoutPreviewRepository()
                    val previewUseCase = TrainingPlanDayLoader(workoutPreviewRepository)
                    previewUseCase.workoutOverviewDataRepository = appComponent.workoutOverviewDataRepository()
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val bookmarkUseCase = ViewModelComponentImpl.bookmarkUseCase(viewModelCImpl)
                    val bookmarkTracker = AppComponent.bookmarkTracker(singletonCImpl)
                    val userDataRepository = singletonCImpl.userDataRepositoryProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val socialShareHelper = ViewModelComponentImpl.socialShareHelper(viewModelCImpl)
                    val collectionDataRepository = singletonCImpl.collectionDataRepository()
                    val workoutPreviewHelper = AppComponent.workoutPreviewHelper(singletonCImpl)
                    val authorDataRepository = singletonCImpl.authorDataRepository()
                    val appConfigRepository = singletonCImpl.appConfigRepository()
                    // Same eleven kinds of argument as indices 13 and 24, but here the analytics
                    // tracker comes second, ahead of the bookmark use case and tracker, so copying
                    // an argument list from those branches would misplace them.
                    SetsAndRepsWorkoutPreviewViewModel(
                        previewUseCase,
                        analyticsTracker,
                        bookmarkUseCase,
                        bookmarkTracker,
                        userDataRepository,
                        ioDispatcher,
                        socialShareHelper,
                        collectionDataRepository,
                        workoutPreviewHelper,
                        authorDataRepository,
                        appConfigRepository,
                    ) as T
                }

                // SocialSharingViewModel's only input is a new WorkoutTrackingUseCase from
                // socialShareHelper.
                57 -> {
                    val socialShareHelper = ViewModelComponentImpl.socialShareHelper(viewModelCImpl)
                    SocialSharingViewModel(socialShareHelper) as T
                }

                // FeatureToggleTracker wraps the feature toggle repository and is passed as the
                // menu options helper.
                58 -> {
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val trainMenuOptionsHelper = FeatureToggleTracker(featureToggleRepository)
                    TrainMenuOptionViewModel(trainMenuOptionsHelper) as T
                }

                // Dependencies are grouped: the workout properties and timer use cases, the
                // training use case from buildTrainWorkoutUseCase, settings and timer helpers,
                // then a separately built ReportWorkoutUseCase and the abandonment observer.
                59 -> {
                    val trainWorkoutsUseCase = ViewModelComponentImpl.trainWorkoutsUseCase(viewModelCImpl)
                    val appComponent = viewModelCImpl.appComponent
                    val inProgressRepository = AppComponent.trainWorkoutInProgressRepository(appComponent)
                    // TimerUseCase wraps the in-progress repository read just above and becomes
                    // TrainViewModel's second argument.
                    val getWorkoutInProgressUseCase = TimerUseCase(inProgressRepository)
                    val inProgressDao = appComponent.trainWorkoutInProgressDao()
                    val inProgressStatusRepository = TrainRestTimerInProgressRepositoryImpl(inProgressDao)
                    val dateProvider = SystemDateProvider()
                    // RestTimerUseCase takes a new rest-timer repository over the in-progress DAO
                    // and its own SystemDateProvider, distinct from the date providers made in
                    // trainWorkoutsUseCase.
                    val checkWorkoutInProgressUseCase = RestTimerUseCase(inProgressStatusRepository, dateProvider)
                    val buildTrainWorkoutUseCase = viewModelCImpl.buildTrainWorkoutUseCase()
                    val gsResourcesHelper = singletonCImpl.gsResourcesHelper()
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val settingsRepository = singletonCImpl.settingsRepository()
                    val userSettingRepository = singletonCImpl.userSettingRepositoryProvider.get() as UserSettingRepository
                    // SettingsHelperImpl is built here for TrainViewModel, separately from the one
                    // buildTrainWorkoutUseCase builds inside LegacyRecordedExerciseHelper.
                    val settingsHelper = SettingsHelperImpl(settingsRepository, userSettingRepository)
                    val workoutTimer = singletonCImpl.workoutTimerProvider.get()
                    // This second call gives ReportWorkoutUseCase a separate
                    // TrainExercisesUseCase.
                    val resumeBuildTrainWorkoutUseCase = viewModelCImpl.buildTrainWorkoutUseCase()
                    // The resume wiring builds its own SystemDateProvider and
                    // TimerUseCase, so ReportWorkoutUseCase shares no inline-built
                    // object with the other TrainViewModel arguments.
                    val resumeAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(appComponent)
                    val resumeDateProvider = SystemDateProvider()
                    val resumeInProgressRepository = AppComponent.trainWorkoutInProgressRepository(appComponent)
                    val resumeGetWorkoutInProgressUseCase = TimerUseCase(resumeInProgressRepository)
                    // ReportWorkoutUseCase's argument order is training use case, analytics
                    // helper, date provider, timer use case; its analytics helper is read through
                    // appComponent, the same object singletonCImpl names here.
                    val resumeWorkoutUseCase = ReportWorkoutUseCase(
                        resumeBuildTrainWorkoutUseCase,
                        resumeAnalyticsHelper,
                        resumeDateProvider,
                        resumeGetWorkoutInProgressUseCase,
                    )
                    val trainAnalyticsTracker = singletonCImpl.trainAnalyticsTracker()
                    val store = appComponent.keyValueStore()
                    // WorkoutAbandonmentObserver is created with no constructor arguments and
                    // configured through properties; storage is assigned before TrainViewModel
                    // receives the observer, so it is already set when the view model is built.
                    val trainFilterStore = WorkoutAbandonmentObserver()
                    trainFilterStore.storage = store
                    trainFilterStore.sessionId = ""
                    val timeFormatter = singletonCImpl.timeFormatter()
                    val trainNavigator = singletonCImpl.trainNavigatorProvider.get()
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    // TrainViewModel takes fourteen arguments; savedStateHandle is ninth and
                    // resumeWorkoutUseCase tenth, not in the order they were read.
                    TrainViewModel(
                        trainWorkoutsUseCase,
                        getWorkoutInProgressUseCase,
                        checkWorkoutInProgressUseCase,
                        buildTrainWorkoutUseCase,
                        gsResourcesHelper,
                        fitnessAnalyticsHelper,
                        settingsHelper,
                        workoutTimer,
                        savedStateHandle,
                        resumeWorkoutUseCase,
                        trainAnalyticsTracker,
                        trainFilterStore,
                        timeFormatter,
                        trainNavigator,
                    ) as T
                }

                // TrainWorkoutTypeSelectionViewModel takes the saved state handle third and the
                // analytics helper last, the reverse of the order those two are read in.
                60 -> {
                    val trainWorkoutsUseCase = ViewModelComponentImpl.trainWorkoutsUseCase(viewModelCImpl)
                    val trainAnalyticsTracker = singletonCImpl.trainAnalyticsTracker()
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    TrainWorkoutTypeSelectionViewModel(
                        trainWorkoutsUseCase,
                        trainAnalyticsTracker,
                        savedStateHandle,
                        fitnessAnalyticsHelper,
                    ) as T
                }

                // WorkoutCompletedViewModel combines the save-workout use case,
                // TopLiftRepositoryImpl over the recorded set facade, a new WorkoutTrackingUseCase
                // and a new InAppReviewUseCase over the review manager.
                61 -> {
                    val analyticsTracker = singletonCImpl.analyticsTrackerProvider.get()
                    val saveWorkoutUseCase = AppComponent.saveWorkoutUseCase(singletonCImpl)
                    val recordedSetFacade = singletonCImpl.recordedSetFacade()
                    val recordedSetsUseCase = TopLiftRepositoryImpl(recordedSetFacade)
                    val reviewMilestoneHelper = singletonCImpl.reviewMilestoneHelper()
                    val socialShareHelper = ViewModelComponentImpl.socialShareHelper(viewModelCImpl)
                    // reviewManagerProvider is read only in this branch, through
                    // viewModelCImpl.appComponent.
                    val reviewManager = viewModelCImpl.appComponent.reviewManagerProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    // InAppReviewUseCase is built for each view model, using the shared
                    // ioDispatcher value.
                    val reviewPromptUseCase = InAppReviewUseCase(reviewManager, ioDispatcher)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    val forceUpdateHandler = singletonCImpl.forceUpdateHandlerProvider.get()
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    WorkoutCompletedViewModel(
                        analyticsTracker,
                        saveWorkoutUseCase,
                        recordedSetsUseCase,
                        reviewMilestoneHelper,
                        socialShareHelper,
                        savedStateHandle,
                        reviewPromptUseCase,
                        featureToggleRepository,
                        forceUpdateHandler,
                    ) as T
                }

                // The view model's four inputs are the saved state handle, the gs66 repository
                // from its static function, the analytics helper and the feature toggle
                // repository; none is built inline.
                62 -> {
                    val savedStateHandle = viewModelCImpl.savedStateHandle
                    val gs66Repository = AppComponent.gs66Repository()
                    val fitnessAnalyticsHelper = AppComponent.fitnessAnalyticsHelper(singletonCImpl)
                    val featureToggleRepository = singletonCImpl.featureToggleRepository()
                    YourGartedor66ViewModel(savedStateHandle, gs66Repository, fitnessAnalyticsHelper, featureToggleRepository) as T
                }

                else -> throw AssertionError(id)
            }
            // Reached only for ids 0 to 62, because the else branch throws AssertionError carrying
            // any other id before anything is returned.
            return result
        }
    }

    // ---- account: the settings screens' view models, from the factories their fragments are injected from
    private fun settingsMockHelper() = app.progress.mock.GS66MockHelper(appComponent.createUiAnalyticsTracker.get(),
        AppComponent.createGs66Repository(), app.dailygoal.DailyGoalUseCase(app.onboarding.goals.AssetDailyGoalsSource(appComponent.contextHolder.context)))

    /**
     * Builds a SettingsNewViewModel each time the map's lambda provider is called.
     * account.remoteUser!! throws NullPointerException when the authenticated user details hold no
     * remote user, and that throw reaches the caller of the provider's get.
     */
    fun settingsNewViewModel(): app.settings2.SettingsNewViewModel {
        val c = appComponent
        // createAuthenticatedUserDetails.get() is read once and used twice, so remoteUser and the
        // later account argument come from the same object.
        val account = c.createAuthenticatedUserDetails.get()
        // Positional arguments in SettingsNewViewModel's order; settingsMockHelper() builds a new
        // mock helper, with its own DailyGoalUseCase, on every call. The two marketing email use
        // cases each receive their own createTrainConsentRepository() and
        // createMarketingEmailStateStore() reads.
        return app.settings2.SettingsNewViewModel(account.remoteUser!!, c.analyticsTracker(), c.createSessionStore(),
            c.createConsentStatusUseCase(), contentful.sync.KeyValueEnvironmentStore(c.createKeyValueStore()),
            c.createFeatureToggleRepository(), c.createWorkoutTypeRepository(), AppComponent.createGs66Repository(),
            c.localeProviderImpl.get(), c.createBetaProgrammeUseCase(), settingsMockHelper(),
            AppComponent.createMarketingRepository(c), c.analyticsProvider.get(),
            c.createUserSettingRepository.get() as UserSettingRepository, account,
            com.gartedor.fitness.common.api.marketing.usecase.GetMarketingEmailStateUseCaseImpl(
                c.createTrainConsentRepository(), c.createMarketingEmailStateStore()),
            com.gartedor.fitness.common.api.marketing.usecase.ChangeMarketingEmailsStateUseCaseImpl(
                c.createTrainConsentRepository(), c.createMarketingEmailsApi(), user.data.TrainConsentChannelProvider(),
                c.createMarketingEmailsTracker(), c.createMarketingEmailStateStore()))
    }

    /**
     * Builds a SettingsViewModel from the same first eleven lookups as settingsNewViewModel, then
     * the account and the cast user setting repository in the opposite order to that method; it
     * omits the marketing repository, analytics provider and marketing email use cases.
     */
    fun settingsViewModel(): com.gartedor.fitness.ui.settings.SettingsViewModel {
        val c = appComponent
        // remoteUser!! throws here as in settingsNewViewModel; the map only calls this method
        // through its lambda, so the throw surfaces at get, not when the map is built.
        val account = c.createAuthenticatedUserDetails.get()
        // KeyValueEnvironmentStore is created over its own createKeyValueStore() read for each
        // view model, as in settingsNewViewModel.
        return com.gartedor.fitness.ui.settings.SettingsViewModel(account.remoteUser!!, c.analyticsTracker(),
            c.createSessionStore(), c.createConsentStatusUseCase(), contentful.sync.KeyValueEnvironmentStore(c.createKeyValueStore()),
            c.createFeatureToggleRepository(), c.createWorkoutTypeRepository(), AppComponent.createGs66Repository(),
            c.localeProviderImpl.get(), c.createBetaProgrammeUseCase(), settingsMockHelper(), account,
            c.createUserSettingRepository.get() as UserSettingRepository)
    }
}
