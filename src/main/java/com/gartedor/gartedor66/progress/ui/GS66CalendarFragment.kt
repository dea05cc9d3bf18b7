/*
 * Shows the challenge calendar once the view model reports a ready state; any other state renders
 * nothing. renderContent collects the state with the lifecycle and hands the ready state to
 * PopulateContent. PopulateContent fades and slides a scrolling layout into view, then hosts
 * CalendarGrid. CalendarGrid cuts the day list into rows of seven, wraps today's cell in a tooltip
 * whose dismissal goes back to the view model, draws other type-1 days by status, and draws every
 * other type as a placeholder. The theme's dark flag is passed in as the animation flag, so it
 * sets both the black background and the cells' animation.
 */
package com.gartedor.gartedor66.progress.ui

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import progress.navigation.HiltCalendarFragment
import calendar.CalendarDay
import calendar.DayStatus
import app.ui.dismiss.ColorUtils
import com.gartedor.gartedor66.progress.viewmodel.GS66CalendarViewModel
import daycell.CompleteDayCell
import daycell.EmptyDayCell
import daycell.PartialDayCell
import daycell.PlaceholderDayCell
import kotlinx.coroutines.launch
import app.challenge2.HabitCalendarState
import style.Dimens
import app.ui.tooltip.Tooltip
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Fragment showing the challenge calendar, one row per week.
 */
class GS66CalendarFragment : HiltCalendarFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, which happens in renderContent
     * or when the tooltip is dismissed.
     */
    val viewModel: GS66CalendarViewModel by viewModels()

    companion object {
        /** Offset the screen's static helpers start from; read by their callers, never changed. */
        const val DEFAULT_OFFSET = 0f
        val ColumnSpacing = 56.dp
        val RowSpacing = 45.dp
        val DayCellSpacing = 10.dp
        val DayCellSize = 51.dp
        // Alias of DayCellSpacing, so both are 10dp and always stay equal.
        val WeekRowHeight = DayCellSpacing
        val MonthLabelWidth = 30.dp
        val HeaderPadding = RowSpacing
        val IndicatorSize = 40.dp
    }

    /**
     * Draws the part of [view] inside [bounds] into a new bitmap.
     */
    private fun captureBitmap(bounds: Rect, view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            bounds.width.roundToInt(),
            bounds.height.roundToInt(),
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        canvas.translate(-bounds.left, -bounds.top)
        view.draw(canvas)
        return bitmap
    }

    @Composable
    fun CalendarGrid(
        enableAnimation: Boolean,
        days: List<CalendarDay>,
        selectedHabitColors: List<String>,
        weekIndex: Int,
        isFutureWeek: Boolean,
    ) {
        Column(Modifier.fillMaxWidth()) {
            val columns = 7
            // Integer division plus one always leaves room for a partial last row: 30 days gives 5
            // rows, and the last row holds days 28 and 29. When the count is a multiple of seven,
            // the extra row gets an empty sublist and draws no cells.
            val rows = days.size / columns + 1

            repeat(rows) { row ->
                Row {
                    val startIdx = row * columns
                    // Clamps the row end to the list size so subList never runs past the last day,
                    // for example min(35, 30) = 30.
                    val endIdx =
                        (startIdx + columns).let { if (it > days.size) days.size else it }

                    // The key adds the row's start index to the item's own index, so index 3 in
                    // row 2 gives key 17.
                    CalendarDay.toItems(days.subList(startIdx, endIdx)).forEach { day ->
                        val itemKey = day.index + startIdx
                        if (day.type == 1) {
                            val padding = if (day.isToday && day.dayOfWeek == 0) 0 else 10

                            if (day.isToday) {
                                // Only today's cell gets the tooltip. showAfterDelay takes the
                                // state's showTooltip value, and dismissing the tooltip notifies
                                // the view model.
                                Tooltip(
                                    modifier = Modifier,
                                    tooltipText = stringResource(2132017712),
                                    showAfterDelay = isFutureWeek,
                                    highlighted = enableAnimation,
                                    onDismiss = { viewModel.onTooltipDismissed() },
                                    requesterView = { _ ->
                                        DayCellContent(
                                            day = day,
                                            enableAnimation = enableAnimation,
                                            itemKey = itemKey,
                                            colors = selectedHabitColors,
                                            weekIndex = weekIndex,
                                        )
                                    },
                                )
                            } else {
                                // Non-today days of type 1 get a cell that matches their status.
                                // The second size argument is a fixed 10 for every status.
                                when (day.status) {
                                    DayStatus.EMPTY -> EmptyDayCell(
                                        enableAnimation,
                                        itemKey,
                                        padding,
                                        10,
                                    )
                                    DayStatus.PARTIAL -> PartialDayCell(
                                        padding,
                                        10,
                                        selectedHabitColors,
                                        itemKey,
                                        enableAnimation,
                                    )
                                    DayStatus.COMPLETE -> CompleteDayCell(
                                        padding,
                                        10,
                                        selectedHabitColors,
                                        weekIndex,
                                        itemKey,
                                    )
                                }
                            }
                        } else {
                            // Placeholder cells take parsed colors instead of strings, so the list
                            // is parsed again for every placeholder cell drawn.
                            val mappedColors = selectedHabitColors.map { colorStr ->
                                ColorUtils.parseColorLong(colorStr)
                            }
                            PlaceholderDayCell(day.type, 10, 10, mappedColors)
                        }
                    }

                    // Extra space below the last week
                    if (row == 9) {
                        // The Spacer sits inside the Row, so it makes the row with index 9 at
                        // least 128dp tall rather than adding a separate line below it.
                        Spacer(Modifier.height(128.dp))
                    }
                }
            }
        }
    }

    @Composable
    fun PopulateContent(
        enableAnimation: Boolean,
        viewState: HabitCalendarState.CalendarReady,
    ) {
        val density = LocalDensity.current
        val view = LocalView.current
        // Alpha starts at 0 and the vertical offset starts at 30dp in pixels, so the content
        // begins invisible and lower than its resting place. remember keeps both values across
        // recompositions, so the animation is not restarted.
        val alpha = remember { Animatable(0f) }
        val offsetY = remember { Animatable(with(density) { 30.dp.toPx() }) }
        val headerBounds = remember { mutableStateOf(Rect(Offset.Zero, Offset.Zero)) }
        val calendarBounds = remember { mutableStateOf(Rect(Offset.Zero, Offset.Zero)) }
        val statsBounds = remember { mutableStateOf(Rect(Offset.Zero, Offset.Zero)) }
        val legendBounds = remember { mutableStateOf(Rect(Offset.Zero, Offset.Zero)) }
        val footerBounds = remember { mutableStateOf(Rect(Offset.Zero, Offset.Zero)) }

        // Diagonal screen size in inches
        val displayMetrics = resources.displayMetrics
        val dpi = (displayMetrics.density * 160).toDouble()
        val widthSquared = (displayMetrics.widthPixels / dpi).pow(2.0)
        val screenInches = sqrt((displayMetrics.heightPixels / dpi).pow(2.0) + widthSquared)

        val tooltipHeightAdjust = if (screenInches > 5.5) 83.dp else 32.dp

        // Both animations run in parallel inside one effect keyed on Unit, so they start only when
        // this content enters composition. Each waits 550ms and then runs for 500ms, so the
        // content is fully shown about 1050ms after it appears.
        LaunchedEffect(Unit) {
            launch {
                alpha.animateTo(1f, tween(durationMillis = 500, delayMillis = 550))
            }
            launch {
                offsetY.animateTo(0f, tween(durationMillis = 500, delayMillis = 550))
            }
        }

        // Modifier order matters here. The screen padding comes before the background, so the
        // margin stays uncolored. Alpha and offset apply to everything drawn after them. The
        // scroll comes last, so it scrolls inside the padding and insets.
        ConstraintLayout(
            modifier = Modifier
                .padding(start = Dimens.screenPadding, top = Dimens.screenPadding, end = Dimens.screenPadding)
                .fillMaxSize()
                .background(if (enableAnimation) Color.Black else Color.White)
                .alpha(alpha.value)
                .offset(y = with(density) { offsetY.value.toDp() })
                .composed {
                    // With accompanist's flag order of start, top, end, bottom, only the top
                    // system-bar inset is added. It is wrapped in composed because reading the
                    // insets needs a composition.
                    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.systemBars, false, true, false, false))
                }
                .verticalScroll(rememberScrollState()),
        ) {
            // The week index comes from the state's presentDay, and isFutureWeek comes from
            // showTooltip, which sets when today's tooltip appears.
            CalendarGrid(
                enableAnimation = enableAnimation,
                days = viewState.calendarDays,
                selectedHabitColors = viewState.selectedHabitColors,
                weekIndex = viewState.presentDay,
                isFutureWeek = viewState.showTooltip,
            )
        }
    }

    @Composable
    override fun renderContent(isDark: Boolean) {
        // collectAsStateWithLifecycle pauses collection while the fragment's lifecycle is below
        // STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Back presses pop this fragment from the parent manager's back stack instead of using the
        // default back behavior.
        BackHandler { parentFragmentManager.popBackStack() }

        // The safe cast turns any non-ready state into null, which leaves the screen empty until
        // the state becomes ready.
        val calendarState = state.value as? HabitCalendarState.CalendarReady

        if (calendarState != null) {
            PopulateContent(isDark, calendarState)
            // Runs once each time the ready state enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                // The tracker is called only after the ready content has been composed, so the
                // calendar is reported as shown only when there is data to show.
                viewModel.tracker.onCalendarShown()
            }
        }
    }
}
