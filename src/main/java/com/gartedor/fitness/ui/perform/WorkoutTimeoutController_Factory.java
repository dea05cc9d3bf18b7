/*
 * Dagger factory that builds a new WorkoutTimeoutController from a PreferenceAccessor each time
 * get() is called.
 */
package com.gartedor.fitness.ui.perform;

import dagger.internal.Factory;

import app.secureprefs.PreferenceAccessor;

public final class WorkoutTimeoutController_Factory implements Factory<WorkoutTimeoutController> {
  private final Cl.a_2<PreferenceAccessor> storeProvider;

  public WorkoutTimeoutController_Factory(Cl.a_2<PreferenceAccessor> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public WorkoutTimeoutController get() {
    // The store is fetched on every call, so whether controllers share one accessor depends on how
    // the supplier is scoped.
    return newInstance(storeProvider.get());
  }

  public static WorkoutTimeoutController_Factory create(
      Cl.a_2<PreferenceAccessor> storeProvider) {
    return new WorkoutTimeoutController_Factory(storeProvider);
  }

  public static WorkoutTimeoutController newInstance(PreferenceAccessor store) {
    return new WorkoutTimeoutController(store);
  }
}
