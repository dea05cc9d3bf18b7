/*
 * Produces the store owner by calling FragmentProviderLambda, so the owner is the fragment that
 * lambda holds.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(
    private val ownerProducer: FragmentProviderLambda
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
