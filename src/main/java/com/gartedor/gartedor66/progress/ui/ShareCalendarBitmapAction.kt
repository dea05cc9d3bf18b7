/*
 * Builds a shareable calendar image by capturing screen regions from their recorded bounds and
 * stacking them top to bottom on a screen-sized bitmap over a theme-dependent background. A
 * centred caption line is then drawn below the last piece. The caption and habits pieces also get
 * spacing values chosen by whether today is completed. The finished bitmap goes to the fragment's
 * share routine, and the tap is then reported to the view model.
 */
package com.gartedor.gartedor66.progress.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import b1.Density
import app.challenge2.HabitCalendarState
import app.challenge2.TitleImage
import com.gartedor.fitness.R
import com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel
import p0.Rect
import q0.S_2
import q0.toArgb
import style.Dimens
import app.ui.style.ThemeColors
import v1.g_2
import X.MutableState

class ShareCalendarBitmapAction(
    private val state: HabitCalendarState.CalendarReady,
    private val fragment: GS66CalendarFragment,
    private val view: View,
    private val darkBackground: Boolean,
    private val density: Density,
    private val titleBounds: MutableState<Rect>,
    private val bodyBounds: MutableState<Rect>,
    private val captionBounds: MutableState<Rect>,
    private val footerBounds: MutableState<Rect>,
    private val extraBounds: MutableState<Rect>
) : () -> Unit {
    override fun invoke() {

        // Returns early while a tooltip is active, so nothing is captured or shared.
        if (state.tooltipIsActive) return

        val titleImage = TitleImage.ColoredTitleImage(fragment.captureBitmap(titleBounds.value, view))
        val bodyImage = TitleImage.CompleteTitleImage(fragment.captureBitmap(bodyBounds.value, view))

        val leftHorizontalSpacing = when(state.isCurrentDayCompleted) {
            true -> GS66CalendarFragment.selectedLeftSpacing
            false -> GS66CalendarFragment.unselectedLeftSpacing
        }

        val captionImage =
            TitleImage.CalendarDescriptionTitleImage(
                fragment.captureBitmap(captionBounds.value, view),
                leftHorizontalSpacing
            )

        val footerImage = TitleImage.CalendarTitleImage(fragment.captureBitmap(footerBounds.value, view))

        val rightHorizontalSpacing = when(state.isCurrentDayCompleted) {
            true -> GS66CalendarFragment.selectedRightSpacing
            false -> GS66CalendarFragment.unselectedRightSpacing
        }

        val habitsImage =
            TitleImage.SelectedHabitsTitleImage(
                fragment.captureBitmap(extraBounds.value, view),
                rightHorizontalSpacing
            )

        // listOfNotNull drops the body when the day is not completed, which leaves four pieces
        // instead of five; list order is the top-to-bottom drawing order.
        val imageList = listOfNotNull(
            titleImage, if (state.isCurrentDayCompleted) bodyImage else null,
            captionImage, footerImage, habitsImage

        )

        val fontBase = GS66CalendarFragment.titleTopSpacing

        // The output is the full screen size in pixels, so any part of the stacked pieces past the
        // bottom edge is clipped.
        val imageWidth = with(density) { Dimens.screenWidth.toPx() }
        val imageHeight = with(density) { Dimens.screenHeight.toPx() }

        val finalImage =
            Bitmap.createBitmap(imageWidth.toInt(), imageHeight.toInt(), Bitmap.Config.ARGB_8888)

        var height = 0F

        with(Canvas(finalImage)) {

            val paint = Paint()
            val colorBg = if (darkBackground) S_2.b else S_2.e
            drawColor(colorBg.toArgb())

            imageList.forEach {

                // Each piece adds its top margin before it is drawn and its height after. For
                // example, a 16 px margin on a 200 px piece moves the offset from 0 to 216.
                height += with(density) { it.topMarginInDp.toPx() }

                // Centres each piece horizontally; a 720 px piece on a 1080 px image starts at x =
                // 180.
                val width: Float = (imageWidth - it.bitmap.width) / 2.0F
                drawBitmap(
                    it.bitmap,
                    width,
                    height,
                    paint
                )

                height += it.bitmap.height
            }
        }

        val paint = Paint()

        paint.typeface = g_2.a(R.font.primary_bold, fragment.requireContext())
        paint.textSize = 30F
        paint.letterSpacing = 0.1F
        paint.color = ThemeColors.lightBlue.toArgb()
        val baseX = (imageWidth - paint.measureText(fragment.resources.getString(R.string.challenge_66_calendar_share_text))) / 2
        // The caption baseline sits titleTopSpacing below the bottom of the last stacked piece,
        // using the height left by the loop.
        with(Canvas(finalImage)) {

            drawText(
                fragment.resources.getString(R.string.challenge_66_calendar_share_text),
                baseX,
                with(density) { fontBase.toPx() } + height,
                paint
            )
        }

        fragment.shareBitmap(finalImage, "66Calendar.png")

        (fragment.viewModel as GS66CalendarViewModel).trackCtaTap("gs66-daily", fragment.requireContext().getString(R.string.challenge_66_share_calendar_label))
    }
}
