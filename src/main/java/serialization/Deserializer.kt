package serialization

/**
 * Turns a stored model back into its object; the counterpart of [ModelSerializer].
 */
public fun interface Deserializer<P : Any, R : Any?> {
    public fun deserialize(model: P): R
}
