package rum.meta

/**
 * Supplies the fixed log text used when RUM event meta bytes fail to deserialize.
 */
internal object DeserializationFailureMessage : () -> String {
    override fun invoke(): String {
        return "Failed to deserialize RUM event meta"
    }
}
