/*
 * Zero-argument function that yields the fragment to act as owner. That is the custom-days
 * fragment's parent when it is nested, and the fragment itself otherwise. The choice is made on
 * each call, so it follows the current attachment.
 */
package app.customdays;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentProvider implements Function0
{

	public final CustomDaysFragment fragment;

	public ParentFragmentProvider(CustomDaysFragment fragment)
	{
		this.fragment = fragment;
	}

	// Returns the parent fragment, falling back to the fragment itself.
	@Override
	public final Object invoke()
	{
		int resId = CustomDaysFragment.DEFAULT_VALUE;
		Fragment parent = fragment.getParentFragment();
		return parent != null ? parent : fragment;
	}
}
