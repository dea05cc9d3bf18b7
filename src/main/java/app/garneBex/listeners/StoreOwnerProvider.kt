package app.garneBex.listeners

import base.ActivityBase

/**
 * The activity is fixed at construction; its store is read per call.
 */
class StoreOwnerProvider(private val storeOwner: ActivityBase): () -> Any {
    override fun invoke(): Any {
        return storeOwner.viewModelStore
    }

}
