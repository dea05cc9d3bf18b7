/*
 * Wraps a ProviderLambda as a factory supplier; each call casts its result to UserVmArgs for a new
 * ViewModelFactory.
 */
package app.topLift.listeners

import androidx.lifecycle.ViewModelProvider
import app.customedit.ProviderLambda

class DefaultFactoryProvider(private val factoryProvider: ProviderLambda): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(factoryProvider() as UserVmArgs)
    }

}
