/*
 * Describes three kinds of share content. Each kind carries a top margin in `Dp`, which the base
 * class declares, so callers can read the margin of any `ShareState` without matching its kind.
 */
package app.onboarding.habitcolor

import android.graphics.Bitmap
import androidx.compose.ui.unit.Dp
import app.celebration.CelebrationDefaults

sealed class ShareState(open val topMarginInDp: Dp) {
    /**
     * The bitmap prints through its own `toString`, so no pixel data appears in the text.
     */
    data class BitmapShareState(val bitmap: Bitmap, override val topMarginInDp: Dp) :
        ShareState(topMarginInDp) {
        override fun toString(): String = "BitmapShareState(" +
            "bitmap=$bitmap, " +
            "topMarginInDp=$topMarginInDp" +
            ")"
    }

    /**
     * Only this variant has a default margin, `CelebrationDefaults.defaultTopMargin`. The other
     * two must be given one.
     */
    data class TitleShareState(
        val title: String,
        override val topMarginInDp: Dp = CelebrationDefaults.defaultTopMargin,
    ) : ShareState(topMarginInDp) {
        override fun toString(): String = "TitleShareState(" +
            "title=$title, " +
            "topMarginInDp=$topMarginInDp" +
            ")"
    }

    data class StartEndTitleShareState(
        val startEndTitles: List<StartEndTitle>,
        override val topMarginInDp: Dp,
    ) : ShareState(topMarginInDp) {
        override fun toString(): String = "StartEndTitleShareState(" +
            "startEndTitles=$startEndTitles, " +
            "topMarginInDp=$topMarginInDp" +
            ")"
    }
}
