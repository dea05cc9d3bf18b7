/*
 * Sets eight dependency fields on a PerformWorkoutFragment from providers stored at construction.
 * injectMembers pulls one value from each provider and hands it to a matching static setter, which
 * writes the fragment field directly; the setters can also be called alone to assign a single
 * dependency. Two distinct PlanRepository types are involved: the imported one from
 * contentful.sync.plan and the fully qualified one from customplan.repository.
 */
package com.gartedor.fitness.ui.perform;

import com.gartedor.fitness.common.api.ForceUpdateHandler;

import dagger.MembersInjector;
import app.customedit.ExercisesUseCase;
import javax.inject.Provider;
import contentful.sync.plan.PlanRepository;
import app.settings3.AppSettings;
import repository.UserSettingRepository;
import workout.session.WorkoutRepository;

public final class PerformWorkoutFragment_MembersInjector implements MembersInjector<PerformWorkoutFragment> {
  /**
   * Providers are held rather than values, so no dependency is looked up until injectMembers runs.
   */
  private final Provider<WorkoutDayLoader> dayLoaderProvider;

  /**
   * Written fully qualified because the simple name PlanRepository already refers to the imported
   * contentful.sync.plan type.
   */
  private final Provider<customplan.repository.PlanRepository> savedCustomProgrammeRepositoryProvider;

  private final Provider<WorkoutRepository> contentRepoProvider;

  private final Provider<AppSettings> settingsRepositoryProvider;

  /**
   * Supplies the imported contentful.sync.plan.PlanRepository, not the customplan one held above.
   */
  private final Provider<PlanRepository> planRepositoryProvider;

  private final Provider<ExercisesUseCase> exercisesUseCaseProvider;

  private final Provider<ForceUpdateHandler> forceUpdateHandlerProvider;

  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  /**
   * Every provider has a different type argument, so passing them in the wrong order fails to
   * compile instead of crossing fields.
   */
  public PerformWorkoutFragment_MembersInjector(Provider<WorkoutDayLoader> dayLoaderProvider,
      Provider<customplan.repository.PlanRepository> savedCustomProgrammeRepositoryProvider,
      Provider<WorkoutRepository> contentRepoProvider, Provider<AppSettings> settingsRepositoryProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<ExercisesUseCase> exercisesUseCaseProvider,
      Provider<ForceUpdateHandler> forceUpdateHandlerProvider,
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.dayLoaderProvider = dayLoaderProvider;
    this.savedCustomProgrammeRepositoryProvider = savedCustomProgrammeRepositoryProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.exercisesUseCaseProvider = exercisesUseCaseProvider;
    this.forceUpdateHandlerProvider = forceUpdateHandlerProvider;
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new injector on each
   * call.
   */
  public static MembersInjector<PerformWorkoutFragment> create(
      Provider<WorkoutDayLoader> dayLoaderProvider,
      Provider<customplan.repository.PlanRepository> savedCustomProgrammeRepositoryProvider,
      Provider<WorkoutRepository> contentRepoProvider, Provider<AppSettings> settingsRepositoryProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<ExercisesUseCase> exercisesUseCaseProvider,
      Provider<ForceUpdateHandler> forceUpdateHandlerProvider,
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new PerformWorkoutFragment_MembersInjector(dayLoaderProvider, savedCustomProgrammeRepositoryProvider, contentRepoProvider, settingsRepositoryProvider, planRepositoryProvider, exercisesUseCaseProvider, forceUpdateHandlerProvider, userSettingRepositoryProvider);
  }

  public static void injectDayLoader(PerformWorkoutFragment instance,
      WorkoutDayLoader dayLoader) {
    // Direct field write, so dayLoader must be accessible to this class; the remaining setters
    // follow the same pattern.
    instance.dayLoader = dayLoader;
  }

  public static void injectSavedCustomProgrammeRepository(PerformWorkoutFragment instance,
      customplan.repository.PlanRepository savedCustomProgrammeRepository) {
    // Receives the customplan.repository type; the field is named savedCustomProgrammeRepository
    // to keep it apart from planRepository.
    instance.savedCustomProgrammeRepository = savedCustomProgrammeRepository;
  }

  public static void injectContentRepo(PerformWorkoutFragment instance,
      WorkoutRepository contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectSettingsRepository(PerformWorkoutFragment instance,
      AppSettings settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectPlanRepository(PerformWorkoutFragment instance,
      PlanRepository planRepository) {
    // Receives the contentful.sync.plan type imported at the top.
    instance.planRepository = planRepository;
  }

  public static void injectExercisesUseCase(PerformWorkoutFragment instance,
      ExercisesUseCase exercisesUseCase) {
    instance.exercisesUseCase = exercisesUseCase;
  }

  public static void injectForceUpdateHandler(PerformWorkoutFragment instance,
      ForceUpdateHandler forceUpdateHandler) {
    instance.forceUpdateHandler = forceUpdateHandler;
  }

  public static void injectUserSettingRepository(PerformWorkoutFragment instance,
      UserSettingRepository userSettingRepository) {
    instance.userSettingRepository = userSettingRepository;
  }

  @Override
  public void injectMembers(PerformWorkoutFragment instance) {
    // Providers are queried in field order on every call, so whether the fragment gets shared or
    // fresh instances depends on how each provider is bound. If one get throws, fields assigned
    // before it keep their new values and later fields keep their old ones.
    injectDayLoader(instance, dayLoaderProvider.get());
    injectSavedCustomProgrammeRepository(instance, savedCustomProgrammeRepositoryProvider.get());
    injectContentRepo(instance, contentRepoProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectPlanRepository(instance, planRepositoryProvider.get());
    injectExercisesUseCase(instance, exercisesUseCaseProvider.get());
    injectForceUpdateHandler(instance, forceUpdateHandlerProvider.get());
    injectUserSettingRepository(instance, userSettingRepositoryProvider.get());
  }

}
