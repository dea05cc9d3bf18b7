package app.sizing

import android.view.View
import android.view.ViewGroup

/** A [view] whose laid-out size is read, less its padding when [subtractPadding] is set. */
interface ViewSizeHolder<T : View> {
    val view: T
    val subtractPadding: Boolean

    companion object {
        /** The view's size, or null while it cannot be measured yet. */
        fun measure(holder: ViewSizeHolder<*>): Size? {
            val view = holder.view
            val params = view.layoutParams
            val width = dimension(
                params?.width ?: -1, view.width,
                if (holder.subtractPadding) view.paddingLeft + view.paddingRight else 0,
            ) ?: return null
            val height = dimension(
                params?.height ?: -1, view.height,
                if (holder.subtractPadding) view.paddingTop + view.paddingBottom else 0,
            ) ?: return null
            return Size(width, height)
        }

        private fun dimension(paramSize: Int, viewSize: Int, padding: Int): Dimension? {
            if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
            if (paramSize - padding > 0) return Dimension.Px(paramSize - padding)
            if (viewSize - padding > 0) return Dimension.Px(viewSize - padding)
            return null
        }
    }
}
