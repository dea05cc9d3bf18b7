package app.contentsync

/**
 * Both lists start empty and are exposed mutable; callers decide which to fill or read.
 * The sync fills primary with the ids to delete and secondary with the rows to write.
 */
class DoubleBuffer<T> {
    val primary = ArrayList<String>()
    val secondary = ArrayList<T>()
}
