package hashing

/**
 * One step of a data-class hash: adds the value's hash to the running result and multiplies by prime.
 */
object HashCombiner {
    @JvmStatic
    fun combine(value: Any?, result: Int, prime: Int): Int = (result + (value?.hashCode() ?: 0)) * prime
}
