/*
 * Base fragment that supplies Hilt injection for WorkoutDeepLinkFragment. It wraps the fragment
 * context in a component-aware ContextWrapper, lazily builds the fragment component, and injects
 * members on the first attach. getContext and both onAttach overloads go through
 * initComponentManager, so the wrapper exists before it is handed out. The injected flag, shared
 * by the two onAttach overloads, keeps injection to a single call.
 */
package app.ui.main;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.collapse.UserViewModelFragment;

import com.gartedor.fitness.ui.WorkoutDeepLinkFragment;

public abstract class HiltWorkoutDeepLinkFragment extends UserViewModelFragment implements GeneratedComponentManager<Object> {
  public final Object lock = new Object();

  /**
   * volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager fragmentComponent;

  /**
   * Holds the ContextWrapper that getContext returns; it is built once and then kept.
   */
  public ContextWrapper componentManager;

  public boolean injected = false;

  /**
   * True when the get-context fix is disabled; then getContext wraps even when the base context is
   * null.
   */
  public boolean contextValid;

  public HiltWorkoutDeepLinkFragment() {}

  public HiltWorkoutDeepLinkFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Wraps the base context once and records whether getContext may answer before attach.
   */
  public final void initComponentManager() {
    // Only the first call wraps; later calls keep that wrapper, which onAttach checks against the
    // attaching activity.
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      // Read from the same base context that was just wrapped.
      contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the fragment component is created once.
    if (fragmentComponent == null) {
      synchronized (lock) {
        if (fragmentComponent == null) {
          fragmentComponent = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponent.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null; unless the fix is disabled, null is returned rather
    // than building a wrapper around nothing.
    if (super.getContext() == null && !contextValid) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment re-attaches to another activity, because the wrapper made on first
    // attach still points at the old one.
    Preconditions.checkState(componentManager == null
            || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    // Whichever onAttach runs first injects; the other sees the flag and skips.
    if (!injected) {
      injected = true;
      WorkoutDeepLinkFragmentInjector injector =
          ((WorkoutDeepLinkFragmentInjector) generatedComponent());
      // The cast requires this fragment to be a WorkoutDeepLinkFragment.
      var uncheckedFragment =(WorkoutDeepLinkFragment) this;
      injector.injectWorkoutDeepLinkFragment(uncheckedFragment);
    };
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload: wrap first, then inject once, so the injector sees the
    // wrapped context.
    initComponentManager();
    if (!injected) {
      injected = true;
      WorkoutDeepLinkFragmentInjector injector =
          ((WorkoutDeepLinkFragmentInjector) generatedComponent());
      var uncheckedFragment =(WorkoutDeepLinkFragment) this;
      injector.injectWorkoutDeepLinkFragment(uncheckedFragment);
    };
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper so views inflated by this fragment can reach
    // its Hilt component.
    LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    return cloned;
  }
}
