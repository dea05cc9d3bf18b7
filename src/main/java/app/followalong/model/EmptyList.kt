package app.followalong.model

/** A list with no items. */
class EmptyList : AbstractList<Any>() {
    override val size: Int get() = 0

    override fun get(index: Int): Any = throw IndexOutOfBoundsException("Empty list has no element at index $index.")
}
