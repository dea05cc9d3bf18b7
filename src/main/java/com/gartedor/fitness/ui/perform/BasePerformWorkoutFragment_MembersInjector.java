/*
 * Assigns the AppSettings dependency to a BasePerformWorkoutFragment's settingsRepository field,
 * taking the value from a provider stored when the injector is created.
 */
package com.gartedor.fitness.ui.perform;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.settings3.AppSettings;

public final class BasePerformWorkoutFragment_MembersInjector implements MembersInjector<BasePerformWorkoutFragment> {
  private final Provider<AppSettings> settingsRepositoryProvider;

  public BasePerformWorkoutFragment_MembersInjector(
      Provider<AppSettings> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<BasePerformWorkoutFragment> create(
      Provider<AppSettings> settingsRepositoryProvider) {
    return new BasePerformWorkoutFragment_MembersInjector(settingsRepositoryProvider);
  }

  public static void injectSettingsRepository(BasePerformWorkoutFragment instance,
      AppSettings settingsRepository) {
    // Writes the field directly, so a caller can set it without going through any provider.
    instance.settingsRepository = settingsRepository;
  }

  @Override
  public void injectMembers(BasePerformWorkoutFragment instance) {
    // A value is requested from the provider on every call, so injecting the same fragment again
    // reassigns the field.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

}
