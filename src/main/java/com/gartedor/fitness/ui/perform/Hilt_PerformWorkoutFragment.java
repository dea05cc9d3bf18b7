/*
 * Gives PerformWorkoutFragment its attach-time injection on top of UserViewModelFragment.
 * Attaching wraps the host context once, creates the FragmentComponentManager lazily, and has its
 * component, cast to PerformWorkoutFragment_GeneratedInjector, fill the fragment's fields through
 * PerformWorkoutFragment_MembersInjector's work. The same cached wrapper backs getContext, and a
 * clone of the layout inflater is given its own wrapper.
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

public abstract class Hilt_PerformWorkoutFragment extends UserViewModelFragment implements GeneratedComponentManager {
  /**
   * Built once on the first attach; the Activity overload of onAttach uses it to detect
   * reattachment to a different host.
   */
  private ContextWrapper componentContext;

  /**
   * Written only when the wrapper is created, so it stays false before attach and getContext then
   * returns null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the read outside the lock observes a completely built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Dedicated object locked only while creating the manager.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Forwards the layout resource id to UserViewModelFragment.
   */
  public Hilt_PerformWorkoutFragment(int layoutId) {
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
    // With the framework context null and the flag false, null is returned; with the flag true, a
    // wrapper cached by an earlier attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component, and all others from the superclass factory passed
    // in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Two onAttach overloads both reach here in one attach; the guard turns the second call into a
    // no-op.
    if (injected)
      return;
    // Set before the injector runs, so an injection that throws is not repeated on a later attach.
    injected = true;
    ((PerformWorkoutFragment_GeneratedInjector)generatedComponent()).injectPerformWorkoutFragment((PerformWorkoutFragment)this);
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
    // The clone's context is a wrapper bound to this fragment, so views it inflates can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Only callers that found null lock here, and the inner null check prevents a second manager
      // when threads race.
      Object object = this.componentManagerLock;
      synchronized (object) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  /**
   * No-argument constructor, needed by the framework to recreate the fragment reflectively.
   */
  public Hilt_PerformWorkoutFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The cached wrapper must belong to this activity; otherwise checkState throws, since the
    // wrapper and component would refer to the old host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
