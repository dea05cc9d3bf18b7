/*
 * Holds WorkoutCompletedFragment's injection state: a cached context wrapper, a lazily built
 * FragmentComponentManager and an injected flag. Attaching builds the wrapper and then asks the
 * component, cast to WorkoutCompletedFragment_GeneratedInjector, to fill the fragment's fields.
 * getContext returns the same wrapper, and a clone of the layout inflater is given a
 * fragment-bound wrapper so inflated views share the fragment's component.
 */
package com.gartedor.fitness.ui.perform;

import app.ui.collapse.UserViewModelFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for WorkoutCompletedFragment that injects dependencies through Hilt during attach. It has
 * one lazily built component manager and one context wrapper.
 */
public abstract class Hilt_WorkoutCompletedFragment extends UserViewModelFragment implements GeneratedComponentManager {
  /**
   * Created on the first attach; the Activity overload of onAttach checks that it still maps to
   * the attaching activity.
   */
  private ContextWrapper componentContext;

  /**
   * Set only when the wrapper is built, so it is false before attach and getContext then yields
   * null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a thread reading outside the lock sees the manager only once it is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock object used only for manager creation, kept separate from the fragment's own monitor.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Hands the layout resource id to UserViewModelFragment.
   */
  public Hilt_WorkoutCompletedFragment(int layoutId) {
    super(layoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Example: before any attach the framework context is null and the flag is false, so null is
    // returned; after a detach with the flag true, the wrapper from the earlier attach is returned
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory builds Hilt view models from the component and defers every other view
    // model to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject in one attach; this guard keeps the fields from being
    // injected twice.
    if (injected)
      return;
    // The flag is raised before the injector runs, so an injection that throws is not attempted
    // again.
    injected = true;
    ((WorkoutCompletedFragment_GeneratedInjector)generatedComponent()).injectWorkoutCompletedFragment((WorkoutCompletedFragment)this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this clone get a context tied to this fragment and can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Only threads that saw null lock here, and the inner check keeps racing threads from
      // creating two managers.
      Object object = this.componentManagerLock;
      synchronized (object) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  /**
   * No-argument constructor, needed when the framework recreates the fragment reflectively.
   */
  public Hilt_WorkoutCompletedFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper from an earlier attach must map to this activity, or checkState throws, because
    // the component would still be tied to the old host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
