package monitor

/** Records the views the user sees. */
interface RumMonitor {
    fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap())

    fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap())
}
