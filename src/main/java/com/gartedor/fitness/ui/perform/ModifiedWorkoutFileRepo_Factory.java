/*
 * Builds ModifiedWorkoutFileRepo instances for dependency injection, passing an Android Context
 * taken from a provider.
 */
package com.gartedor.fitness.ui.perform;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ModifiedWorkoutFileRepo_Factory implements Factory<ModifiedWorkoutFileRepo> {
  private final Provider<Context> contextProvider;

  public ModifiedWorkoutFileRepo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ModifiedWorkoutFileRepo_Factory create(Provider<Context> contextProvider) {
    return new ModifiedWorkoutFileRepo_Factory(contextProvider);
  }

  public static ModifiedWorkoutFileRepo newInstance(Context context) {
    return new ModifiedWorkoutFileRepo(context);
  }

  @Override
  public ModifiedWorkoutFileRepo get() {
    // Reads the context provider and constructs a new repository on each call, so this factory
    // caches no instance.
    return newInstance(contextProvider.get());
  }
}
