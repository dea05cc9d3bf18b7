package com.gartedor.fitness.ui.history;

/**
 * The fragment component's side for ViewCompletedWorkoutFragment: AppBarFragment casts its
 * generated component to this type on attach and injects the fragment's fields through it.
 */
public interface ViewCompletedWorkoutFragment_GeneratedInjector {
    void injectViewCompletedWorkoutFragment(ViewCompletedWorkoutFragment viewCompletedWorkoutFragment);
}
