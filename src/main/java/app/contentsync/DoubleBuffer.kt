package app.contentsync

/**
 * Both lists start empty and are exposed mutable; callers decide which to fill or read.
 */
class DoubleBuffer<T> {
    val primary = ArrayList<T>()
    val secondary = ArrayList<T>()
}
