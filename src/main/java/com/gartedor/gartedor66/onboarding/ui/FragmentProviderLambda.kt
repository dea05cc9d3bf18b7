/*
 * Returns the fragment given at construction on every call; ViewModelStoreOwnerLambda relies on
 * it.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
