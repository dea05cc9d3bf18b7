/*
 * Gives PreviousWorkoutNotesFragment its attach-time injection on top of UserViewModelFragment. On
 * attach it wraps the host context once, builds a FragmentComponentManager on first demand, and
 * casts its component to PreviousWorkoutNotesFragment_GeneratedInjector to fill the fragment's
 * fields. The cached wrapper is returned from getContext, and a clone of the layout inflater
 * receives a wrapper bound to this fragment.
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

public abstract class Hilt_PreviousWorkoutNotesFragment extends UserViewModelFragment implements GeneratedComponentManager {
  /**
   * Built on the first attach and reused; a later Activity attach must resolve to the same
   * activity.
   */
  private ContextWrapper componentContext;

  /**
   * Assigned only together with the wrapper, so before attach it is false and getContext gives
   * null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the read done outside the lock sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock used only when creating the manager.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Passes the layout resource id on to UserViewModelFragment.
   */
  public Hilt_PreviousWorkoutNotesFragment(int layoutId) {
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
    // Example: after detach the framework context is null; if the flag is false the result is
    // null, if true a wrapper kept from the earlier attach comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are created from the component; anything else goes to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this during one attach, so the second call returns here.
    if (injected)
      return;
    // Raised before the injector runs, so a failed injection stays failed rather than being
    // retried.
    injected = true;
    ((PreviousWorkoutNotesFragment_GeneratedInjector)generatedComponent()).injectPreviousWorkoutNotesFragment((PreviousWorkoutNotesFragment)this);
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
    // The clone inflates views under a wrapper bound to this fragment, giving them access to the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Threads that saw null lock here; checking again inside stops a second manager from being
      // built.
      Object object = this.componentManagerLock;
      synchronized (object) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  /**
   * No-argument constructor for the framework's reflective recreation of the fragment.
   */
  public Hilt_PreviousWorkoutNotesFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws through checkState when a cached wrapper belongs to another activity, since the
    // wrapper and component would still target the old host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
