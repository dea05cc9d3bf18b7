/*
 * Fills the dependency fields of a ProgressHomeFragment from twelve providers. The constructor,
 * and create with the same parameter order, only store the providers. injectMembers then pulls one
 * value from each provider and hands it to the matching static setter, which writes one field. The
 * static setters can also be called alone to set a single field, for example in a test.
 */
package com.gartedor.fitness.ui.progress;

import content.ContentRepository;

import bookmark.BookmarkTrackingUseCase;
import bookmark.BookmarkUseCase;

import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase;

import inject.InstanceInjector;

import navigation.WorkoutNavigationHelper;

import providers.DependencyProvider;

import workouttracking.WorkoutTrackingUseCase;

import beta.BetaProgrammeUseCase;

import workoutoverview.WorkoutOverviewDataRepository;

import workout.DoesWorkoutExistUseCase;

import toplifts.TopLiftsRepository;

import metadata.MetadataRepository;

import analytics.ProgressAnalytics;

/**
 * Holds no state other than the providers, so one instance can inject any number of fragments.
 */
public final class ProgressHomeFragment_MembersInjector implements InstanceInjector<ProgressHomeFragment> {
  /**
   * Each provider is final, set once by the constructor, and supplies the value for exactly one
   * field of the fragment.
   */
  private final DependencyProvider<ContentRepository> contentRepoProvider;

  private final DependencyProvider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider;

  private final DependencyProvider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider;

  private final DependencyProvider<WorkoutOverviewDataRepository> workoutOverviewDataRepositoryProvider;

  private final DependencyProvider<WorkoutNavigationHelper> workoutNavigationHelperProvider;

  private final DependencyProvider<DoesWorkoutExistUseCase> doesWorkoutExistProvider;

  private final DependencyProvider<TopLiftsRepository> topLiftsRepositoryProvider;

  private final DependencyProvider<ResumeCreatorPlanUseCase> resumeCreatorPlanUseCaseProvider;

  private final DependencyProvider<BookmarkUseCase> bookmarkUseCaseProvider;

  private final DependencyProvider<MetadataRepository> metadataRepositoryProvider;

  private final DependencyProvider<BookmarkTrackingUseCase> bookmarkTrackingUseCaseProvider;

  private final DependencyProvider<ProgressAnalytics> progressAnalyticsProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is obtained until
   * injectMembers runs. No argument is checked for null.
   */
  public ProgressHomeFragment_MembersInjector(
      DependencyProvider<ContentRepository> contentRepoProvider,
      DependencyProvider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
      DependencyProvider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider,
      DependencyProvider<WorkoutOverviewDataRepository> workoutOverviewDataRepositoryProvider,
      DependencyProvider<WorkoutNavigationHelper> workoutNavigationHelperProvider,
      DependencyProvider<DoesWorkoutExistUseCase> doesWorkoutExistProvider,
      DependencyProvider<TopLiftsRepository> topLiftsRepositoryProvider,
      DependencyProvider<ResumeCreatorPlanUseCase> resumeCreatorPlanUseCaseProvider,
      DependencyProvider<BookmarkUseCase> bookmarkUseCaseProvider,
      DependencyProvider<MetadataRepository> metadataRepositoryProvider,
      DependencyProvider<BookmarkTrackingUseCase> bookmarkTrackingUseCaseProvider,
      DependencyProvider<ProgressAnalytics> progressAnalyticsProvider) {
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
   * Because every parameter has a distinct type, passing providers in the wrong order fails to
   * compile rather than filling the wrong field.
   */
  public static InstanceInjector<ProgressHomeFragment> create(
      DependencyProvider<ContentRepository> contentRepoProvider,
      DependencyProvider<WorkoutTrackingUseCase> workoutTrackingUseCaseProvider,
      DependencyProvider<BetaProgrammeUseCase> betaProgrammeUseCaseProvider,
      DependencyProvider<WorkoutOverviewDataRepository> workoutOverviewDataRepositoryProvider,
      DependencyProvider<WorkoutNavigationHelper> workoutNavigationHelperProvider,
      DependencyProvider<DoesWorkoutExistUseCase> doesWorkoutExistProvider,
      DependencyProvider<TopLiftsRepository> topLiftsRepositoryProvider,
      DependencyProvider<ResumeCreatorPlanUseCase> resumeCreatorPlanUseCaseProvider,
      DependencyProvider<BookmarkUseCase> bookmarkUseCaseProvider,
      DependencyProvider<MetadataRepository> metadataRepositoryProvider,
      DependencyProvider<BookmarkTrackingUseCase> bookmarkTrackingUseCaseProvider,
      DependencyProvider<ProgressAnalytics> progressAnalyticsProvider) {
    return new ProgressHomeFragment_MembersInjector(contentRepoProvider, workoutTrackingUseCaseProvider, betaProgrammeUseCaseProvider, workoutOverviewDataRepositoryProvider, workoutNavigationHelperProvider, doesWorkoutExistProvider, topLiftsRepositoryProvider, resumeCreatorPlanUseCaseProvider, bookmarkUseCaseProvider, metadataRepositoryProvider, bookmarkTrackingUseCaseProvider, progressAnalyticsProvider);
  }

  /**
   * Calls get on every provider once per call, in the fixed order below. A provider that builds a
   * new object therefore gives each injected fragment its own instance. If a get throws, the
   * fields earlier in the list are already set and the later ones are left unchanged.
   */
  @Override
  public void injectMembers(ProgressHomeFragment instance) {
    // Runs first, so contentRepo is already assigned even if a later provider fails.
    injectContentRepo(instance, contentRepoProvider.get());
    injectWorkoutTrackingUseCase(instance, workoutTrackingUseCaseProvider.get());
    injectBetaProgrammeUseCase(instance, betaProgrammeUseCaseProvider.get());
    injectWorkoutOverviewDataRepository(instance, workoutOverviewDataRepositoryProvider.get());
    injectWorkoutNavigationHelper(instance, workoutNavigationHelperProvider.get());
    injectDoesWorkoutExist(instance, doesWorkoutExistProvider.get());
    injectTopLiftsRepository(instance, topLiftsRepositoryProvider.get());
    injectResumeCreatorPlanUseCase(instance, resumeCreatorPlanUseCaseProvider.get());
    injectBookmarkUseCase(instance, bookmarkUseCaseProvider.get());
    injectMetadataRepository(instance, metadataRepositoryProvider.get());
    injectBookmarkTrackingUseCase(instance, bookmarkTrackingUseCaseProvider.get());
    injectProgressAnalytics(instance, progressAnalyticsProvider.get());
  }

  /**
   * Each setter writes straight to the fragment's field with no null check, so the field must be
   * visible to this package and is overwritten on each call.
   */
  public static void injectContentRepo(ProgressHomeFragment instance,
      ContentRepository contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectWorkoutTrackingUseCase(ProgressHomeFragment instance,
      WorkoutTrackingUseCase workoutTrackingUseCase) {
    instance.workoutTrackingUseCase = workoutTrackingUseCase;
  }

  public static void injectBetaProgrammeUseCase(ProgressHomeFragment instance,
      BetaProgrammeUseCase betaProgrammeUseCase) {
    instance.betaProgrammeUseCase = betaProgrammeUseCase;
  }

  public static void injectWorkoutOverviewDataRepository(ProgressHomeFragment instance,
      WorkoutOverviewDataRepository workoutOverviewDataRepository) {
    instance.workoutOverviewDataRepository = workoutOverviewDataRepository;
  }

  public static void injectWorkoutNavigationHelper(ProgressHomeFragment instance,
      WorkoutNavigationHelper workoutNavigationHelper) {
    instance.workoutNavigationHelper = workoutNavigationHelper;
  }

  /**
   * The field is named doesWorkoutExist although its type is DoesWorkoutExistUseCase, which
   * differs from the naming pattern of the other setters.
   */
  public static void injectDoesWorkoutExist(ProgressHomeFragment instance,
      DoesWorkoutExistUseCase doesWorkoutExist) {
    instance.doesWorkoutExist = doesWorkoutExist;
  }

  public static void injectTopLiftsRepository(ProgressHomeFragment instance,
      TopLiftsRepository topLiftsRepository) {
    instance.topLiftsRepository = topLiftsRepository;
  }

  /**
   * The type comes from the usecase subpackage imported above. Every other dependency comes from
   * outside this package.
   */
  public static void injectResumeCreatorPlanUseCase(ProgressHomeFragment instance,
      ResumeCreatorPlanUseCase resumeCreatorPlanUseCase) {
    instance.resumeCreatorPlanUseCase = resumeCreatorPlanUseCase;
  }

  public static void injectBookmarkUseCase(ProgressHomeFragment instance,
      BookmarkUseCase bookmarkUseCase) {
    instance.bookmarkUseCase = bookmarkUseCase;
  }

  public static void injectMetadataRepository(ProgressHomeFragment instance,
      MetadataRepository metadataRepository) {
    instance.metadataRepository = metadataRepository;
  }

  public static void injectBookmarkTrackingUseCase(ProgressHomeFragment instance,
      BookmarkTrackingUseCase bookmarkTrackingUseCase) {
    instance.bookmarkTrackingUseCase = bookmarkTrackingUseCase;
  }

  /**
   * Called last in injectMembers, so progressAnalytics is set only if all eleven earlier providers
   * returned without throwing.
   */
  public static void injectProgressAnalytics(ProgressHomeFragment instance,
      ProgressAnalytics progressAnalytics) {
    instance.progressAnalytics = progressAnalytics;
  }
}
