/*
 * Gives InProgressWorkoutNotesFragment, built on BaseWorkoutNotesFragment, its attach-time
 * injection. On attach it wraps the host context once, builds the FragmentComponentManager on
 * demand, and has the component, cast to InProgressWorkoutNotesFragment_GeneratedInjector, fill
 * the fragment's fields. No constructor is declared, so only the implicit no-argument one exists.
 */
package com.gartedor.fitness.ui.perform;

import app.exercisenotes.BaseWorkoutNotesFragment;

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

public abstract class Hilt_InProgressWorkoutNotesFragment extends BaseWorkoutNotesFragment implements GeneratedComponentManager {
  /**
   * Created on the first attach; a later attach through the Activity overload must resolve to the
   * same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is built, so getContext reports null before any attach.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the unlocked read in getComponentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private monitor used only for creating the manager.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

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
    // Public and not final, so a subclass may return another manager; getComponentManager calls
    // this at most once per instance.
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Example: before attach the framework context is null and the flag is false, so this returns
    // null instead of building a wrapper around null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt view models through the component and leaves every other view model to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guards against the second inject call that comes when both onAttach overloads run in one
    // attach.
    if (injected)
      return;
    // Raised before injection, so an injector that throws is not retried.
    injected = true;
    ((InProgressWorkoutNotesFragment_GeneratedInjector)generatedComponent()).injectInProgressWorkoutNotesFragment((InProgressWorkoutNotesFragment)this);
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
    // The cloned inflater carries a wrapper bound to this fragment, so views it creates can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Threads that found null synchronize here; the inner check keeps a second manager from
      // being built by a racing thread.
      Object object = this.componentManagerLock;
      synchronized (object) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects reattachment to a different activity, because the cached wrapper would still point
    // at the previous host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
