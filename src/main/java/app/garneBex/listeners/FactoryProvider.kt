package app.garneBex.listeners

/**
 * this class exists to generate a lambda wrapper around
 * ViewModelFactory with dynamically-provided arguments
 */
class FactoryProvider(private val factoryProvider: () -> UserVmArgs): () -> Any {
    /**
     * Fetches fresh args and builds a new ViewModelFactory on every call.
     */
    override fun invoke(): Any {
        return ViewModelFactory(factoryProvider())
    }

}
