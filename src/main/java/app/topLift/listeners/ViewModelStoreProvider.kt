package app.topLift.listeners

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * this class exists to generate a lambda wrapper around the
 * viewModelStore of the provided owner.
 */
class ViewModelStoreProvider(private val storeProvider: () -> ViewModelStoreOwner): () -> ViewModelStore {
    /**
     * storeProvider runs on every call, so the owner is resolved lazily.
     */
    override fun invoke(): ViewModelStore {
        return storeProvider().viewModelStore
    }

}
