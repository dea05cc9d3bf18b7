/*
 * Renders a closed ring of colors. The list, with its last color repeated at the front, feeds a
 * SweepGradient around the center of a square bitmap with side Dimens.wideWidth, painted at alpha
 * 242. BitmapBlur runs with radius 0, falling back to the unblurred bitmap on null, and the result
 * fills a circle-clipped Box.
 */
package app.compose.wrappers2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.SweepGradient
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import app.ui.dismiss.BitmapBlur
import app.ui.dismiss.ColorUtils
import app.ui.style.Dimens

@Composable
fun drawSweepGradient(
    modifier: Modifier,
    colors: List<String>
) {
    Box(
        modifier = modifier.clip(CircleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        val wideWidth: Float = Dimens.wideWidth
        val size = wideWidth.toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Prepending the last color makes the sweep start and end on the same color, hiding the
        // seam at 0 degrees; an empty list throws from last().
        val colorsCalculated = colors.toMutableList().apply {
            add(0, colors.last())
        }
                .map {
                    ColorUtils.parseColorInt(it)
                }
                .toMutableList()

        val radiusOuter = wideWidth / 2f
        // The seven fixed stops, about one sixth apart, must match the color count, so colors
        // needs exactly six entries or SweepGradient throws.
        val sweepGradient = SweepGradient(
            radiusOuter,
            radiusOuter,
            colorsCalculated.toIntArray(),
            floatArrayOf(0.001f,0.167f, 0.333f, 0.5f,0.667f, 0.833f, 1.000f)
        )

        val paint = Paint().apply {
            this.shader = sweepGradient
            this.alpha = 242
        }

        canvas.drawRect(0f,0f,wideWidth,wideWidth, paint)

        val bitmapBlurred = BitmapBlur.blurBitmap(bitmap, 0) ?: bitmap

        Image(
            bitmap = bitmapBlurred.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }
}
