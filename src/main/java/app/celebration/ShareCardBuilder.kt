/*
 * Builds and shares an image for the pager page currently on screen. The page index picks a
 * ShareSummaryState from data, and its type decides which screen region is captured and which
 * titles and margins are stacked with it. Bounds and margins are read from shared PlanWeekModel
 * state. For the first two card types, SetPhotoCallback and ClickHandler write that state, so they
 * must have run before a share. Once the image is composed, an analytics event named for the card
 * type is tracked and the bitmap is shared.
 */
package app.celebration

import android.view.View
import capture.ShareCache
import com.gartedor.fitness.R
import com.gartedor.gartedor66.celebration.CelebratingPageFragment
import pager.PageState
import app.onboarding.habitcolor.ShareState
import app.onboarding.habitcolor.ShareSummaryState
import app.onboarding.habitcolor.StartEndTitle
import sharing.shareBitmap

internal class ShareCardBuilder(
    private val data: List<ShareSummaryState>,
    private val scroller: PageState,
    private val challengeCelebrationPageFragment: CelebratingPageFragment,
    private val containerView: View,
    private val hideWaterMark: Boolean,
    private val applyShouldWatermark: ShareCache
) : () -> Unit {
    override fun invoke() {
        val currentPageIndex = scroller.currentPage
        // data needs an entry for every page the pager can show. An index past its end throws
        // IndexOutOfBoundsException.
        val currentShareState = data[currentPageIndex]
        val isTopHabits = currentShareState is ShareSummaryState.TopHabitsSummary

        // The when covers the three summary types. Each branch runs with the fragment as receiver,
        // so resources, viewModel, captureBitmap and captureShareBitmap resolve on it.
        val imageBitmap = when (currentShareState) {
            is ShareSummaryState.TopHabitsSummary -> with(challengeCelebrationPageFragment) {

                val text = resources.getString(R.string.habit_color_title)
                val textShareState = ShareState.TitleShareState(text = text)
                val captureBitmap = captureBitmap(PlanWeekModel.firstBounds, containerView)
                val topMargin = PlanWeekModel.bitmapTopMargin
                val bitmapShareState = ShareState.BitmapShareState(bitmap = captureBitmap, paddingTop = topMargin)
                val startText = resources.getString(R.string.track_66_start_day)
                // The end label shows totalGoals out of 198, so 42 goals gives "42/198".
                val endText = "${viewModel.value.totalGoals}/198"
                val startEndTopMargin = PlanWeekModel.startEndTopMargin
                val startEndShareState = ShareState.StartEndTitleShareState(
                    titleStartEnd = listOf(StartEndTitle(startText, endText)),
                    paddingTop = startEndTopMargin
                )

                // The parts are passed in the order title, captured region, start/end row. Both
                // watermark flags are forwarded unchanged.
                captureShareBitmap(
                    hideWaterMark = hideWaterMark,
                    applyShouldWatermark = applyShouldWatermark,
                    bitmaps = listOf(textShareState, bitmapShareState, startEndShareState)
                )
            }
            is ShareSummaryState.TrueColorSummary -> with(challengeCelebrationPageFragment) {
                val text = resources.getString(R.string.true_colour_title)
                val textShareState = ShareState.TitleShareState(text = text)
                val captureBitmap = captureBitmap(PlanWeekModel.secondBounds, containerView)
                val topMargin = PlanWeekModel.bitmapTopMargin
                val bitmapShareState = ShareState.BitmapShareState(bitmap = captureBitmap, paddingTop = topMargin)
                captureShareBitmap(
                    hideWaterMark = hideWaterMark,
                    applyShouldWatermark = applyShouldWatermark,
                    bitmaps = listOf(textShareState, bitmapShareState)
                )
            }
            is ShareSummaryState.Completed66Summary -> with(challengeCelebrationPageFragment) {
                // The completed card has no title part and uses the third bounds with its own two
                // margins. Its start/end row lists one entry per habit progress item, with the
                // title as key and the category as value.
                val captureBitmap = captureBitmap(PlanWeekModel.thirdBounds, containerView)
                val topMargin = PlanWeekModel.thirdBitmapTopMargin
                val bitmapShareState = ShareState.BitmapShareState(bitmap = captureBitmap, paddingTop = topMargin)
                val startEndShareState = ShareState.StartEndTitleShareState(
                    titleStartEnd = viewModel.value.habitProgressItems.map {
                        StartEndTitle(
                            key = it.title,
                            value = it.category
                        )
                    },
                    paddingTop = PlanWeekModel.thirdStartEndTopMargin
                )

                captureShareBitmap(
                    hideWaterMark = hideWaterMark,
                    applyShouldWatermark = applyShouldWatermark,
                    bitmaps = listOf(bitmapShareState, startEndShareState)
                )
            }
        }

        // isTopHabits was read from the same state before the when, so the event label matches the
        // card built: top habits, true colour, or completed.
        challengeCelebrationPageFragment.viewModel.value.trackEvent(
            if (isTopHabits) "gs66-Your-top-habits" else if (currentShareState is ShareSummaryState.TrueColorSummary) "gs66-Your-true-colour" else "gs66-completed",
            "cta",
            "share",
            null
        )

        // Sharing happens only after tracking, and every card type uses the same file name.
        challengeCelebrationPageFragment.shareBitmap(
            imageBitmap,
            "66Calendar.png"
        )
    }
}
