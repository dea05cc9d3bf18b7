package app.topLift.listeners

import androidx.lifecycle.ViewModelProvider

/**
 * this class exists to generate a lambda wrapper around
 * ViewModelFactory with dynamically-provided arguments
 */
class FactoryProvider(private val factoryProvider: () -> UserVmArgs): () -> ViewModelProvider.Factory {
    /**
     * Fetches fresh args and builds a new ViewModelFactory on every call.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(factoryProvider())
    }

}
