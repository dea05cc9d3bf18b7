@file:JvmName("GoalSweepGradient")

package app.compose.wrappers2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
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
import com.gartedor.gartedor66.onboarding.model.GoalType

/**
 * Draws one colored arc per non-zero goal, sized by its value, rotated by an id-derived angle,
 * then blurred.
 */
@Composable
fun drawGoalSweepGradient(
    modifier: Modifier,
    dataList: List<Pair<GoalType, Int>>,
        id: Int,
) {
    Box(
        modifier = modifier.clip(CircleShape),
        contentAlignment = Alignment.TopStart,
    ) {

        //random rotation based on id
        val originalRotation = Math.abs(id * 271 % 483647 % 181)

        //degree scale
        val individualDegreeStart = originalRotation.toFloat()
        val individualDegreeEnd = (originalRotation + 360).toFloat()
        var degreeScale = Pair(individualDegreeStart, individualDegreeEnd)

        val wideWidth: Float = Dimens.wideWidth
        val size = wideWidth.toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        //create data list
        val realizedDataList: MutableList<Pair<Float, String>> = mutableListOf()

        //data is listed per goal
        dataList.forEachIndexed { index, dataPoint ->
            if (dataPoint.second != 0) {
                // Each non-zero goal adds two entries, end color then start color, each weighted
                // value/200. A value of 100 therefore spans 1.0 of the circle, and zero values are
                // skipped.
                realizedDataList.add(
                    Pair(
                        dataPoint.second.toFloat() / 200f,
                        dataPoint.first.endColor
                    )
                )//end gradient
                realizedDataList.add(
                    Pair(
                        dataPoint.second.toFloat() / 200f,
                        dataPoint.first.startColor
                    )
                )//start gradient
            }
        }

        //map data list into shader data format
        val finalDataList = mutableListOf<Pair<Float, String>>().apply {
            // A running sum turns weights into cumulative stops. For example, goals of 60 and 40
            // give weights 0.3, 0.3, 0.2, 0.2 and stops 0.3, 0.6, 0.8, 1.0. With all values zero
            // the arrays are empty and nothing is drawn.
            var shift = 0f
            realizedDataList.forEach {
                shift += it.first
                add(Pair(shift, it.second))
            }
        }

        if (finalDataList.isEmpty()) return@Box

        val radiusOuter = wideWidth / 2f

        //Float, Color
        val sweepGradient = SweepGradient(
            radiusOuter,
            radiusOuter,
            finalDataList.map {
                //map from list data pair to color int
                ColorUtils.parseColorInt(it.second)
            }.toIntArray(),
            finalDataList.map {

                // use the pair data to build the pos offsets
                it.first
            }.toFloatArray()
        )

        //rotate based on id
        val matrix = Matrix()
        // Rotates the shader about the bitmap center by the id-derived angle.
        matrix.postRotate(degreeScale.first, radiusOuter, radiusOuter);
        sweepGradient.setLocalMatrix(matrix);

        val paint = Paint().apply {
            this.shader = sweepGradient
            // 242 of 255 is about 95% opacity.
            this.alpha = 242
        }

        canvas.drawRect(0f, 0f, wideWidth, wideWidth, paint)

        // Uses the unblurred bitmap when blurring returns null.
        val bitmapBlurred = BitmapBlur.blurBitmap(bitmap, 30) ?: bitmap

        Image(
            bitmap = bitmapBlurred.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
    }
}
