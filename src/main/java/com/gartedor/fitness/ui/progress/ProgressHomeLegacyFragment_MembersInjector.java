/*
 * Fills the twelve dependency fields of a ProgressHomeLegacyFragment. The class keeps one Provider
 * per field. injectMembers pulls a value from each provider in declaration order and stores it
 * with the matching static setter, which writes the fragment's field directly. A caller that needs
 * only one field can use that setter on its own.
 */
package com.gartedor.fitness.ui.progress;

import javax.inject.Provider;

import workout.session.WorkoutRepository;

import app.bookmark.tracking.BookmarkUseCase;

import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase;

import dagger.MembersInjector;

import app.train2.WorkoutSessionSaver;

import app.domain.workout.DoesWorkoutExist;

import quatevia.TopLiftSource;

import content.MetadataRepository;

import app.bookmark.tracking.BookmarkTrackingUseCase;

import app.tracking.events.EventTracker;

import app.workout.tracking.WorkoutTrackingUseCase;

import app.workout.search.WorkoutOverviewRepository;

import beta.BetaProgrammeUseCase;

public final class ProgressHomeLegacyFragment_MembersInjector implements MembersInjector<ProgressHomeLegacyFragment> {
    /**
     * Feeds contentRepo, the same WorkoutRepository dependency the plan fragment's injector
     * supplies.
     */
    private final Provider<WorkoutRepository> contentRepoProvider;
    private final Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider;
    private final Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider;
    /**
     * Its values land in the fragment's workoutOverviewDataRepository field.
     */
    private final Provider<WorkoutOverviewRepository> workoutOverviewDataRepositoryProvider;
    /**
     * Carries WorkoutSessionSaver values, although it and its target field use the name
     * workoutNavigationHelper.
     */
    private final Provider<WorkoutSessionSaver> workoutNavigationHelperProvider;
    private final Provider<DoesWorkoutExist> doesWorkoutExistProvider;
    /**
     * Supplies a TopLiftSource to the field named topLiftsRepository.
     */
    private final Provider<TopLiftSource> topLiftsRepositoryProvider;
    /**
     * Supplies the ResumeCreatorPlanUseCase from the usecase subpackage.
     */
    private final Provider<ResumeCreatorPlanUseCase> resumeCreatorPlanUseCaseProvider;
    private final Provider<BookmarkUseCase> bookmarkUseCaseProvider;
    private final Provider<MetadataRepository> metadataRepositoryProvider;
    private final Provider<BookmarkTrackingUseCase> bookmarkTrackingUseCaseProvider;
    /**
     * Supplies an EventTracker to the field named progressAnalytics.
     */
    private final Provider<EventTracker> progressAnalyticsProvider;

    /**
     * Only stores the twelve providers. None is called here, and a null provider is not rejected
     * until injectMembers calls get() on it.
     */
    public ProgressHomeLegacyFragment_MembersInjector(Provider<WorkoutRepository> contentRepoProvider, Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider, Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider, Provider<WorkoutOverviewRepository> workoutOverviewDataRepositoryProvider, Provider<WorkoutSessionSaver> workoutNavigationHelperProvider, Provider<DoesWorkoutExist> doesWorkoutExistProvider, Provider<TopLiftSource> topLiftsRepositoryProvider, Provider<ResumeCreatorPlanUseCase> resumeCreatorPlanUseCaseProvider, Provider<BookmarkUseCase> bookmarkUseCaseProvider, Provider<MetadataRepository> metadataRepositoryProvider, Provider<BookmarkTrackingUseCase> bookmarkTrackingUseCaseProvider, Provider<EventTracker> progressAnalyticsProvider) {
        this.contentRepoProvider = contentRepoProvider;
        this.workoutTrackingUseCaseProvider = workoutTrackingUseCaseProvider;
        this.betaProgrammeUseCaseProvider = betaProgrammeUseCaseProvider;
        this.workoutOverviewDataRepositoryProvider = workoutOverviewDataRepositoryProvider;
        this.workoutNavigationHelperProvider = workoutNavigationHelperProvider;
        this.doesWorkoutExistProvider = doesWorkoutExistProvider;
        this.topLiftsRepositoryProvider = topLiftsRepositoryProvider;
        this.resumeCreatorPlanUseCaseProvider = resumeCreatorPlanUseCaseProvider;
        this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.bookmarkTrackingUseCaseProvider = bookmarkTrackingUseCaseProvider;
        this.progressAnalyticsProvider = progressAnalyticsProvider;
    }

    /**
     * Equivalent to the constructor. Every parameter has a distinct type, so a misordered argument
     * list does not compile.
     */
    public static MembersInjector<ProgressHomeLegacyFragment> create(
            Provider<WorkoutRepository> contentRepoProvider,
            Provider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
            Provider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider,
            Provider<WorkoutOverviewRepository> workoutOverviewDataRepositoryProvider,
            Provider<WorkoutSessionSaver> workoutNavigationHelperProvider,
            Provider<DoesWorkoutExist> doesWorkoutExistProvider,
            Provider<TopLiftSource> topLiftsRepositoryProvider,
            Provider<ResumeCreatorPlanUseCase> resumeCreatorPlanUseCaseProvider,
            Provider<BookmarkUseCase> bookmarkUseCaseProvider,
            Provider<MetadataRepository> metadataRepositoryProvider,
            Provider<BookmarkTrackingUseCase> bookmarkTrackingUseCaseProvider,
            Provider<EventTracker> progressAnalyticsProvider) {
        return new ProgressHomeLegacyFragment_MembersInjector(contentRepoProvider, workoutTrackingUseCaseProvider, betaProgrammeUseCaseProvider, workoutOverviewDataRepositoryProvider, workoutNavigationHelperProvider, doesWorkoutExistProvider, topLiftsRepositoryProvider, resumeCreatorPlanUseCaseProvider, bookmarkUseCaseProvider, metadataRepositoryProvider, bookmarkTrackingUseCaseProvider, progressAnalyticsProvider);
    }

    @Override
    public void injectMembers(ProgressHomeLegacyFragment instance) {
        // Every call asks each provider anew, so re-injecting a fragment may give it new or shared
        // instances depending on how each provider is scoped. If a provider throws, the fields
        // after it stay unset.
        injectContentRepo(instance, contentRepoProvider.get());
        injectWorkoutTrackingUseCase(instance, workoutTrackingUseCaseProvider.get());
        injectBetaProgrammeUseCase(instance, betaProgrammeUseCaseProvider.get());
        // Sets workoutOverviewDataRepository; it runs after the three fields shared with the plan
        // fragment.
        injectWorkoutOverviewDataRepository(instance, workoutOverviewDataRepositoryProvider.get());
        injectWorkoutNavigationHelper(instance, workoutNavigationHelperProvider.get());
        injectDoesWorkoutExist(instance, doesWorkoutExistProvider.get());
        // Writes the TopLiftSource into topLiftsRepository.
        injectTopLiftsRepository(instance, topLiftsRepositoryProvider.get());
        injectResumeCreatorPlanUseCase(instance, resumeCreatorPlanUseCaseProvider.get());
        injectBookmarkUseCase(instance, bookmarkUseCaseProvider.get());
        // MetadataRepository is the only dependency here from the content package.
        injectMetadataRepository(instance, metadataRepositoryProvider.get());
        injectBookmarkTrackingUseCase(instance, bookmarkTrackingUseCaseProvider.get());
        // Last step; once it returns, all twelve fields are set.
        injectProgressAnalytics(instance, progressAnalyticsProvider.get());
    }

    /**
     * A direct field write from outside the fragment, so contentRepo must stay visible to this
     * package; a null value is stored without any check.
     */
    public static void injectContentRepo(ProgressHomeLegacyFragment instance, WorkoutRepository contentRepo) {
        instance.contentRepo = contentRepo;
    }

    /**
     * Overwrites any value the field already holds; there is no guard against a second injection.
     */
    public static void injectWorkoutTrackingUseCase(ProgressHomeLegacyFragment instance, WorkoutTrackingUseCase workoutTrackingUseCase) {
        instance.workoutTrackingUseCase = workoutTrackingUseCase;
    }

    public static void injectBetaProgrammeUseCase(ProgressHomeLegacyFragment instance, BetaProgrammeUseCase betaProgrammeUseCase) {
        instance.betaProgrammeUseCase = betaProgrammeUseCase;
    }

    /**
     * The parameter and field name differ from the type name WorkoutOverviewRepository; the setter
     * binds by field name.
     */
    public static void injectWorkoutOverviewDataRepository(ProgressHomeLegacyFragment instance, WorkoutOverviewRepository workoutOverviewDataRepository) {
        instance.workoutOverviewDataRepository = workoutOverviewDataRepository;
    }

    /**
     * The WorkoutSessionSaver value goes into the field named workoutNavigationHelper.
     */
    public static void injectWorkoutNavigationHelper(ProgressHomeLegacyFragment instance, WorkoutSessionSaver workoutNavigationHelper) {
        instance.workoutNavigationHelper = workoutNavigationHelper;
    }

    public static void injectDoesWorkoutExist(ProgressHomeLegacyFragment instance, DoesWorkoutExist doesWorkoutExist) {
        instance.doesWorkoutExist = doesWorkoutExist;
    }

    /**
     * The TopLiftSource value is stored in topLiftsRepository.
     */
    public static void injectTopLiftsRepository(ProgressHomeLegacyFragment instance, TopLiftSource topLiftsRepository) {
        instance.topLiftsRepository = topLiftsRepository;
    }

    /**
     * Stores the plan-resume use case the fragment relies on.
     */
    public static void injectResumeCreatorPlanUseCase(ProgressHomeLegacyFragment instance, ResumeCreatorPlanUseCase resumeCreatorPlanUseCase) {
        instance.resumeCreatorPlanUseCase = resumeCreatorPlanUseCase;
    }

    /**
     * BookmarkUseCase and BookmarkTrackingUseCase below come from the same package but fill
     * separate fields.
     */
    public static void injectBookmarkUseCase(ProgressHomeLegacyFragment instance, BookmarkUseCase bookmarkUseCase) {
        instance.bookmarkUseCase = bookmarkUseCase;
    }

    /**
     * Stores the MetadataRepository directly, with no null check.
     */
    public static void injectMetadataRepository(ProgressHomeLegacyFragment instance, MetadataRepository metadataRepository) {
        instance.metadataRepository = metadataRepository;
    }

    /**
     * Fills a field separate from the one bookmarkUseCase fills.
     */
    public static void injectBookmarkTrackingUseCase(ProgressHomeLegacyFragment instance, BookmarkTrackingUseCase bookmarkTrackingUseCase) {
        instance.bookmarkTrackingUseCase = bookmarkTrackingUseCase;
    }

    /**
     * The EventTracker value is stored in the field named progressAnalytics.
     */
    public static void injectProgressAnalytics(ProgressHomeLegacyFragment instance, EventTracker progressAnalytics) {
        instance.progressAnalytics = progressAnalytics;
    }
}
