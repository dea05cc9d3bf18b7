/*
 * Share action that draws the whole view into a bitmap and keeps only the region given by
 * cardBounds. It rounds that region's corners, shrinks it and centres it on a fixed-size tile. The
 * tile is passed to BaseComposeFragment.shareBitmap under a .png file name. Bounds are read when
 * the action runs, so the latest card position is used.
 */
package com.gartedor.gartedor66.onboarding.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import explore.ui.BaseComposeFragment
import geometry.Bounds
import graphics.ColorConvertKt
import graphics.ColorValue
import ui.defaults.FloatConverter
import runtime.MutableState
import style.Dimens
import unit.Density

/** Captures the card area of [captureView], rounds and scales it onto a tile and shares it. */
class IdCardBitmapProvider(
    val density: Density,
    val fragment: Gartedor66ConfirmationFragment,
    val cardBounds: MutableState<Bounds>,
    val captureView: View,
) : Function0<Unit> {

    override fun invoke() {
        val dpToPx = density.toPx(Dimens.cardCornerRadius)
        val cardScale = Gartedor66ConfirmationFragment.slideOffset
        val state = cardBounds
        // cardBounds.value must be set before a click, because the !! throws while it is null. A
        // region that rounds to zero width or height makes createBitmap throw.
        val bounds = state.value!!
        val width = FloatConverter.roundToInt(bounds.width)
        val bounds2 = state.value!!
        val height = FloatConverter.roundToInt(bounds2.height)
        val config = Bitmap.Config.ARGB_8888
        val fullResBitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(fullResBitmap)
        val bounds3 = state.value!!
        val f = -bounds3.left
        val bounds4 = state.value!!
        // Shifting by the negated left and top moves the card's top-left corner to the bitmap
        // origin, so drawing the whole view keeps only the card area. For example, with left 40
        // and top 200, view point (40, 200) lands at (0, 0).
        canvas.translate(f, -bounds4.top)
        captureView.draw(canvas)
        val fragment = this.fragment
        val rounded = Bitmap.createBitmap(fullResBitmap.width, fullResBitmap.height, config)
        val shadowCanvas = Canvas(rounded)
        shadowCanvas.drawColor(ColorConvertKt.toArgb(ColorValue.backgroundColor))
        val paint = Paint(1)
        paint.color = ColorConvertKt.toArgb(ColorValue.fillColor)
        shadowCanvas.drawRoundRect(
            RectF(0.0f, 0.0f, fullResBitmap.width.toFloat(), fullResBitmap.height.toFloat()),
            dpToPx,
            dpToPx,
            paint
        )

        val croppedWithRoundedCorners = Bitmap.createBitmap(fullResBitmap.width, fullResBitmap.height, config)
        val canvas2 = Canvas(croppedWithRoundedCorners)
        val path = Path()
        path.addRoundRect(
            RectF(0.0f, 0.0f, fullResBitmap.width.toFloat(), fullResBitmap.height.toFloat()),
            dpToPx,
            dpToPx,
            Path.Direction.CW
        )
        path.close()
        // Clipping to a rounded rectangle with the card's corner radius in pixels leaves the
        // corners transparent in the ARGB_8888 copy.
        canvas2.clipPath(path)
        canvas2.drawBitmap(fullResBitmap, 0.0f, 0.0f, null)

        // Shrinks both sides to 92% and truncates the result, so 500 x 300 becomes 460 x 276. A
        // side of 1 px becomes 0 here, and that throws.
        val scaled = Bitmap.createScaledBitmap(
            croppedWithRoundedCorners,
            (croppedWithRoundedCorners.width * 0.92).toInt(),
            (croppedWithRoundedCorners.height * 0.92).toInt(),
            true
        )

        val outputWidth = density.toPx(Dimens.shareImageWidth)
        val outputHeight = density.toPx(Dimens.shareImageHeight)
        val fullScreenTile = Bitmap.createBitmap(outputWidth.toInt(), outputHeight.toInt(), config)
        val tileCanvas = Canvas(fullScreenTile)
        tileCanvas.drawColor(Color.parseColor("#1F1F1F"))

        if (scaled != null) {
            // Centres the card on the tile. On a tile 1080 px wide, a 460 px card starts at (1080
            // - 460) / 2 = 310. A card larger than the tile gets a negative offset and is cut off
            // at the edges.
            tileCanvas.drawBitmap(scaled, (outputWidth - scaled.width) / 2.0f, (outputHeight - scaled.height) / 2.0f, null)
        }

        BaseComposeFragment.shareBitmap(fragment, fullScreenTile, "GARTEDOR66 ID.png")
    }
}
