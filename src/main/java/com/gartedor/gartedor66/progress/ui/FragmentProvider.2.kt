/*
 * Wraps a fragment as a no-argument function returning that same fragment.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentProvider(fragment: Fragment): Function0<Fragment> {
    private val fragment = fragment

    override fun invoke(): Fragment = fragment
}
