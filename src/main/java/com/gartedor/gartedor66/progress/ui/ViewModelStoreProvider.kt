/*
 * Returns the owner's view-model store, forcing the Lazy on the first call and reusing its cached
 * owner afterwards.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = lazy.value.viewModelStore
}
