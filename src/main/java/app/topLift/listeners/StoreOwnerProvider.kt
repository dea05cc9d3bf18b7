/*
 * Supplies the ViewModelStore of the held ActivityBase, read afresh from the activity on every
 * call.
 */
package app.topLift.listeners

import androidx.lifecycle.ViewModelStore
import base.ActivityBase

class StoreOwnerProvider(private val storeOwner: ActivityBase): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return storeOwner.viewModelStore
    }

}
