/*
 * Holds two Hilt module shapes for WorkoutCompletedViewModel: an abstract binding to ViewModel and
 * a key supplier.
 */
package com.gartedor.fitness.ui.perform;

import androidx.lifecycle.ViewModel;

public final class WorkoutCompletedViewModel_HiltModules {
  private WorkoutCompletedViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WorkoutCompletedViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This string equals the fully qualified name of WorkoutCompletedViewModel in this package.
      return "com.gartedor.fitness.ui.perform.WorkoutCompletedViewModel";
    }
  }
}
