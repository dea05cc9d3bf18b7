/*
 * Pairs a title bitmap with its top margin, where each variant is one kind of title and three of
 * them default the margin to a constant on GS66CalendarFragment.
 */
package app.challenge2

import android.graphics.Bitmap
import androidx.compose.ui.unit.Dp
import com.gartedor.gartedor66.progress.ui.GS66CalendarFragment

/**
 * The properties are open so each data subclass overrides them and compares on both.
 */
internal sealed class TitleImage(
    open val bitmap: Bitmap,
    open val topMarginInDp: Dp,
) {
    /**
     * Like SelectedHabits, this variant has no default margin, so callers must pass one.
     */
    internal data class CalendarDescriptionTitle(
        override val bitmap: Bitmap,
        override val topMarginInDp: Dp,
    ) : TitleImage(bitmap, topMarginInDp)

    internal data class Calendar(
        override val bitmap: Bitmap,
        override val topMarginInDp: Dp = GS66CalendarFragment.calendarTitleTopMarginInDp,
    ) : TitleImage(bitmap, topMarginInDp)

    internal data class ColoredTitle(
        override val bitmap: Bitmap,
        override val topMarginInDp: Dp = GS66CalendarFragment.coloredTitleTopMarginInDp,
    ) : TitleImage(bitmap, topMarginInDp)

    internal data class CompleteTitle(
        override val bitmap: Bitmap,
        override val topMarginInDp: Dp = GS66CalendarFragment.completeTitleTopMarginInDp,
    ) : TitleImage(bitmap, topMarginInDp)

    internal data class SelectedHabits(
        override val bitmap: Bitmap,
        override val topMarginInDp: Dp,
    ) : TitleImage(bitmap, topMarginInDp)
}
