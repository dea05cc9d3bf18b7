package json2

/**
 * Gives NullSafeFactory a new empty list for each collection it reads.
 */
class JsonAdapterSource : () -> Collection<Any> {
    override fun invoke(): Collection<Any> = ArrayList()
}
