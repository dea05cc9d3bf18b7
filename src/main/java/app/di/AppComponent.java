package app.di;

import android.app.Application;
import android.content.Context;

import app.intercom.IntercomManager;
import app.intercom.IntercomManagerImpl;
import app.logging3.DatadogLogger;
import app.logging3.Logger2;
import app.prefs.PreferencesKeyValueStore;
import app.scoping.ProviderWrapper;
import app.scoping.ScopedProvider;

import analytics.EventTracker;

import app.auth.RenewDateStore;
import app.auth2.AuthenticationRepository;
import app.auth2.SessionStore;
import app.maintenance.UserPreferencesStore;
import app.prefs.UserDetailRepository;
import app.secureprefs.EncryptedUserPreferences;

import com.gartedor.featuretoggle.FeatureToggleImpl;
import com.gartedor.featuretoggle.FeatureToggleRepository;
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl;
import com.gartedor.fitness.common.api.AppConfiguration;
import androidx.room.Room;
import app.train.progress.TrainWorkoutInProgressDao;
import com.gartedor.train.database.TrainProgressDatabase;
import core.utils.AppContextHolder;
import core.utils.NotificationHelper;
import restsound.RestTimerSoundPool;

import com.gartedor.fitness.MainApp;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.Dispatchers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Set;

/**
 * The application-wide component, built once by BaseApplication. Each singleton has a scoped
 * provider, so it is created on its first get and shared afterwards; the create and plain
 * accessors hand out the same instances under the names the injectors use.
 */
public final class AppComponent implements
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        AppComponentInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {

    public final ApplicationContextModule applicationContextModule;

    public final ScopedProvider<PreferencesKeyValueStore> keyValueStoreProvider;

    public final ScopedProvider<Logger2> gsRemoteLoggerProvider;

    public final ScopedProvider<EventTracker> analyticsTrackerProvider;

    public final ScopedProvider<IntercomManager> intercomManagerProvider;

    public final ScopedProvider<AuthenticationRepository> accountRepositoryProvider;

    public final ScopedProvider<FeatureToggleRepository> featureToggleRepositoryProvider;

    public final ScopedProvider<UserDetailRepository> userDetailRepositoryProvider;

    public final ScopedProvider<SessionStore> accountHelperProvider;

    public final ScopedProvider<TrainProgressDatabase> trainProgressDatabaseProvider;

    public final ScopedProvider<NotificationHelper> createAppResources;

    public final ScopedProvider<RestTimerSoundPool> createSoundController;

    public final ScopedProvider<inbox.storage.InboxStorage> inboxStorageProvider;
    public final ScopedProvider<inbox.badge.ObserveBadgeProvider> inboxBadgeRepositoryProvider;
    public final ScopedProvider<inbox.badge.ObserveInboxCards> inboxMessagesUseCaseProvider;
    public final ScopedProvider<inbox.badge.CardDismissListener> inboxReadUseCaseProvider;
    public final ScopedProvider<inbox.badge.CardActionListener> inboxDeleteUseCaseProvider;
    public final ScopedProvider<app.callbacks3.EventListener> inboxTrackerProvider;

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // ---- progress: the 66-day store is one per application: a new application opens the signed-in user's realm
        gs66Repository = null;
        this.keyValueStoreProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 0));
        this.gsRemoteLoggerProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 1));
        this.analyticsTrackerProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 2));
        this.intercomManagerProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 3));
        this.accountRepositoryProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 301));
        this.featureToggleRepositoryProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 302));
        this.userDetailRepositoryProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 303));
        this.accountHelperProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 304));
        this.trainProgressDatabaseProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 600));
        this.createAppResources = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 601));
        this.createSoundController = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 602));
        this.inboxStorageProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 910));
        this.inboxBadgeRepositoryProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 911));
        this.inboxMessagesUseCaseProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 912));
        this.inboxReadUseCaseProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 913));
        this.inboxDeleteUseCaseProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 914));
        this.inboxTrackerProvider = ProviderWrapper.ofScoped(new SwitchingProvider<>(this, 915));
    }

    public final Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    public final Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    public final PreferencesKeyValueStore keyValueStore() {
        return keyValueStoreProvider.get();
    }

    public final PreferencesKeyValueStore createKeyValueStore() {
        return keyValueStoreProvider.get();
    }

    public final IntercomManager intercomManager() {
        return intercomManagerProvider.get();
    }

    /**
     * The sign-in service client, for the environment the app is set to.
     */
    public final AuthenticationRepository accountRepository() {
        return accountRepositoryProvider.get();
    }

    public final FeatureToggleRepositoryImpl featureToggleRepository() {
        return (FeatureToggleRepositoryImpl) featureToggleRepositoryProvider.get();
    }

    /**
     * The signed-in user's stored credentials and profile.
     */
    public final UserDetailRepository userDetailRepository() {
        return userDetailRepositoryProvider.get();
    }

    /**
     * The session store: when the signed-in user's session has to be renewed.
     */
    public final SessionStore accountHelper() {
        return accountHelperProvider.get();
    }

    /**
     * The Unleash client API the toggles are fetched from, beside the app's API.
     */
    public static URL featureToggleUrl() {
        try {
            return new URL(AppConfiguration.INSTANCE.getGartedorApiEndpoint() + "unleash/api/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The installed build's version code, which the build-number toggle strategy compares against.
     */
    public final int versionCode() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public final TrainWorkoutInProgressDao createTrainWorkoutDao() {
        return trainProgressDatabaseProvider.get().trainWorkoutDao();
    }

    public final AppContextHolder createDateProvider() {
        return new AppContextHolder(context());
    }

    // ---- fragment and service injectors

    /**
     * Registered with the application when first asked for, so it counts the started activities
     * from then on.
     */
    public final ScopedProvider<lifecycle.ForegroundTracker> appLifecycleTracker =
            new ProviderWrapper<lifecycle.ForegroundTracker>(() -> {
                lifecycle.ForegroundTracker tracker = new lifecycle.ForegroundTracker();
                application().registerActivityLifecycleCallbacks(tracker);
                return tracker;
            });

    /**
     * The user's settings stored in their realm, which is open by the time a screen that reads them
     * is injected. Typed as the wrapper, so it also serves as the dagger.Lazy the activities take.
     */
    public final ProviderWrapper<repository.UserSettingRepository> userSettingRepositoryProvider =
            new ProviderWrapper<repository.UserSettingRepository>(() -> new app.settings4.RealmUserSettings(
                    new storage.RealmResultsWrapper(fitnessDatabase().realm())));

    public final ScopedProvider<apptheme.LegacyAppThemeHelper> createWorkoutTypeUseCase =
            new ProviderWrapper<apptheme.LegacyAppThemeHelper>(() -> new apptheme.LegacyAppThemeHelper(context()));

    public final ScopedProvider<app.ui.tooltip.TooltipController> localeProviderImpl =
            new ProviderWrapper<app.ui.tooltip.TooltipController>(() -> new app.prefs.TooltipPreferences(keyValueStore()));

    public final ScopedProvider<com.gartedor.fitness.common.api.ForceUpdateHandler> getForceUpdateHandler() {
        return forceUpdateHandlerProvider;
    }

    public final ScopedProvider<repository.UserSettingRepository> getCreateUserSettingRepository() {
        return userSettingRepositoryProvider;
    }

    public final ScopedProvider<IntercomManager> getCreateKeyValueCache() {
        return intercomManagerProvider;
    }

    public final ScopedProvider<EventTracker> getAnalyticsProvider() {
        return analyticsTrackerProvider;
    }

    public final ScopedProvider<Logger2> getLogger() {
        return gsRemoteLoggerProvider;
    }

    public final app.settings3.AppSettings createSessionStore() {
        return settingsRepository();
    }

    public final FeatureToggleRepository createFeatureToggleRepository() {
        return featureToggleRepository();
    }

    public final app.workouttype.TrainWorkoutTypeRepository createWorkoutTypeRepository() {
        return trainAnalyticsTracker();
    }

    /**
     * Workout summaries from the content database. The database's DAO accessor is internal to the
     * Kotlin module, so Java reaches it under its module-qualified name.
     */
    public final app.workout.search.WorkoutOverviewDataRepositoryImpl workoutOverviewDataRepository() {
        return new app.workout.search.WorkoutOverviewDataRepositoryImpl(
                contentRoomDatabaseProvider.get().workoutOverviewDao$fitness());
    }

    public final app.workout.search.WorkoutOverviewDataRepositoryImpl createWorkoutOverviewRepository() {
        return workoutOverviewDataRepository();
    }

    public final AppContextHolder getContextHolder() {
        return new AppContextHolder(context());
    }

    public static database.FitnessDatabase createFitnessDatabase() {
        return fitnessDatabase();
    }

    public static gs66.repository.GS66RepositoryImpl createGs66Repository() {
        return gs66Repository();
    }

    public static app.train.WorkoutAnalyticsTracker createGs66MainModelUseCase(AppComponent component) {
        return fitnessAnalyticsHelper(component);
    }

    // ---- progress and the 66-day challenge
    /**
     * The Mixpanel client the progress screens' trackers send through; built once, automatic
     * events off. The code names no project token.
     */
    private com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelApi;

    public final synchronized com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelApi() {
        if (mixpanelApi == null) {
            mixpanelApi = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(context(), "gartedor", false);
        }
        return mixpanelApi;
    }

    /**
     * The theme helper the progress screen view model takes.
     */
    public final ScopedProvider<apptheme.LegacyAppThemeHelper> weeklyProgressRepositoryProvider = createWorkoutTypeUseCase;

    /**
     * The clock the 66-day challenge view models date their check-ins by.
     */
    public final ScopedProvider<app.clock.Clock> challengesRepositoryProvider =
            ProviderWrapper.ofScoped((ScopedProvider<app.clock.Clock>) app.clock.SystemClock2::new);

    private static gs66.repository.GS66RepositoryImpl gs66Repository;

    /**
     * The 66-day challenge store: one per application (reset when the component is built), its realm reads and
     * writes on one thread.
     */
    public static synchronized gs66.repository.GS66RepositoryImpl gs66Repository() {
        if (gs66Repository == null) {
            gs66Repository = new gs66.repository.GS66RepositoryImpl(
                    new app.challenge.db.DatabaseGatewayB(new database.FitnessDatabase()),
                    new app.challenge.db.DatabaseGatewayC(new database.FitnessDatabase()),
                    new app.challenge.db.ChallengeLookup(new database.FitnessDatabase()),
                    new app.challenge.db.DatabaseGatewayD(new database.FitnessDatabase()),
                    kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor()));
        }
        return gs66Repository;
    }

    public static onboarding.challenge.ChallengeByIdAdapter gs66StateUseCase(AppComponent component) {
        return new onboarding.challenge.ChallengeByIdAdapter(gs66Repository());
    }

    public static onboarding.challenge.ActiveChallengeAdapter gs66ProgressUseCase(AppComponent component) {
        return new onboarding.challenge.ActiveChallengeAdapter(gs66Repository());
    }

    public static app.train.WorkoutAnalyticsTracker fitnessAnalyticsHelper(AppComponent component) {
        return new app.train.WorkoutAnalyticsTracker(component.analyticsTrackerProvider.get(), component.context());
    }

    public static app.prefs.TooltipPreferences settingsStore(AppComponent component) {
        return new app.prefs.TooltipPreferences(component.keyValueStore());
    }
    // ---- end progress and the 66-day challenge
    // ---- consent and loyalty
    /** The consent proxy service (loyalty and e-mail consents). */
    public final ScopedProvider<com.gartedor.consent.data.ConsentProxyApi> consentProxyApiProvider =
            new ProviderWrapper<>(() -> com.gartedor.fitness.common.api.AppNetworking.INSTANCE.createRetrofit(
                    AppConfiguration.INSTANCE.getGartedorConsentProxyEndpoint() + "/", null)
                    .create(com.gartedor.consent.data.ConsentProxyApi.class));

    /** The loyalty services: onboarding content, points and tiers live on the app's API host. */
    public final ScopedProvider<retrofit2.Retrofit> loyaltyRetrofitProvider =
            new ProviderWrapper<>(() -> com.gartedor.fitness.common.api.AppNetworking.INSTANCE.createRetrofit(
                    AppConfiguration.INSTANCE.getGartedorApiEndpoint(), null));

    /** The user's consents, signed with the stored access token of the signed-in user. */
    public final ScopedProvider<consent2.ConsentService> consentServiceProvider =
            new ProviderWrapper<>(() -> new consent2.ConsentProxyService(consentProxyApiProvider.get(),
                    new app.consent.ConsentMapperImpl(), this::storedAccessToken));

    /** The loyalty onboarding content of the app's locale (GetLoyaltyOnboardingContentUseCase). */
    public final ScopedProvider<loyalty.onboarding.usecase.GetLoyaltyOnboardingContentUseCase> getLoyaltyProgrammesUseCaseProvider =
            new ProviderWrapper<>(() -> new loyalty.onboarding.usecase.GetLoyaltyOnboardingContentUseCaseImpl(
                    new loyaltyonboarding.DefaultLoyaltyOnboardingRepository(
                            loyaltyRetrofitProvider.get().create(com.gartedor.loyalty.onboarding.data.api.LoyaltyOnboardingApiService.class),
                            new loyalty.mapper.LoyaltyOnboardingMapperImpl(
                                    new loyalty.mapper.XpEarningOptionMapperImpl(new loyalty.mapper.EarningMethodMapperImpl()),
                                    new loyalty.mapper.TieredBenefitsMapperImpl(
                                            new loyalty.mapper.TierMapperImpl(new loyalty.mapper.TierBenefitMapperImpl())))),
                    AppComponent::contentfulLocaleCode));

    /** Loyalty overview analytics (UiTracker). */
    public final ScopedProvider<tracking.UiTracker> loyaltyOverviewTrackerProvider =
            new ProviderWrapper<>(() -> new app.loyalty.LoyaltyOverviewAnalytics(analyticsTracker()));

    /** Loyalty onboarding analytics (WorkoutCallbacks). */
    public final ScopedProvider<app.callbacks4.WorkoutCallbacks> loyaltyOnboardingTrackerProvider =
            new ProviderWrapper<>(() -> new app.loyalty.LoyaltyOnboardingAnalytics(analyticsTracker()));

    public final EventTracker analyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    /** The signed-in user's stored access token; empty when nobody is signed in. */
    public final String storedAccessToken() {
        kotlin.Pair<com.gartedor.authentication.user.UserCredentials, com.gartedor.authentication.user.UserProfile> user =
                userDetailRepository().load();
        return user == null ? "" : user.getFirst().getAccessToken();
    }

    /** The Contentful locale the loyalty content is published under. */
    public static String contentfulLocaleCode() {
        return "en-GB";
    }

    /** Whether the user is in the loyalty programme (GetLoyaltyConsentStatusUseCase). */
    public final loyalty.onboarding.usecase.GetLoyaltyConsentStatusUseCase loyaltyConsentStatusUseCase(user.UserDataRepository user) {
        return new loyalty.onboarding.usecase.GetLoyaltyConsentStatusUseCaseImpl(consentServiceProvider.get(),
                new user.data.UserIdProvider(user));
    }

    /** Leaves the loyalty programme (OptOutMembershipUseCase). */
    public final loyalty.onboarding.usecase.OptOutMembershipUseCase optOutMembershipUseCase(user.UserDataRepository user) {
        return new loyalty.onboarding.usecase.OptOutMembershipUseCaseImpl(consentServiceProvider.get(),
                new user.data.UserTokenProvider(user), new user.data.TrainConsentChannelProvider(),
                new user.data.UserRegionProvider(user), new user.data.UserIdProvider(user));
    }

    /** Joins the loyalty programme (EnrollMembershipUseCase). */
    public final loyalty.onboarding.usecase.EnrollMembershipUseCase enrollMembershipUseCase(user.UserDataRepository user) {
        return new loyalty.onboarding.usecase.EnrollMembershipUseCaseImpl(consentServiceProvider.get(),
                new user.data.UserTokenProvider(user), new user.data.TrainConsentChannelProvider(),
                new user.data.UserRegionProvider(user), new user.data.UserIdProvider(user));
    }

    /** The signed-in user's loyalty points and the content of their tier (profile header). */
    public final loyalty2.LoyaltyPointsFunction loyaltyPointsFunction(user.UserDataRepository user) {
        return new loyalty2.LoyaltyPointsFunction(
                loyaltyRetrofitProvider.get().create(com.gartedor.loyalty.points.data.api.LoyaltyPointsApiService.class), user);
    }

    public final loyalty2.LoyaltyPointsAdapter loyaltyTierContent(user.UserDataRepository user) {
        return new loyalty2.LoyaltyPointsAdapter(
                loyaltyRetrofitProvider.get().create(com.gartedor.loyalty.theme.data.api.LoyaltyTiersApiService.class),
                AppComponent::contentfulLocaleCode, loyaltyPointsFunction(user));
    }
    // ---- end consent and loyalty

    @Override
    public void inject(MainApp mainApp) {
        // ---- the app-wide holder the exercise explanation and sharing read their tracker and logger from
        app.weight.AppSettingsHolder holder = app.weight.AppSettingsHolder.Companion.getLazyInstance().getValue();
        holder.unitStore = analyticsTracker();
        holder.displayStore = getLogger().get();
        appLifecycleTracker.get(); // ---- train: registered at the start, so it counts every started activity
    }

    /**
     * Nothing disables the fragment getContext fix, so Hilt fragments keep returning null from
     * getContext after they are removed.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    // ---- view model component
    // The members ViewModelComponentImpl's branches and builders call, each returning the class the
    // view model's constructor slot takes. Providers are scoped singletons; plain methods build anew.

    public final ScopedProvider<com.gartedor.contentful.sync.room.ContentRoomDatabase> contentRoomDatabaseProvider =
            new ProviderWrapper<>(() -> Room.databaseBuilder(context(),
                            com.gartedor.contentful.sync.room.ContentRoomDatabase.class, "content_room_database")
                    .addMigrations(com.gartedor.contentful.sync.room.ContentRoomDatabase.Companion.getMIGRATION_1_2(),
                            com.gartedor.contentful.sync.room.ContentRoomDatabase.Companion.getMIGRATION_2_3())
                    .build());

    public final ScopedProvider<com.gartedor.fitness.common.api.ForceUpdateHandler> forceUpdateHandlerProvider =
            new ProviderWrapper<>(() -> new com.gartedor.fitness.common.api.ForceUpdateHandler(featureToggleRepository()));

    public final ScopedProvider<app.remotedb.RemoteDatabaseController> userSyncRepositoryProvider =
            new ProviderWrapper<>(() -> remoteDatabaseController());

    public final ScopedProvider<app.workout.session2.FeatureToggles> trainNavigatorProvider =
            new ProviderWrapper<>(() -> new app.workout.session2.FeatureToggles(featureToggleRepository()));

    public final ScopedProvider<RestTimerSoundPool> workoutTimerProvider = new ProviderWrapper<>(this::soundController);

    public final ScopedProvider<IntercomManager> betaProgrammeRepositoryProvider = new ProviderWrapper<>(this::intercomManager);

    public final ScopedProvider<app.functions.GsDataStore> reviewManagerProvider =
            new ProviderWrapper<>(() -> new app.functions.GsDataStore(context()));

    private RestTimerSoundPool soundController() {
        return createSoundController.get();
    }

    public final app.resources.AndroidStringProvider resourcesHelper() {
        return new app.resources.AndroidStringProvider(context());
    }

    public final core.utils.ResourceStringProvider gsResourcesHelper() {
        return new core.utils.ResourceStringProvider(context());
    }

    public final ScopedProvider<app.settings3.AppSettingsStore> sessionStoreProvider =
            new ProviderWrapper<>(() -> new app.settings3.AppSettingsStore(keyValueStore(), context(), getAnalyticsProvider().get()));

    public final app.settings3.AppSettingsStore settingsRepository() {
        return sessionStoreProvider.get();
    }

    public final app.author.repository.AuthorDataRepositoryImpl authorDataRepository() {
        return new app.author.repository.AuthorDataRepositoryImpl(contentRoomDatabaseProvider.get().authorDao());
    }

    public final app.workouttype.TrainWorkoutTypeRepository trainAnalyticsTracker() {
        return new app.workouttype.TrainWorkoutTypeRepository(keyValueStore());
    }

    public final AppContextHolder timeFormatter() {
        return new AppContextHolder(context());
    }

    public final TrainWorkoutInProgressDao trainWorkoutInProgressDao() {
        return trainProgressDatabaseProvider.get().trainWorkoutDao();
    }

    public static com.gartedor.train.repositories.TrainWorkoutInProgressRepositoryImpl trainWorkoutInProgressRepository(AppComponent component) {
        return new com.gartedor.train.repositories.TrainWorkoutInProgressRepositoryImpl(component.trainWorkoutInProgressDao(),
                component.trainProgressDatabaseProvider.get().trainExerciseDao(), component.keyValueStore());
    }

    public static database.FitnessDatabase fitnessDatabase() {
        return new database.FitnessDatabase();
    }

    public static content.MetadataRepositoryImpl libraryDataRepository(AppComponent component) {
        return new content.MetadataRepositoryImpl(component.contentRoomDatabaseProvider.get().metaDataDao());
    }

    // The 66-day members the branches call (challengesRepositoryProvider, gs66Repository(),
    // gs66StateUseCase, gs66ProgressUseCase, fitnessAnalyticsHelper, settingsStore) are in the progress block.
    // ---- end view model component

    /**
     * Builds the singleton registered under id; ProviderWrapper makes each one scoped.
     */
    public static final class SwitchingProvider<T> implements ScopedProvider<T> {

        public final AppComponent singletonCImpl;

        public final int id;

        public SwitchingProvider(AppComponent singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // The app-wide settings live in the default shared preferences file.
                    Context context = singletonCImpl.context();
                    return (T) new PreferencesKeyValueStore(context, context.getPackageName() + "_preferences");
                case 1:
                    return (T) new DatadogLogger(singletonCImpl.context());
                case 2:
                    return (T) new app.identity.MParticleTracker(singletonCImpl.application());
                case 3:
                    return (T) new IntercomManagerImpl();
                case 301:
                    return (T) new AuthenticationRepository(singletonCImpl.context(), AppConfiguration.INSTANCE.getEnvironment());
                case 302:
                    return (T) new FeatureToggleRepositoryImpl(
                            new FeatureToggleImpl(featureToggleUrl(), singletonCImpl.versionCode()), Dispatchers.getIO());
                case 303:
                    try {
                        return (T) new UserDetailRepository(singletonCImpl.keyValueStore(),
                                new UserPreferencesStore(singletonCImpl.context(),
                                        new EncryptedUserPreferences(singletonCImpl.context())),
                                singletonCImpl.gsRemoteLoggerProvider.get());
                    } catch (java.io.IOException | java.security.GeneralSecurityException e) {
                        throw new IllegalStateException(e);
                    }
                case 304:
                    return (T) new RenewDateStore(singletonCImpl.keyValueStore(), singletonCImpl.userDetailRepository());
                case 600:
                    return (T) Room.databaseBuilder(singletonCImpl.context(), TrainProgressDatabase.class, "train_progress_database")
                            .addMigrations(TrainProgressDatabase.MIGRATION_3_4, TrainProgressDatabase.MIGRATION_4_5,
                                    TrainProgressDatabase.MIGRATION_5_6, TrainProgressDatabase.MIGRATION_6_7)
                            .build();
                case 601:
                    return (T) new NotificationHelper(singletonCImpl.context());
                case 602:
                    return (T) new RestTimerSoundPool(singletonCImpl.context());
                case 910:
                    return (T) new inbox.storage.DefaultInboxStorage(com.braze.Braze.getInstance(singletonCImpl.context()),
                            new app.card.actions.CardActionHandler());
                case 911:
                    return (T) InboxProviders.observeBadge(singletonCImpl.inboxStorageProvider.get());
                case 912:
                    return (T) InboxProviders.observeCards(singletonCImpl.inboxStorageProvider.get());
                case 913:
                    inbox.storage.InboxStorage readStorage = singletonCImpl.inboxStorageProvider.get();
                    return (T) (inbox.badge.CardDismissListener) readStorage::markViewed;
                case 914:
                    inbox.storage.InboxStorage deleteStorage = singletonCImpl.inboxStorageProvider.get();
                    return (T) (inbox.badge.CardActionListener) deleteStorage::dismiss;
                case 915:
                    return (T) InboxProviders.tracker(singletonCImpl.analyticsTrackerProvider.get());
                default:
                    throw new AssertionError(id);
            }
        }
    }

    // ---- user data
    // The user's Realm data: the remote database controller (sign-in to the database service and the user's realm).

    public final ScopedProvider<app.remotedb.RemoteDatabaseController> remoteDatabaseControllerProvider =
            new ProviderWrapper<>(() -> new app.remotedb.RemoteDatabaseControllerImpl(remoteLogger()));

    public final app.remotedb.RemoteDatabaseController remoteDatabaseController() {
        return remoteDatabaseControllerProvider.get();
    }

    public final ScopedProvider<repository.UserSettingRepository> createUserSettingRepository = userSettingRepositoryProvider;

    public final ScopedProvider<app.bookmark.BookmarkRepositoryImpl> bookmarkRepositoryProvider =
            new ProviderWrapper<>(() -> new app.bookmark.BookmarkRepositoryImpl(
                    new app.data.bookmark.BookmarkQueries(createFitnessDatabase()), kotlinx.coroutines.GlobalScope.INSTANCE));

    public static app.bookmark.BookmarkRepositoryImpl bookmarkDataRepository(AppComponent component) {
        return component.bookmarkRepositoryProvider.get();
    }

    public static app.bookmark.BookmarkRepositoryImpl createBookmarkRepository(AppComponent component) {
        return component.bookmarkRepositoryProvider.get();
    }

    /**
     * The exercise notes of workout sessions, on a realm handle of their own.
     */
    public static session.exercisenote.ExerciseNoteStoreImpl createRecordedExerciseNoteRepository(AppComponent component) {
        database.FitnessDatabase database = createFitnessDatabase();
        return new session.exercisenote.ExerciseNoteStoreImpl(new recordedexercisenote.facade.RealmRecordedExerciseNoteFacade(
                new app.recordedexercisenote.NoteRealmContext(database, database.realm())));
    }

    /** Plans from the content database, with their goals, authors, workouts and rest days. */
    public final contentful.sync.plan.PlanDataRepositoryImpl planDataRepository() {
        com.gartedor.contentful.sync.room.ContentRoomDatabase db = contentRoomDatabaseProvider.get();
        return new contentful.sync.plan.PlanDataRepositoryImpl(db.planDao(), db.goalDao(), db.authorDao(),
                db.athleteWorkoutDao(), db.restDao(), db.followAlongWorkoutDao(), db.communityWorkoutDao());
    }

    private final kotlinx.coroutines.ExecutorCoroutineDispatcher recordedSetDispatcher =
            kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor());

    /** The recorded sets of the user's realm (personal bests), read on one thread of its own. */
    public final recordedset.facade.RealmRecordedSetFacade recordedSetFacade() {
        return new recordedset.facade.RealmRecordedSetFacade(new app.personalbests.FitnessDatabaseHolder(createFitnessDatabase()),
                recordedSetDispatcher,
                kotlinx.coroutines.GlobalScope.INSTANCE);
    }

    private Logger2 remoteLogger() {
        return gsRemoteLoggerProvider.get();
    }
    // ---- end user data

    // ---- explore content
    // Explore: plan goals for the explore plans, filters and featured content (the workout overview and bookmark
    // repositories are the DI core's).

    public final app.plan.goals.repository.PlanGoalsDataRepositoryImpl planGoalsDataRepository() {
        return new app.plan.goals.repository.PlanGoalsDataRepositoryImpl(contentRoomDatabaseProvider.get().goalDao());
    }

    // ---- end explore content

    // ---- start chain
    // The signed-in user chain the launcher's view models and the activity injectors take: the user controller
    // (UserControllerImpl with the token-expiry banner), the user data repository, and what is built on the user.

    // The user controller (authSessionHelperProvider: UserControllerImpl with TokenExpiryBannerImpl), the user
    // data repository, appConfigRepository() and calendarHelper come in when the token-expiry banner compiles
    // (it names the six tab screens).

    public final documents.DocumentsDataRepositoryImpl documentsDataRepository() {
        return new documents.DocumentsDataRepositoryImpl(contentRoomDatabaseProvider.get().versionedDocumentDao());
    }
    // ---- end start chain

    // ---- train workouts
    /** The workouts of the content database with their authors, equipment and exercises (TrainExercisesUseCase, WorkoutPropertiesUseCase). */
    public final app.workout.WorkoutRepositoryImpl workoutDataRepository() {
        com.gartedor.contentful.sync.room.ContentRoomDatabase db = contentRoomDatabaseProvider.get();
        return new app.workout.WorkoutRepositoryImpl(db.athleteWorkoutDao(), db.authorDao(), db.equipmentDao(),
                db.athleteExerciseDao(), db.libraryExerciseDao());
    }
    // ---- end train workouts

    // ---- injector members
    // The names the fragment and view model injectors call for objects the component already builds.

    public final documents.DocumentsDataRepositoryImpl createDocumentsDataRepository() {
        return documentsDataRepository();
    }

    public final contentful.sync.plan.PlanDataRepositoryImpl createPlanDataRepository() {
        return planDataRepository();
    }

    public final app.author.repository.AuthorDataRepositoryImpl createAuthorDataRepository() {
        return authorDataRepository();
    }

    public final app.workout.WorkoutRepositoryImpl createWorkoutDataRepository() {
        return workoutDataRepository();
    }

    public static content.MetadataRepositoryImpl createCollectionDao(AppComponent component) {
        return libraryDataRepository(component);
    }

    public final com.mixpanel.android.mpmetrics.MixpanelAPI createMixpanelApi() {
        return mixpanelApi();
    }

    private final kotlinx.coroutines.ExecutorCoroutineDispatcher customExerciseDispatcher =
            kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor());

    /** The user's custom exercises, read and written on a realm thread of their own. */
    public static app.synonia.CustomExerciseRepositoryImpl createCustomExerciseRepository(AppComponent component) {
        return new app.synonia.CustomExerciseRepositoryImpl(new app.customexercise.facade.RealmCustomExerciseFacade(createFitnessDatabase(),
                component.customExerciseDispatcher));
    }

    private final kotlinx.coroutines.ExecutorCoroutineDispatcher workoutSessionDispatcher =
            kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor());

    /** The user's workout sessions (history, in-progress workouts) in their realm, on a thread of their own. */
    public final app.workout.session.WorkoutSessionRepositoryImpl workoutSessionRepository() {
        return new app.workout.session.WorkoutSessionRepositoryImpl(
                new app.workoutsession2.RealmWorkoutSessionQueries(createFitnessDatabase()),
                workoutSessionDispatcher,
                kotlinx.coroutines.GlobalScope.INSTANCE);
    }

    public final app.workout.session.WorkoutSessionRepositoryImpl createWorkoutSessionRepository() {
        return workoutSessionRepository();
    }
    /** Explore's filters and search over the content database: authors, home rails, plans, goals and workouts. */
    public final app.explore.filter.ExploreRepositoryImpl exploreSearchRepository() {
        return new app.explore.filter.ExploreRepositoryImpl(authorDataRepository(),
                new app.home.HomeRepositoryImpl(contentRoomDatabaseProvider.get().homeDao()), planDataRepository(),
                planGoalsDataRepository(), workoutOverviewDataRepository(), resourcesHelper());
    }
    /** The library exercises of the content database. */
    public static app.library.LibraryExercisesDataRepository exerciseDataRepository(AppComponent component) {
        return new app.library.LibraryExercisesDataRepository(component.contentRoomDatabaseProvider.get().libraryExerciseDao());
    }

    public static app.library.LibraryExercisesDataRepository createExerciseRepository(AppComponent component) {
        return exerciseDataRepository(component);
    }

    /** The user's own exercises, which the exercise lists show beside the library's. */
    public static app.synonia.CustomExerciseRepositoryImpl exerciseFilterRepository(AppComponent component) {
        return createCustomExerciseRepository(component);
    }

    /** The user's saved custom plans in their realm. */
    public static customplan.repository.RealmPlanRepository savedCustomProgrammeRepository() {
        database.FitnessDatabase database = createFitnessDatabase();
        return new customplan.repository.RealmPlanRepository(new app.savedplan.RealmSavedCustomProgrammeFacadeImpl(
                new app.alrilin.SavedCustomProgrammeQueries(database, database.realm())));
    }

    public static customplan.repository.RealmPlanRepository createCustomProgrammeRepository() {
        return savedCustomProgrammeRepository();
    }
    /** Community workouts of the content database with their equipment and authors. */
    public final data.communityworkout.CommunityWorkoutDataRepositoryImpl communityWorkoutDataRepository() {
        com.gartedor.contentful.sync.room.ContentRoomDatabase db = contentRoomDatabaseProvider.get();
        return new data.communityworkout.CommunityWorkoutDataRepositoryImpl(db.communityWorkoutDao(), db.equipmentDao(), db.authorDao());
    }

    public final data.communityworkout.CommunityWorkoutDataRepositoryImpl createCommunityWorkoutRepository() {
        return communityWorkoutDataRepository();
    }
    // ---- end injector members

    // ---- data
    /** The product carousel's search client (the search service's host; the stub.server setting routes it here). */
    public final ScopedProvider<com.algolia.search.client.ClientSearch> graphClientFactoryProvider =
            new ProviderWrapper<>(() -> new com.algolia.search.client.ClientSearch("YOUR_ALGOLIA_APPLICATION_ID",
                    "YOUR_ALGOLIA_SEARCH_API_KEY", searchHttpClient()));

    private okhttp3.OkHttpClient searchHttpClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        okhttp3.Interceptor stub = com.gartedor.fitness.common.api.StubServerSetting.INSTANCE.getInterceptor();
        if (stub != null) builder.addInterceptor(stub);
        return builder.build();
    }

    /** Parses the product hits of the carousel search. */
    public final ScopedProvider<data.mapper.AnalyticsMappers> defaultProductResultsMapperProvider =
            new ProviderWrapper<>(() -> new data.mapper.AnalyticsMappers(
                    new data.mapper.MoshiHolder(json2.MoshiFactory.INSTANCE.createMoshi())));
    // ---- injector members 2
    /** The train screens' navigator: saves a finished workout, then opens its summary, explanations or plan. */
    public static app.train.WorkoutFlowNavigator createContentRoomDatabaseProvider(AppComponent component) {
        return new app.train.WorkoutFlowNavigator(component.resourcesHelper(), component.planDataRepository(),
                app.training.ExerciseTypeResolver.INSTANCE, component.workoutSessionRepository(),
                new core.utils.SystemDateProvider(), component.userSettingRepositoryProvider.get());
    }

    /** The developer options of the settings screen. */
    public final app.settings3.MemoryLeakPreferences createConsentStatusUseCase() {
        return new app.settings3.MemoryLeakPreferences(keyValueStore());
    }

    /** The clock of the settings screens' mock challenge seeder. */
    public final ScopedProvider<app.clock.Clock> createUiAnalyticsTracker = challengesRepositoryProvider;
    /** The workout notes of the user's sessions in their realm. */
    public static app.velretia.WorkoutNoteStoreImpl saveWorkoutUseCase(AppComponent component) {
        database.FitnessDatabase database = createFitnessDatabase();
        return new app.velretia.WorkoutNoteStoreImpl(new workoutnote.RealmWorkoutNoteFacadeImpl(
                new app.workoutnotes.WorkoutNoteRealmQueries(database, database.realm())));
    }
    /** Community workouts (follow-along) of the content database with their author, equipment, assets and videos. */
    public final app.followalong.FollowAlongWorkoutDataRepositoryImpl contentCardMapper() {
        com.gartedor.contentful.sync.room.ContentRoomDatabase db = contentRoomDatabaseProvider.get();
        return new app.followalong.FollowAlongWorkoutDataRepositoryImpl(db.followAlongWorkoutDao(), db.authorDao(),
                db.equipmentDao(), db.assetDao(), db.videoDao());
    }

    /** The previews of community and athlete workouts and of their plans. */
    public final community.CommunityWorkoutRepository workoutPreviewRepository() {
        return new community.CommunityWorkoutRepository(workoutDataRepository(), contentCardMapper(), planDataRepository());
    }

    /** Bookmark analytics: the bookmarked workout's or plan's details. */
    public static app.bookmark.tracking.BookmarkTrackingUseCase bookmarkTracker(AppComponent component) {
        return new app.bookmark.tracking.BookmarkTrackingUseCase(component.communityWorkoutDataRepository(),
                component.planDataRepository(), component.analyticsTracker(), component.workoutPreviewRepository(),
                kotlinx.coroutines.Dispatchers.getIO());
    }
    /** Content sync: the Contentful space synced into the content database (ContentRefresher). */
    public final ScopedProvider<contentful.sync.ContentfulSync> createUserSettingsProvider = new ProviderWrapper<>(() ->
            new contentful.sync.ContentfulWrapper(getLogger().get(),
                    new com.gartedor.contentful.sync.RoomContentDataStore(contentRoomDatabaseProvider.get(),
                            new com.gartedor.contentful.sync.ContentSyncer(contentRoomDatabaseProvider.get(),
                                    new app.contentsync.WorkoutOverviewHelper(contentRoomDatabaseProvider.get()),
                                    new database.DatabaseCleanupHandlerImpl(context(), Dispatchers.getIO()))),
                    new contentful.sync.KeyValueEnvironmentStore(createKeyValueStore())));

    public final ScopedProvider<contentful.sync.ContentfulSync> onboardingRepositoryProvider = createUserSettingsProvider;

    /** The user's preference store, a new one for each collection view model. */
    public final UserPreferencesStore videoSettingsModule() {
        try {
            return new UserPreferencesStore(context(), new EncryptedUserPreferences(context()));
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
    // ---- end injector members 2


    // ---- explore
    /** Collections of the content database with their rails, teasers and tagged items (explore, collection screen). */
    public final collection.CollectionDataRepositoryImpl collectionDataRepository() {
        com.gartedor.contentful.sync.room.ContentRoomDatabase db = contentRoomDatabaseProvider.get();
        return new collection.CollectionDataRepositoryImpl(db.workoutCollectionDao(), db.teaserDao(),
                db.workoutOverviewDao$fitness(), db.authorDao(), db.metaDataDao(), db.collectionRailDao(), db.restDao(),
                db.sectionedPageDao(), db.taggedItemDao());
    }
    // ---- end explore

    // ---- perform
    /** The workout notes of the user's sessions, as the notes screens take them. */
    public static app.velretia.WorkoutNoteStoreImpl createWorkoutNoteRepository(AppComponent component) {
        return saveWorkoutUseCase(component);
    }

    /** Finds a workout in every source a workout starts from: custom days and plans, athlete, community and follow-along workouts. */
    public final workout.session.WorkoutRepositoryImpl reviewMilestoneHelper() {
        return new workout.session.WorkoutRepositoryImpl(collectionDataRepository(),
                new app.remotedb.CustomWorkoutsRepo(createFitnessDatabase()), workoutDataRepository(),
                communityWorkoutDataRepository(), contentCardMapper());
    }

    public final workout.session.WorkoutRepositoryImpl createWorkoutRepository() {
        return reviewMilestoneHelper();
    }

    /** The workout previews the bookmark tracking reads. */
    public final community.CommunityWorkoutRepository createTrackingRepository() {
        return workoutPreviewRepository();
    }
    // ---- end perform
    // ---- misc
    /** Where a workout started from history or progress goes next: the same helper as a previewed workout's. */
    public static app.train.WorkoutNavigationHelperImpl createWorkoutNavigationHelper(AppComponent component) {
        return workoutPreviewHelper(component);
    }
    // ---- end misc

    // ---- start chain
    /** The token-expiry banner of the main screen; the settings screen and the user controller share it. */
    public final ScopedProvider<app.systembanner.TokenExpiryBannerImpl> tokenExpiryBannerProvider =
            new ProviderWrapper<>(() -> new app.systembanner.TokenExpiryBannerImpl(keyValueStore()));

    public static app.systembanner.TokenExpiryBannerImpl getShimmerBoxViewTypeFactory(AppComponent component) {
        return component.tokenExpiryBannerProvider.get();
    }

    /** The signed-in user: sign-in, token refresh, logout. */
    public final ScopedProvider<app.auth.UserController> authSessionHelperProvider = new ProviderWrapper<>(() ->
            new app.auth.UserControllerImpl(userDetailRepository(),
                    new app.auth.UserController.ReportWrapper(intercomManager(), getAnalyticsProvider().get(),
                            getLogger().get()),
                    remoteDatabaseController(), new app.worker.BackgroundWorker(context()),
                    (app.auth.RenewDateStore) accountHelper(), tokenExpiryBannerProvider.get()));

    public final ScopedProvider<app.auth.UserController> createAuthenticatedUserDetails = authSessionHelperProvider;

    public final ScopedProvider<user.UserDataRepository> userDataRepositoryProvider =
            new ProviderWrapper<>(() -> new user.UserDataRepositoryImpl(authSessionHelperProvider.get(), context()));

    /** The beta programme store of the signed-in user (throws when no user is signed in, as the controller does). */
    public final app.settings3.OptInStore appConfigRepository() {
        return new app.settings3.OptInStore(keyValueStore(), authSessionHelperProvider.get().getAuthenticatedUser());
    }

    public final app.settings3.OptInStore createBetaProgrammeUseCase() {
        return appConfigRepository();
    }

    public static app.auth.UserIdentityProvider calendarHelper(AppComponent c) {
        return new app.auth.UserIdentityProvider(c.authSessionHelperProvider.get().getAuthenticatedUser());
    }

    /** Loyalty membership of the signed-in user: join, status, leave. */
    public final ScopedProvider<loyalty.onboarding.usecase.EnrollMembershipUseCase> loyaltyRepositoryProvider =
            new ProviderWrapper<>(() -> enrollMembershipUseCase(userDataRepositoryProvider.get()));

    public final ScopedProvider<loyalty.onboarding.usecase.GetLoyaltyConsentStatusUseCase> loyaltyRemoteConfigProvider =
            new ProviderWrapper<>(() -> loyaltyConsentStatusUseCase(userDataRepositoryProvider.get()));

    public final ScopedProvider<loyalty.onboarding.usecase.OptOutMembershipUseCase> loyaltyStatusUseCaseProvider =
            new ProviderWrapper<>(() -> optOutMembershipUseCase(userDataRepositoryProvider.get()));

    /** The user's e-mail consents (marketing e-mails), through the consent proxy. */
    public final com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepositoryImpl createTrainConsentRepository() {
        return new com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepositoryImpl(consentProxyApiProvider.get(),
                new user.data.NoopUserDataObserver(), new callbacks2.SuspendingCallback() {
                    @Override
                    public Object invoke(kotlin.coroutines.Continuation<? super String> continuation) {
                        return "Bearer " + storedAccessToken();
                    }
                }, keyValueStore(), userDataRepositoryProvider.get());
    }

    public final user.data.UserIdProvider createMarketingEmailStateStore() {
        return new user.data.UserIdProvider(userDataRepositoryProvider.get());
    }

    public final user.data.UserTokenProvider createMarketingEmailsApi() {
        return new user.data.UserTokenProvider(userDataRepositoryProvider.get());
    }

    public final user.data.UserRegionProvider createMarketingEmailsTracker() {
        return new user.data.UserRegionProvider(userDataRepositoryProvider.get());
    }

    public final ScopedProvider<com.gartedor.fitness.common.api.marketing.MarketingRepository> marketingRepositoryProvider =
            new ProviderWrapper<>(() -> new com.gartedor.fitness.common.api.marketing.MarketingRepository(
                    createTrainConsentRepository(), getLogger().get(), resourcesHelper(), keyValueStore(),
                    userDataRepositoryProvider.get(), kotlinx.coroutines.GlobalScope.INSTANCE,
                    createMarketingEmailsApi(), createMarketingEmailsTracker(), createMarketingEmailStateStore()));

    public static com.gartedor.fitness.common.api.marketing.MarketingRepository marketingRepository(AppComponent c) {
        return c.marketingRepositoryProvider.get();
    }

    public static com.gartedor.fitness.common.api.marketing.MarketingRepository createMarketingRepository(AppComponent c) {
        return marketingRepository(c);
    }
    /** Opens a previewed workout: the perform screen of its kind, or the train screen. */
    public static app.train.WorkoutNavigationHelperImpl workoutPreviewHelper(AppComponent c) {
        return new app.train.WorkoutNavigationHelperImpl(c.appConfigRepository(), c.createWorkoutTypeRepository(),
                c.reviewMilestoneHelper(), c.featureToggleRepository());
    }
    // ---- end start chain

    // ---- profile
    /** The loyalty card texts of the profile screen. */
    public final ScopedProvider<app.loyalty.ProfileLoyaltyCardProvider> profileConfig =
            new ProviderWrapper<>(app.loyalty.ProfileLoyaltyCardFactory::new);


    // ---- universal login
    /** The universal (web) login of the intro and the authenticated screens. */
    public final ScopedProvider<login.UniversalLoginManager> universalLoginManagerProvider = new ProviderWrapper<>(() ->
            new app.auth.webauth.UniversalLoginManagerImpl(accountRepository(), authSessionHelperProvider.get(),
                    analyticsTracker(), remoteDatabaseController(), getLogger().get(),
                    accountHelper()));

    public final login.UniversalLoginManager universalLoginManager() {
        return universalLoginManagerProvider.get();
    }

    // ---- Hilt's component builders
    /** The activity-retained component: every activity's component, view models and fragments come from it. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ApplicationContextHolder(this);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentHolder(this);
    }
}
