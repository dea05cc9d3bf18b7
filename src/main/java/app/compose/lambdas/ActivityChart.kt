/*
 * Draws a paged bar chart of activity counts: a reverse-laid-out horizontal pager of chart pages,
 * a column of y-axis labels beside it, and at most one of two tooltips over the chart. Each page
 * shows either a placeholder with weekday letters or a BarChart view that configureXAxis and
 * configureYAxis set up and the page's entries fill. After layout, a page writes each bar's centre
 * in dp into a MutableState shared with ActivityChart. ActivityChart reads the sixth of those
 * positions to place the first tooltip. Reaching the last page calls loadMore with the page count,
 * guarded by the tooltip flag, which a later change of pages clears.
 */
package app.compose.lambdas

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.view.doOnLayout
import chart.ChartType as ActivityCategory
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import app.progress2.ProgressTabState
import app.ui.dimens.Dimensions
import app.ui.style.ThemeColors
import app.ui.tooltip.Tooltip
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

val ChartBlue = Color(0xFF009ACE)
val ChartGreen = Color(0xFF20D36D)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActivityChart(
    enabled: Boolean,
    activityChart: ProgressTabState.ActivityChart,
    highlightData: ProgressTabState.HighlightData,
    showBarChartLineTooltip: Boolean,
    onClickTooltip: () -> Unit,
    onTooltipShown: () -> Unit,
    loadMore: (Int) -> Unit,
    userScrollEnabled: Boolean,
    setHighlightData: (ActivityCategory?, Highlight?) -> Unit,
    onChartTap: (ActivityCategory) -> Unit,
    setCurrentPage: (Int) -> Unit,
) {
    // Bar centres in dp, written by whichever page's chart was laid out most recently, so they
    // need not belong to the visible page.
    val items = remember { mutableStateOf(emptyList<Float>()) }
    // Guards loadMore. It is set when a batch is requested and cleared by the LaunchedEffect
    // below, so each batch is requested only once.
    var tooltip by remember { mutableStateOf(false) }
    // Selects which tooltip is shown. It starts at One, and only the first tooltip's lambda moves
    // it to Two; nothing here sets it back.
    var currentChartType by remember { mutableStateOf(ActivityChartType.One) }
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = Dimensions.chartStartPadding,
                top = 0.dp,
                end = Dimensions.chartEndPadding,
                bottom = 0.dp,
            )
            .fillMaxSize(),
    ) {
        val (pagerRef, labelsRef, firstTooltipRef, secondTooltipRef) = createRefs()
        // The page count is read through a lambda, so the pager grows when pages are appended.
        val pagerState = rememberPagerState { activityChart.pages.size }
        // Reruns whenever pages changes, but clears the flag only when not on the last page. For
        // example, with 3 pages the flag stays set while currentPage is 2.
        LaunchedEffect(activityChart.pages) {
            // New data arrived: allow loading more again once the last page is left.
            if (pagerState.currentPage != activityChart.pages.size - 1) {
                if (tooltip) {
                    tooltip = false
                }
            }
        }
        // With reverseLayout, page 0 sits at the end edge and higher indices lie toward the start.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(bottom = 4.dp)
                .constrainAs(pagerRef) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            userScrollEnabled = userScrollEnabled,
            reverseLayout = true,
        ) { page ->
            setCurrentPage(pagerState.currentPage)
            // The enabled flag is passed on as the page's isDarkTheme argument, and items is
            // passed as barPositions so the page can publish its bar positions.
            ActivityChartPage(
                Modifier.fillMaxSize(),
                enabled,
                activityChart.pages[page],
                items,
                activityChart.maxActivitiesCount,
                highlightData,
                setHighlightData,
                onChartTap,
            )
            // Reaching the last page requests the next batch, once per batch.
            if (pagerState.currentPage == activityChart.pages.size - 1) {
                // A single-page list never requests more. With 4 pages and currentPage 3, this
                // calls loadMore(4) once. The check runs while any page composes, so it uses
                // pagerState.currentPage rather than page.
                if (!tooltip && activityChart.pages.size != 1) {
                    tooltip = true
                    loadMore(activityChart.pages.size)
                }
            }
        }
        // The labels start at the pager's end edge and span the full height; enabled is again used
        // as isDarkTheme.
        YAxisLabels(
            Modifier
                .padding(start = 8.dp, top = 54.dp, end = 8.dp, bottom = 16.dp)
                .constrainAs(labelsRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(pagerRef.end)
                    height = Dimension.fillToConstraints
                },
            enabled,
            activityChart.maxActivitiesCount,
        )
        // Centre of the sixth bar, or 0 when there are fewer than six bars or none have been laid
        // out yet, and 0 hides both tooltips.
        val barOffset = items.value.getOrNull(5) ?: 0f
        if (barOffset > 0f && showBarChartLineTooltip) {
            when (currentChartType) {
                ActivityChartType.One -> {
                    // Subtracting 26 centres the 52dp-wide target box on the bar. A centre at
                    // 200dp puts the box's start at 174dp.
                    Tooltip(
                        Modifier
                            .constrainAs(firstTooltipRef) {
                                bottom.linkTo(pagerRef.bottom)
                                start.linkTo(parent.start)
                            }
                            .offset((barOffset - 26).dp, 12.dp),
                        stringResource(2132017228),
                        stringResource(2132018475),
                        true,
                        enabled,
                        { currentChartType = ActivityChartType.Two },
                    ) {
                        Box(
                            it
                                .size(52.dp, 160.dp)
                                .background(Color.Transparent, RectangleShape)
                        )
                    }
                }

                // This tooltip is constrained from the pager's start to the labels' end, with a
                // full-width 160dp target box.
                ActivityChartType.Two -> {
                    Tooltip(
                        Modifier
                            .constrainAs(secondTooltipRef) {
                                bottom.linkTo(pagerRef.bottom)
                                start.linkTo(pagerRef.start)
                                end.linkTo(labelsRef.end)
                                width = Dimension.fillToConstraints
                            }
                            .layout { measurable, constraints ->
                                // Let the tooltip extend 24dp beyond the available width.
                                val placeable = measurable.measure(
                                    constraints.copy(
                                        minWidth = constraints.maxWidth + 24.dp.roundToPx(),
                                        maxWidth = constraints.maxWidth + 24.dp.roundToPx(),
                                    )
                                )
                                // The child is measured 24dp wider than the constraints allow and
                                // placed at 0,0, so the extra width spills past the end edge.
                                layout(placeable.width, placeable.height) {
                                    placeable.place(0, 0)
                                }
                            }
                            .offset(0.dp, 12.dp),
                        stringResource(2132017229),
                        stringResource(2132018475),
                        true,
                        enabled,
                        { onClickTooltip() },
                    ) {
                        Box(
                            it
                                .fillMaxWidth()
                                .height(160.dp)
                                .background(Color.Transparent, RectangleShape)
                        )
                    }
                    // This is called on every composition of this branch, not once per display.
                    onTooltipShown()
                }
            }
        }
    }
}

/**
 * Shows one week's chart. Empty items get a placeholder, and other items get a BarChart whose bar
 * positions and selection events are reported back through barPositions, setHighlightData and
 * onChartTap.
 */
@Composable
fun ActivityChartPage(
    modifier: Modifier,
    isDarkTheme: Boolean,
    item: ProgressTabState.ActivityChart.Item,
    barPositions: MutableState<List<Float>>,
    maxValue: Int,
    highlightData: ProgressTabState.HighlightData,
    setHighlightData: (ActivityCategory?, Highlight?) -> Unit,
    onChartTap: (ActivityCategory) -> Unit,
) {
    // The placeholder gets the caller's modifier with padding, while the wrapping Box uses a fresh
    // modifier so the weekday letters align to its bottom.
    if (item.isChartEmpty) {
        Box(Modifier.fillMaxSize()) {
            ChartPlaceholder(modifier.padding(top = 52.5.dp, bottom = 18.dp), isDarkTheme, false)
            WeekdayLabels(Modifier.align(Alignment.BottomCenter), isDarkTheme)
        }
    } else {
        // The factory runs once per view, so the axis range uses maxValue as it was at creation.
        // Update reruns on recomposition and replaces the data set each time.
        AndroidView(
            factory = { context ->
                BarChart(context).apply {
                    configureXAxis(xAxis, isDarkTheme)
                    configureYAxis(axisLeft, isDarkTheme, maxValue.toFloat(), axisRight)
                }
            },
            modifier = modifier.fillMaxSize(),
            update = { chart ->
                chart.setData(BarData(BarDataSet(item.entries, "")))
                chart.invalidate()
                // Once the chart is laid out, each bar's centre in dp from its start edge.
                chart.doOnLayout {
                    // getPixelForValues maps an x value to screen pixels, and dividing by density
                    // gives dp. For example, 315px at density 2.625 gives 120dp.
                    barPositions.value = item.entries.map { entry ->
                        chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(entry.x, 0f).x.toFloat() /
                            chart.resources.displayMetrics.density
                    }
                }
                chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    // A tap on a bar passes the page's chart type and highlight up, then reports
                    // the tap.
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        setHighlightData(item.chartType, h)
                        onChartTap(item.chartType)
                    }

                    // Tapping empty space clears the highlight, with both values null.
                    override fun onNothingSelected() {
                        setHighlightData(null, null)
                    }
                })
            },
        )
    }
}

@Composable
fun WeekdayLabels(modifier: Modifier, isDarkTheme: Boolean) {
    // Monday-first single letters, spread evenly under the bars by SpaceBetween.
    val days = arrayOf("M", "T", "W", "T", "F", "S", "S")
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        for (day in days) {
            Text(
                text = day,
                modifier = Modifier.offset(0.dp, 4.dp),
                color = if (isDarkTheme) ThemeColors.darkText else ThemeColors.lightText,
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
fun YAxisLabels(modifier: Modifier, isDarkTheme: Boolean, maxValue: Int) {
    // Examples: 0 gives [0], 3 gives [3, 2, 1, 0], 4 gives [4, 2, 0], and 7 gives [7, 0]. Negative
    // values fall to the else branch.
    val labels = when (maxValue) {
        0 -> listOf(0)
        1, 2, 3 -> (0..maxValue).toList().reversed()
        4 -> listOf(maxValue, maxValue / 2, 0)
        else -> listOf(maxValue, 0)
    }
    Column(modifier = modifier) {
        labels.fastForEach { label ->
            Text(
                text = label.toString(),
                modifier = Modifier,
                color = if (isDarkTheme) ThemeColors.darkText else ThemeColors.lightText,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Shows the bottom x-axis labels with no grid or axis line, coloured for the theme.
 */
fun configureXAxis(xAxis: XAxis, isDarkTheme: Boolean) {
    xAxis.isEnabled = true
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.yOffset = 8f
    // Half a unit of padding on each side keeps the first and last bars, which are centred on
    // whole x values, inside the chart.
    xAxis.spaceMin = 0.5f
    xAxis.spaceMax = 0.5f
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.textSize = 12f
    if (isDarkTheme) {
        xAxis.textColor = ThemeColors.darkText.toArgb()
        xAxis.axisLineColor = ThemeColors.darkAxisLine.toArgb()
    } else {
        xAxis.textColor = ThemeColors.lightText.toArgb()
        xAxis.axisLineColor = ThemeColors.lightLine.toArgb()
    }
}

/**
 * Fixes the range to [0, maxValue] and hides the library's labels, since YAxisLabels draws them.
 * Horizontal guides are drawn as limit lines. The secondary axis gets the same range so both sides
 * scale alike.
 */
fun configureYAxis(yAxis: YAxis, isDarkTheme: Boolean, maxValue: Float, secondaryAxis: YAxis?) {
    yAxis.isEnabled = true
    yAxis.setDrawLimitLinesBehindData(true)
    yAxis.axisMinimum = 0f
    yAxis.axisMaximum = maxValue
    yAxis.setDrawLabels(false)
    yAxis.isGranularityEnabled = true
    yAxis.setDrawGridLines(false)
    yAxis.setDrawAxisLine(false)
    yAxis.gridLineWidth = 1f
    yAxis.spaceMax = 0f
    yAxis.setDrawZeroLine(true)
    secondaryAxis?.axisMinimum = 0f
    secondaryAxis?.axisMaximum = maxValue
    yAxis.zeroLineWidth = 1f
    yAxis.zeroLineColor = (if (isDarkTheme) ThemeColors.darkLine else ThemeColors.lightLine).toArgb()
    // Clearing first stops a repeated configuration from stacking duplicate lines.
    yAxis.removeAllLimitLines()
    // Horizontal guide lines, drawn as limit lines at the label positions.
    val lineValues = if (maxValue == 1f || maxValue == 2f || maxValue == 3f || maxValue == 5f) {
        (0..maxValue.toInt()).toList().reversed().map { it.toFloat() }
    } else {
        // For example, 4 gives lines at 4, 2 and 0, and 0 gives three lines at 0. The branch above
        // gives 5 six lines, from 5 down to 0.
        listOf(maxValue, maxValue / 2f, 0f)
    }
    for (value in lineValues) {
        val line = LimitLine(value)
        line.lineColor = (if (isDarkTheme) ThemeColors.darkLine else ThemeColors.lightLine).toArgb()
        line.lineWidth = 1f
        yAxis.addLimitLine(line)
    }
    if (isDarkTheme) {
        yAxis.gridColor = ThemeColors.darkLine.toArgb()
    } else {
        yAxis.gridColor = ThemeColors.lightLine.toArgb()
    }
    // With no bottom space, the zero line stays on the chart's bottom edge, in line with
    // axisMinimum 0.
    yAxis.spaceBottom = 0f
}
