package app.garneBex.listeners

import app.customedit.ProviderLambda

class DefaultFactoryProvider(private val factoryProvider: ProviderLambda): () -> Any {
    override fun invoke(): Any {
        // Wraps the ProviderLambda result in a new ViewModelFactory on every call.
        return ViewModelFactory(factoryProvider() as UserVmArgs)
    }

}
