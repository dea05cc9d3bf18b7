/*
 * Function object that returns the same fragment it was built with on every call.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
