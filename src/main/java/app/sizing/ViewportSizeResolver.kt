package app.sizing

import android.content.Context
import kotlin.math.max

/**
 * Resolves the [Size] by using the viewport (screen) dimensions on [context].
 *
 * Both dimensions use the larger of the screen's width and height.
 */
internal class ViewportSizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun resolveSize(): Size {
        val metrics = context.resources.displayMetrics
        // Using the larger side for both keeps the result unchanged when width and height swap;
        // 1080 by 2400 gives 2400 by 2400.
        val maxDimension = max(metrics.widthPixels, metrics.heightPixels)
        // Px throws if both display dimensions are zero.
        val dimension = Dimension.Px(maxDimension)
        return Size(
            width = dimension,
            height = dimension,
        )
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewportSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
