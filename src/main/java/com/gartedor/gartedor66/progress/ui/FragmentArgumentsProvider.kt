/*
 * Returns the fragment's arguments Bundle on each invoke, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.gartedor.gartedor66.progress.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class FragmentArgumentsProvider(fragment: Fragment): Function0<Bundle> {
    private val fragment = fragment

    override fun invoke(): Bundle = fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
