/*
 * Dagger factory that supplies the WorkoutCompletedViewModel key string from KeyModule.provide,
 * shared through one lazily created singleton instance.
 */
package com.gartedor.fitness.ui.perform;

import dagger.internal.Factory;

public final class WorkoutCompletedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkoutCompletedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads only on first use, so the single factory instance is created lazily
    // and the JVM's class initialisation makes that thread-safe.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = WorkoutCompletedViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the provided key is null, so callers never receive a null
    // key.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final WorkoutCompletedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutCompletedViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WorkoutCompletedViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
