package app.garneBex.listeners

import androidx.lifecycle.ViewModelStoreOwner

/**
 * this class exists to generate a lambda wrapper around the
 * viewModelStore of the provided owner.
 */
class ViewModelStoreProvider(private val storeProvider: () -> ViewModelStoreOwner): () -> Any {
    /**
     * storeProvider runs on every call, so the owner is resolved lazily.
     */
    override fun invoke(): Any {
        return storeProvider().viewModelStore
    }

}
