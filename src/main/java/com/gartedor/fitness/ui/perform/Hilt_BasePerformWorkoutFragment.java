/*
 * Gives BasePerformWorkoutFragment its attach-time injection. On attach it wraps the host context
 * once, lazily builds a FragmentComponentManager, and casts that manager's component to
 * BasePerformWorkoutFragment_GeneratedInjector to fill the fragment's fields. The cached wrapper
 * is also what getContext returns, and a clone of the layout inflater is given its own wrapper.
 * The injected flag and the cached wrapper are the shared state that keep the two onAttach
 * overloads from repeating work.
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

public abstract class Hilt_BasePerformWorkoutFragment extends UserViewModelFragment implements GeneratedComponentManager {
  /**
   * Built on the first attach and kept afterwards; the Activity overload of onAttach compares its
   * activity against this wrapper to reject reattachment to another host.
   */
  private ContextWrapper componentContext;

  /**
   * Set only when the wrapper is built; while false, getContext answers null whenever the
   * framework context is null.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a thread that reads this outside the lock sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Dedicated lock, so manager creation never contends on the fragment's own monitor.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Passes the layout resource id up to UserViewModelFragment.
   */
  public Hilt_BasePerformWorkoutFragment(int layoutId) {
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
    // Before the first attach the flag is still false, so a null framework context yields null
    // here; once the flag is true, a wrapper built earlier is still returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt view models are built from the component, while any
    // other view model falls back to that default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call inject during one attach, so this guard makes the second call
    // return at once.
    if (injected)
      return;
    // The flag is raised before the injector runs, so if injection throws, later attaches do not
    // retry it.
    injected = true;
    ((BasePerformWorkoutFragment_GeneratedInjector)generatedComponent()).injectBasePerformWorkoutFragment((BasePerformWorkoutFragment)this);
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
    // Views inflated through this clone receive a context tied to this fragment, so they can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Only threads that saw null take the lock, and the repeated null check inside stops racing
      // threads from each building a manager.
      Object object = this.componentManagerLock;
      synchronized (object) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  /**
   * No-argument constructor, which the framework needs to recreate the fragment reflectively.
   */
  public Hilt_BasePerformWorkoutFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise
    // checkState throws, because the cached wrapper and component would still refer to the old
    // host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
