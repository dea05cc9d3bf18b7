/*
 * Returns the provider's fragment as a ViewModelStoreOwner, calling the provider again on every
 * invocation.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke() = provider() as ViewModelStoreOwner
}
