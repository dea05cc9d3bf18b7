/*
 * A dimension is either a positive pixel count or Undefined.
 */
package app.sizing

/** A scalar dimension. */
sealed class Dimension {

    class Px(val px: Int) : Dimension() {

        init {
            // Zero or negative counts throw IllegalArgumentException, so Px(0) cannot exist.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Px && px == other.px
        }

        /**
         * Px values with equal counts are equal and hash alike.
         */
        override fun hashCode(): Int {
            return px
        }

        override fun toString(): String {
            return px.toString()
        }
    }

    /** An undefined dimension. */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
