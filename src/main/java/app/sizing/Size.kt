/*
 * Pairs a width and height Dimension with value equality over both; UNDEFINED leaves both
 * dimensions undefined.
 */
package app.sizing

/**
 * A desired size.
 *
 * Either dimension can be [Dimension.Undefined].
 */
class Size(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // For example, with Px(3) as width and Px(5) as height the hash is 31 * 3 + 5 = 98.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
