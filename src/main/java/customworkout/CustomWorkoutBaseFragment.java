// Hilt-style generated base (written from its caller ViewCustomWorkoutFragment and the DI core's CustomWorkoutInjector).
package customworkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.collapse.UserViewModelFragment;

import app.customworkout.CustomWorkoutInjector;
import com.gartedor.fitness.ui.custom.workut.ViewCustomWorkoutFragment;

/**
 * Hilt-style base of ViewCustomWorkoutFragment; subclasses must be ViewCustomWorkoutFragment, or the injection cast in onAttach fails.
 */
public abstract class CustomWorkoutBaseFragment extends UserViewModelFragment implements GeneratedComponentManager<Object>
{

	/**
	 * The host context wrapped by FragmentComponentManager. It is built on the first onAttach or
	 * getContext call and never reset here.
	 */
	public ContextWrapper componentContext;
	/**
	 * Volatile so the double-checked creation in generatedComponent sees a manager that another
	 * thread has already published.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Whichever onAttach overload runs first injects; the flag makes the other one skip it.
	 */
	public boolean injected = false;
	public boolean contextAvailable;

	public CustomWorkoutBaseFragment(int layoutResId)
	{
		super(layoutResId);
	}

	public final void ensureComponentContext()
	{
		if (componentContext == null)
		{
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this
			);
			// Records whether the getContext fix is disabled for this host; getContext reads it to
			// decide what a detached fragment returns.
			contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent()
	{
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext()
	{
		// Once detached, super.getContext() is null, and unless the fix is disabled null is
		// returned instead of the cached wrapper.
		if (super.getContext() == null && !contextAvailable)
		{
			return null;
		}

		ensureComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		// Wraps the default factory so that this fragment's Hilt view models receive their
		// dependencies.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory()
		);
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		ensureComponentContext();
		if (!injected)
		{
			// Set before the injection call, so the other onAttach overload does not inject a
			// second time.
			injected = true;
			((CustomWorkoutInjector) generatedComponent()).injectViewCustomWorkoutFragment((ViewCustomWorkoutFragment) this);
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context tied to this fragment, so they can reach its component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public CustomWorkoutBaseFragment()
	{
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// A reattach to a different activity fails here, because the cached context and its
		// component belong to the first activity.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		ensureComponentContext();
		if (!injected)
		{
			injected = true;
			((CustomWorkoutInjector) generatedComponent()).injectViewCustomWorkoutFragment((ViewCustomWorkoutFragment) this);
		}

	}
}
