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
import app.train.progress.ElteTorInProgressDao;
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

    public final FeatureToggleRepository featureToggleRepository() {
        return featureToggleRepositoryProvider.get();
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

    public final ElteTorInProgressDao createElteTorDao() {
        return trainProgressDatabaseProvider.get().elteTorDao();
    }

    public final AppContextHolder createDateProvider() {
        return new AppContextHolder(context());
    }

    @Override
    public void inject(MainApp mainApp) {
    }

    /**
     * Nothing disables the fragment getContext fix, so Hilt fragments keep returning null from
     * getContext after they are removed.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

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

    // ---- P2
    // The user's Realm data: the remote database controller (sign-in to the database service and the user's realm).

    public final ScopedProvider<app.remotedb.RemoteDatabaseController> remoteDatabaseControllerProvider =
            new ProviderWrapper<>(() -> new app.remotedb.RemoteDatabaseControllerImpl(remoteLogger()));

    public final app.remotedb.RemoteDatabaseController remoteDatabaseController() {
        return remoteDatabaseControllerProvider.get();
    }

    /**
     * The user's data realm (the signed-in user's synced realm once the database login has opened
     * it); each caller gets its own handle, which it closes.
     */
    public static database.FitnessDatabase createFitnessDatabase() {
        return new database.FitnessDatabase(app.remotedb.SyncRealmFactory.Companion.getRealm());
    }

    /**
     * The user's settings, read from the user's realm at the time of each get.
     */
    public final ScopedProvider<repository.UserSettingRepository> userSettingRepositoryProvider =
            () -> new app.settings4.RealmUserSettings(new storage.RealmResultsWrapper(createFitnessDatabase().realm()));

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
        return new session.exercisenote.ExerciseNoteStoreImpl(new fenridor.facade.RealmRecordedExerciseNoteFacade(
                new app.fenridor.NoteRealmContext(database, database.realm())));
    }

    private Logger2 remoteLogger() {
        return gsRemoteLoggerProvider.get();
    }
    // ---- end P2
}
