/*
 * Paints a blob image from the inputs: a square bitmap with side Dimens.wideWidth gets a
 * top-to-bottom linear gradient through the parsed colors. Then one filled, anti-aliased circle is
 * drawn per color, with its position and radius computed from seed.value, the index and the color.
 * The bitmap is blurred with radius 30, or kept sharp if BitmapBlur returns null, and shown
 * filling a circle-clipped Box.
 */
@file:JvmName("BlurredColorBlobs")

package app.compose.wrappers2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.LinearGradient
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
import app.ui.dismiss.IntBox
import app.ui.style.Dimens
import kotlin.math.abs

@Composable
fun drawBlobs(
    modifier: Modifier,
    colors: List<String>,
    id: Int
) {
    Box(
        modifier = modifier.clip(CircleShape),
        contentAlignment = Alignment.TopStart,
    ) {

        var seed = IntBox(id)

        val colorsInt: MutableList<Int> = colors.map { str ->
            ColorUtils.parseColorInt(str)
        }.toMutableList()

        val wideWidth: Float = Dimens.wideWidth
        val size = wideWidth.toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The gradient covers the full height, and with null positions Android spaces the colors
        // evenly; LinearGradient needs at least two colors.
        val radiusOuter = wideWidth / 2f

        //create gradient
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            radiusOuter * 2,
            colorsInt.toIntArray(),
            null,
            Shader.TileMode.CLAMP,
        )
        var paint = Paint().apply {
            shader = gradient
        }

        canvas.drawRect(0f, 0f, wideWidth, radiusOuter * 2, paint)

        // The radius is (product % 11) + 30, so it always lies from 20 to 40 px; for example seed
        // 2, index 0 and color 5 give 2710 % 11 = 4, so the radius is 34.
        colorsInt.forEachIndexed { index, color ->

            paint = Paint().apply {
                this.color = color
                isAntiAlias = true
                style = Paint.Style.FILL
            }

            //spaced out colors and "random" location
            val radius = abs(seed.value * (index + 1) * color * 271 % 483647 % 11 + 30)
            // A remainder keeps the sign of the Int product, which can wrap, so abs maps each
            // center into 0..120 px whatever the bitmap size.
            val xPos = abs((seed.value + (index + 1) + color) * 271 % 483647 % 121)
            val yPos = abs((seed.value - (index + 1) - color) * 271 % 483647 % 121)

            canvas.drawCircle(xPos.toFloat(), yPos.toFloat(), radius.toFloat(), paint)
        }



        val bitMap = BitmapBlur.blurBitmap(bitmap, 30) ?: bitmap

        Image(
            bitmap = bitMap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }
}
