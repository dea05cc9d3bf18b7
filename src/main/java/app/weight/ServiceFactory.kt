package app.weight


class ServiceFactory(val index: Int): () -> Any? {
    override fun invoke(): Any? {
        // Any index other than 0 returns Unit, not null.
        return when(index) {
            0 -> AppSettingsHolder()
            // Indices 1 and 2 built another version's rest-timer and settings holders; nothing asks for them here.
            else -> {}
        }
    }
}
