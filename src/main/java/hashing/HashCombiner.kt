package hashing

/** One step of a generated hashCode: adds the value's hash (0 for null) and multiplies. */
object HashCombiner {
    @JvmStatic
    fun combine(value: Any?, result: Int, multiplier: Int): Int = (result + (value?.hashCode() ?: 0)) * multiplier
}
