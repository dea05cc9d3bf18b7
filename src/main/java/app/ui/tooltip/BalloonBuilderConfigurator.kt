package app.ui.tooltip

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import app.ui.style.ColorValue
import bk.c_2
import bk.j_2
import bk.o_2
import gk.d_2
import gk.e_2
import kotlin.math.roundToInt

/**
 * The `BalloonBuilderConfigurator` class configures the balloon builder with
 * arrow placement, margins, the arrow drawable, colours and overlay settings.
 *
 * @param context The `Context` used for resources.
 * @param backgroundColor Background color for the tooltip.
 * @param customColors Optional overlay setting for the tooltip.
 * @param defaultColors Overlay setting used when no custom one is given.
 */
internal class BalloonBuilderConfigurator(
    private val context: Context,
    private val backgroundColor: Color,
    private val customColors: e_2?,
    private val defaultColors: d_2
) : (j_2.a_2) -> Unit {
    override fun invoke(builderDsl: j_2.a_2) {
        builderDsl.apply {
            // Applies the arrow, spacing and colour settings to the builder on every invocation.
            k = c_2.ALIGN_ANCHOR
            j = 0.5f
            o =
                TypedValue.applyDimension(1, 12f, Resources.getSystem().displayMetrics).roundToInt()
            d =
                TypedValue.applyDimension(1, 12f, Resources.getSystem().displayMetrics).roundToInt()
            e =
                TypedValue.applyDimension(1, 12f, Resources.getSystem().displayMetrics).roundToInt()
            f =
                TypedValue.applyDimension(1, -4f, Resources.getSystem().displayMetrics).roundToInt()

            // Int.MIN_VALUE is a placeholder. The drawable's size replaces it below when the
            // drawable loads.
            i = Int.MIN_VALUE
            val drawable = ContextCompat.getDrawable(
                this@BalloonBuilderConfigurator.context,
                R.drawable.ic_arrow_down_tooltip
            )
            // mutate() lets later changes to this drawable leave other users of the same resource
            // untouched.
            n = drawable?.mutate()
            if (drawable != null && i == Int.MIN_VALUE) {
                // Takes the larger of the two sides, so a 16×10 drawable gives 16. If the drawable
                // is null, the value stays Int.MIN_VALUE.
                i = maxOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            q = backgroundColor.toArgb()
            E = true
            T = o_2.NONE
            V = 0L
            // The custom overlay setting wins when present. Otherwise the defaults are used.
            G = customColors ?: defaultColors
            F = ColorValue.Overlay.toArgb()
            K = false
            L = false
            I = false
            Y = false
            O = R.style.BalloonTextViewSmall
        }
    }
}
