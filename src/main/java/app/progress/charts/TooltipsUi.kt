/*
 * Draws the progress tab from the view model's state: the activity chart, then one paged line
 * chart per main lift. State comes down from the collected uiState, and every tap, page change or
 * load request goes back up as a ProgressEvent, so the only state held here belongs to the pagers.
 * Lift charts are MPAndroidChart views inside AndroidView, given their data and style again on
 * every update, and a highlight shows only on the chart whose type matches
 * highlightData.chartType.
 */
@file:JvmName("TooltipsUi")

package app.progress.charts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.lambdas.ActivityChart
import app.progress.LiftType
import app.progress2.ProgressEvent
import app.progress2.ProgressTabState
import app.ui.style.ThemeColors
import chart.ChartType
import com.gartedor.fitness.R
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The progress tab: the weekly activity chart, then one best-lift chart per main lift. enabled is
 * the dark theme; onClick runs after the activity chart's tooltip is dismissed.
 */
@Composable
fun ProgressTooltip(viewModel: ProgressTabViewModel, enabled: Boolean, onClick: () -> Unit) {
    // collectAsState recomposes this tree whenever the flow emits a new tab state.
    val state by viewModel.uiState.stateFlow.collectAsState()
    Column(
        Modifier
            .fillMaxSize()
            .background(if (enabled) ThemeColors.nearBlack else ThemeColors.white)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // enabled selects dark colours here and is passed on as the dark flag of each chart.
        QuantityTooltip(state, onClick, viewModel::onEvent, enabled)
        // The lift charts follow below the activity chart in the same scrolling column.
        AnimatedTooltip(state, onClick, viewModel::onEvent, enabled)
    }
}

/**
 * The activity chart (app.compose.lambdas.ActivityChart, with its two tooltips); dismissing the
 * last tooltip tells the view model, then onClick.
 */
@Composable
fun QuantityTooltip(state: ProgressTabState, onClick: () -> Unit, onEvent: (ProgressEvent) -> Unit, enabled: Boolean) {
    val chart = state.activityChart
    // The period text is the current page's; with no page at that index, for example before
    // anything has loaded, it is empty.
    ChartTitle(stringResource(R.string.progress_activity_title), chart.pages.getOrNull(chart.currentPageIndex)?.periodText.orEmpty(), enabled)
    // The fixed 260dp height gives the chart bounded space inside the vertical scroll, which would
    // otherwise offer unbounded height.
    Box(Modifier.fillMaxWidth().height(260.dp)) {
        // Each callback turns one chart action into one event; a tooltip tap sends
        // OnClickBarLineTooltip before calling onClick.
        ActivityChart(
            enabled = enabled,
            activityChart = chart,
            highlightData = state.highlightData,
            showBarChartLineTooltip = state.showBarChartLineTooltip,
            onClickTooltip = {
                onEvent(ProgressEvent.OnClickBarLineTooltip)
                onClick()
            },
            onTooltipShown = { onEvent(ProgressEvent.OnTooltipsShown) },
            loadMore = { onEvent(ProgressEvent.OnActivityChartLoadMore(it)) },
            userScrollEnabled = chart.userScrollEnabled,
            setHighlightData = { type, highlight -> onEvent(ProgressEvent.SetHighlightData(type, highlight)) },
            onChartTap = { onEvent(ProgressEvent.OnChartTap(it)) },
            setCurrentPage = { onEvent(ProgressEvent.OnLineChartPageChanged(ChartType.ActivityChart, it)) },
        )
    }
}

/** The best-lift charts of the three main lifts. */
@Composable
fun AnimatedTooltip(state: ProgressTabState, onDismiss: () -> Unit, onSelect: (ProgressEvent) -> Unit, expanded: Boolean) {
    // The charts are drawn in the order squat, press, deadlift.
    for (lineChart in listOf(state.squadChart, state.pressChart, state.deadliftChart)) {
        LiftTooltip(lineChart, state.highlightData, state.weightUnit, onSelect, expanded)
    }
}

/** One lift's chart: a page per period, older periods loaded when the last page is reached. */
@Composable
fun LiftTooltip(
    state: ProgressTabState.LineChart,
    value: ProgressTabState.HighlightData,
    label: String,
    onValueChange: (ProgressEvent) -> Unit,
    enabled: Boolean,
) {
    // Maps the chart type to its lift for the title and load-more event; an activity chart has no
    // lift, so nothing is drawn for it.
    val liftType = when (state.chartType) {
        ChartType.SquatChart -> LiftType.Squat
        ChartType.PressChart -> LiftType.Benchpress
        ChartType.DeadliftChart -> LiftType.Deadlift
        ChartType.ActivityChart -> return
    }
    // Page changes are reported with the chart type, and load requests with the lift.
    ChartPager(Modifier, state.pages.size, state.currentPageIndex, state.userScrollEnabled,
        { onValueChange(ProgressEvent.OnLineChartPageChanged(state.chartType, it)) },
        { onValueChange(ProgressEvent.OnLineChartLoadMore(liftType, it)) },
    ) { page ->
        val item = state.pages[page]
        // ChartTitle uppercases the whole string, so Squat with the label "kg" shows as "SQUAT
        // (KG)".
        ChartTitle("${liftType.name} ($label)", item.periodText, enabled)
        // factory builds the view once, and update runs again on recomposition with the current
        // page's entries. The axis bounds come from the whole chart state, so every page shares
        // one scale.
        AndroidView(
            factory = { LineChart(it) },
            modifier = Modifier.fillMaxWidth().height(200.dp),
            update = { lines ->
                lines.setData(LineData(LineDataSet(item.entries, liftType.name)))
                lines.axisLeft.axisMinimum = state.roundedMinValue.toFloat()
                lines.axisLeft.axisMaximum = state.roundedMaxValue.toFloat()
                lines.style(state.chartType, value, enabled, onValueChange)
            },
        )
    }
}

/** Pages newest first from the end edge; reaching the oldest loaded page asks for the next one. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChartPager(
    modifier: Modifier,
    pageCount: Int,
    currentPage: Int,
    userScrollEnabled: Boolean,
    onPageChanged: (Int) -> Unit,
    loadMore: (Int) -> Unit,
    content: @Composable (Int) -> Unit,
) {
    // Nothing is drawn without pages, which also keeps coerceIn below from getting a maximum of -1
    // and throwing.
    if (pageCount == 0) return
    // The start page is clamped to the valid range, so 5 with three pages opens page 2;
    // rememberPagerState uses it only on first composition.
    val pagerState = rememberPagerState(currentPage.coerceIn(0, pageCount - 1)) { pageCount }
    // Runs again whenever the settled page or the page count changes, reporting the page each
    // time.
    LaunchedEffect(pagerState.currentPage, pageCount) {
        onPageChanged(pagerState.currentPage)
        // Reaching the last page asks for more, passing the current count; once pages arrive, the
        // same page is no longer last, so the request is not repeated. With three pages, page 2
        // sends loadMore(3).
        if (pagerState.currentPage == pageCount - 1 && userScrollEnabled) loadMore(pageCount)
    }
    // reverseLayout places page 0 at the end edge, with higher pages toward the start.
    HorizontalPager(state = pagerState, modifier = modifier, userScrollEnabled = userScrollEnabled, reverseLayout = true) { page ->
        Column { content(page) }
    }
}

/**
 * Draws an uppercased title above the period line.
 */
@Composable
private fun ChartTitle(title: String, period: String, dark: Boolean) {
    // Text is light on the dark background and dark on the light one.
    val color = if (dark) ThemeColors.white else ThemeColors.black
    Text(title.uppercase(), color = color, fontSize = 14.sp, modifier = Modifier.padding(top = 16.dp))
    Text(period, color = color, fontSize = 12.sp)
}

/** Axis colours for the theme, and taps reported as the chart's highlight. */
private fun BarLineChartBase<*>.style(
    chartType: ChartType,
    highlightData: ProgressTabState.HighlightData,
    dark: Boolean,
    onEvent: (ProgressEvent) -> Unit,
) {
    // MPAndroidChart takes ARGB ints rather than Compose colours.
    val textColor = (if (dark) ThemeColors.white else ThemeColors.black).toArgb()
    xAxis.textColor = textColor
    axisLeft.textColor = textColor
    // Only the left axis keeps labels; the right axis, legend and description are hidden.
    axisRight.isEnabled = false
    legend.isEnabled = false
    description.isEnabled = false
    // The listener is replaced on each update, so it always reports with the current chart type
    // and onEvent.
    setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            // The highlight is sent before the tap event.
            onEvent(ProgressEvent.SetHighlightData(chartType, h))
            onEvent(ProgressEvent.OnChartTap(chartType))
        }

        // Clearing sends a null type, so no chart matches the highlight any more.
        override fun onNothingSelected() {
            onEvent(ProgressEvent.SetHighlightData(null, null))
        }
    })
    // Recomputes the chart after its data and axis bounds change, before the highlight is
    // restored.
    notifyDataSetChanged()
    // Passing false as callListener keeps this restore from firing the listener, which would send
    // the same events back.
    highlightValue(if (highlightData.chartType == chartType) highlightData.highlight else null, false)
    // Redraws the view with the new data, style and highlight.
    invalidate()
}
