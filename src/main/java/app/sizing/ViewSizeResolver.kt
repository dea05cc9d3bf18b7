/*
 * Holds a view and a padding flag for measuring a size. Two resolvers are equal only when their
 * views are equal and the flags match, and the hash combines the same two values.
 */
package app.sizing

import android.view.View

/**
 * Resolves the [Size] from the layout dimensions of [view].
 */
internal class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeHolder<T> {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
