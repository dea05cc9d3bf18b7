package app.network.http

/**
 * Supplies a new empty [LinkedHashMap] on each call.
 */
public object LinkedHashMapFactory {
    /**
     * Each call gives a separate map. Key insertion order is kept.
     */
    public val instance: () -> Map<Any?, Any?> =
        { LinkedHashMap<Any?, Any?>() }
}
