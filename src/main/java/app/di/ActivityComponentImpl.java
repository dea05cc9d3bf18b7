/*
 * Wires one activity's dependencies. Each inject method copies instances from the app component's
 * accessors and providers into fields of the given activity. View model and fragment components
 * are built on the activity-retained component passed in. Activities extending
 * AuthenticatedUserActivity share one private helper for the base class's fields, and each caller
 * runs it before setting fields of its own. Apart from the static key set, the instance holds only
 * its three constructor references, so every call builds from those alone.
 */
package app.di;

import android.app.Activity;

import com.gartedor.fitness.maintenance.MaintenanceModeActivity;
import app.ui.main.AuthenticatedUserActivity;
import com.gartedor.fitness.ui.DeepLinkActivity;
import com.gartedor.fitness.ui.MainActivity;
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity;
import com.gartedor.fitness.ui.intro.AppIntroActivity;
import com.gartedor.fitness.ui.splash.SplashActivity;

import update.AppUpdatedRepository;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The component of one activity, built by ComponentFactory when ActivityComponentManager first
 * asks for it. It injects the activities whose injectors it implements, gives the Hilt view model
 * factories the keys and builder of the view model component, and builds the fragment components.
 * It serves every activity injector of ActivityBase.
 */
public final class ActivityComponentImpl extends ActivityBase implements
        app.maintenance.MaintenanceActivityInjector,
        app.splash.SplashInjector,
        app.intro.IntroActivityInjector,
        app.ui.main.MainActivityInjector,
        app.login.LoginActivityInjector,
        app.ui.listeners2.ListenerActivityInjector,
        app.injection.OnBoardingInjector,
        app.ui.main.DeepLinkActivityInjector,
        app.exercisepicker.ExercisePickerActivityComponent,
        app.viewmodel.ViewModelFactoryHelper.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent {

    /**
     * Class names of the view models that ViewModelComponentImpl builds; every other view model
     * comes from the activity's default factory.
     */
    public static final Set<String> VIEW_MODEL_KEYS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "com.gartedor.fitness.ui.intro.AppStartupViewModel",
            "com.gartedor.fitness.ui.explore.viewmodel.AthleteResultsViewModel",
            "com.gartedor.fitness.ui.athlete.plans.viewmodel.AuthorFragmentViewModel",
            "com.gartedor.gartedor66.common.ui.Base66ViewModel",
            "com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeViewModel",
            "com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel",
            "com.gartedor.gartedor66.celebration.viewmodel.CelebratingPageViewModel",
            "com.gartedor.gartedor66.celebration.viewmodel.CelebrationLandingViewModel",
            "com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel",
            "com.gartedor.gartedor66.onboarding.viewmodel.ChooseDailyGoalViewModel",
            "com.gartedor.fitness.ui.collection.view.CollectionResultsViewModel",
            "com.gartedor.fitness.ui.collection.view.CollectionViewModel",
            "com.gartedor.fitness.ui.onboarding.CommunicationPreferencesViewModel",
            "com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewViewModel",
            "com.gartedor.fitness.ui.authentication.create.CreateAccountViewModel",
            "com.gartedor.fitness.ui.explore.creators.CreatorsViewModel",
            "com.gartedor.fitness.ui.custom.edit.EditCustomDayViewModel",
            "com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel",
            "com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerViewModel",
            "com.gartedor.fitness.ui.explore.featured.view.ExploreFeaturedViewModel",
            "com.gartedor.fitness.ui.explore.filter.view.ExploreFilterViewModel",
            "com.gartedor.fitness.ui.explore.viewmodel.ExplorePlansViewModel",
            "com.gartedor.fitness.ui.explore.viewmodel.ExploreVideoPlayerViewModel",
            "com.gartedor.fitness.ui.explore.viewmodel.ExploreWorkoutViewModel",
            "com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel",
            "com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel",
            "com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel",
            "com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel",
            "com.gartedor.inbox.badge.viewmodel.InboxBadgeViewModel",
            "com.gartedor.inbox.ui.viewmodel.InboxViewModel",
            "com.gartedor.gartedor66.onboarding.viewmodel.Joining66LoadingViewModel",
            "com.gartedor.fitness.ui.authentication.login.LoginViewModel",
            "com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel",
            "com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.MainOnboardingViewModel",
            "com.gartedor.fitness.ui.MainViewModel",
            "com.gartedor.fitness.maintenance.MaintenanceViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.OnBoardingViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.OnboardingSuccessViewModel",
            "com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewModel",
            "com.gartedor.product.viewmodel.ProductViewmodel",
            "com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel",
            "com.gartedor.fitness.ui.profile.presentation.ProfileViewModel",
            "com.gartedor.progress.presentation.ProgressScreenViewModel",
            "com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel",
            "com.gartedor.gartedor66.progress.viewmodel.ProgressWidgetViewModel",
            "com.gartedor.fitness.ui.authentication.resetPassword.ResetPasswordViewModel",
            "com.gartedor.fitness.ui.athlete.rest.RestDayViewModel",
            "com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanViewModel",
            "com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutViewModel",
            "com.gartedor.fitness.ui.search.view.viewmodel.SearchViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.SelectDobViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.SelectGenderViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.SelectMarketingViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.SelectMetricViewModel",
            "com.gartedor.fitness.ui.onboarding.viewmodels.SelectNotificationViewModel",
            "com.gartedor.fitness.ui.athlete.day.viewmodel.SetsAndRepsWorkoutPreviewViewModel",
            "com.gartedor.fitness.ui.socialSharing.SocialSharingViewModel",
            "com.gartedor.train.viewmodels.TrainMenuOptionViewModel",
            "com.gartedor.train.viewmodels.TrainViewModel",
            "com.gartedor.train.viewmodels.TrainWorkoutTypeSelectionViewModel",
            "com.gartedor.fitness.ui.perform.WorkoutCompletedViewModel",
            "com.gartedor.gartedor66.onboarding.viewmodel.YourGartedor66ViewModel",
            // ---- account
            "app.settings2.SettingsNewViewModel",
            "com.gartedor.fitness.ui.settings.SettingsViewModel"
    )));

    /**
     * Source of application-wide instances. Every inject method below reads from here, either
     * through accessor methods or through provider get() calls.
     */
    public final AppComponent appComponent;

    /**
     * Parent of the view model and fragment components built below. Both builders are created
     * from, or handed, this reference.
     */
    public final ActivityComponentImpl2 activityRetainedComponent;

    /**
     * The activity this component was built for, kept alongside the two parent components.
     */
    public final Activity activity;

    /**
     * Only stores references. Nothing is injected until one of the inject methods is called.
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityComponentImpl2 activityRetainedComponent,
                                 Activity activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /**
     * There is one override per injector interface the class implements, and each fills only the
     * fields it lists.
     */
    @Override
    public void injectActivity(MaintenanceModeActivity activity) {
        // MaintenanceModeActivity gets only this field, not the AuthenticatedUserActivity set.
        activity.intercomManager = appComponent.intercomManager();
    }

    @Override
    public void injectSplash(SplashActivity activity) {
        // The splash screen gets only the feature toggle repository, read through the app
        // component accessor on each injection.
        activity.featureToggleRepository = appComponent.featureToggleRepository();
    }

    @Override
    public void injectIntro(AppIntroActivity activity) {
        // The same createUserSettingsProvider feeds contentRefresher here and in
        // injectMainActivity. Whether both receive one instance depends on that provider's scope.
        activity.contentRefresher = appComponent.createUserSettingsProvider.get();
        activity.universalLoginManager = appComponent.universalLoginManager();
        activity.featureToggleRepository = appComponent.featureToggleRepository();
        // userDataRepository comes from a provider get(), while universalLoginManager and
        // featureToggleRepository above come from accessors. The intro screen gets none of the
        // AuthenticatedUserActivity fields.
        activity.userDataRepository = appComponent.userDataRepositoryProvider.get();
    }

    /**
     * Sets MainActivity's own fields and those of its AuthenticatedUserActivity base.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
        // None of the later lines read the base fields, so this call could run in either order
        // relative to them.
        injectAuthenticatedUserActivity(activity);
        // A new AppConfig and a new AppUpdatedRepository are made on each injection rather than
        // taken from the app component. The repository is given the app component's context.
        activity.config = new config.AppConfig();
        activity.contentRefresher = appComponent.createUserSettingsProvider.get();
        activity.appUpdatedRepository = new AppUpdatedRepository(appComponent.context());
        activity.trainInProgress = appComponent.trainWorkoutInProgressDao();
    }

    /**
     * OnBoardingActivity injects only the fields of its AuthenticatedUserActivity base.
     */
    @Override
    public void injectOnBoarding(OnBoardingActivity activity) {
        injectAuthenticatedUserActivity(activity);
    }

    /**
     * The exercise picker injects only the fields of its AuthenticatedUserActivity base.
     */
    @Override
    public void inject(com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerActivity activity) {
        injectAuthenticatedUserActivity(activity);
    }

    /**
     * The custom plan and day editors inject only the fields of their AuthenticatedUserActivity base.
     */
    @Override
    public void inject(com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity activity) {
        injectAuthenticatedUserActivity(activity);
    }

    @Override
    public void inject(com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity activity) {
        // Like the plan editor above, this activity receives only the AuthenticatedUserActivity
        // fields.
        injectAuthenticatedUserActivity(activity);
    }

    @Override
    public void inject(com.gartedor.fitness.ui.forceupdate.ForceUpdateActivity activity) {
        // The field is filled from the app component's createWorkoutTypeUseCase provider, with one
        // get() per injection. ForceUpdateActivity gets no other field.
        activity.legacyAppThemeHelper = appComponent.createWorkoutTypeUseCase.get();
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity activity) {
        // DeepLinkActivity gets only userController, from the same authSessionHelperProvider used
        // for AuthenticatedUserActivity below, and none of that class's other fields.
        activity.userController = appComponent.authSessionHelperProvider.get();
    }

    /**
     * The fields of AuthenticatedUserActivity, the base of MainActivity and OnBoardingActivity.
     */
    private void injectAuthenticatedUserActivity(AuthenticatedUserActivity activity) {
        // Called by five inject methods: MainActivity, OnBoardingActivity, the exercise picker and
        // the two custom editors.
        activity.userController = appComponent.authSessionHelperProvider.get();
        activity.analyticsProvider = appComponent.analyticsTrackerProvider.get();
        activity.gsRemoteLogger = appComponent.gsRemoteLoggerProvider.get();
        // documentsDataRepository, featureToggleRepository and universalLoginManager come from
        // accessors. The remaining fields come from provider get() calls, except the last.
        activity.documentsDataRepository = appComponent.documentsDataRepository();
        activity.featureToggleRepository = appComponent.featureToggleRepository();
        activity.universalLoginManager = appComponent.universalLoginManager();
        // Unlike the other provider-named sources above, this one is assigned as is, with no get()
        // call.
        activity.userSettingRepository = appComponent.userSettingRepositoryProvider;
    }

    @Override
    public Set<String> getViewModelKeys() {
        // Returns the same static set on every call. Because the set is unmodifiable, any attempt
        // to change it throws UnsupportedOperationException. Entries are compared as exact
        // strings, so a renamed or moved view model class must be renamed in the set too.
        return VIEW_MODEL_KEYS;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Delegates to createViewModelComponentBuilder, so both methods return a builder over the
        // same activity-retained component.
        return createViewModelComponentBuilder();
    }

    /**
     * A new builder on every call, over the activity-retained component, so view models of one
     * activity share its retained scope.
     */
    public ViewModelComponentBuilder createViewModelComponentBuilder() {
        return activityRetainedComponent.newBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call makes a new builder. Passing this lets fragment components reach the activity
        // component alongside the app and activity-retained components.
        return new FragmentComponentBuilder(appComponent, activityRetainedComponent, this);
    }
}
