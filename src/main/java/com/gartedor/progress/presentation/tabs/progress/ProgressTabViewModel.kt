/*
 * Keeps the progress tab's whole state in one MutableStateFlow and maps each ProgressEvent to a
 * state update, an analytics call or a chart job. The suspend builders turn use-case data into
 * chart pages with entries, bounds and period text. StateInitializer and the load-more jobs are
 * handed this view model. The load-more jobs are launched in viewModelScope, so clearing the view
 * model cancels them, and onCleared also clears the use case.
 */
package com.gartedor.progress.presentation.tabs.progress

import androidx.lifecycle.viewModelScope
import app.progress.LiftType
import app.progress.charts.LoadMoreActivityChartJob
import app.progress.charts.LoadMoreLineChartJob
import app.progress.charts.StateInitializer
import app.progress.domain.ProgressUseCase
import app.progress2.ProgressEvent
import app.progress2.ProgressTabState
import app.progress2.ProgressTabState.LineChart.Companion.LineChartFactory
import app.tracking.events.EventTracker
import app.ui.tooltip.TooltipController
import chart.ChartType
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.fitness.ui.progress.weightunit.WeightUnitLegacyHelper
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.MviViewModel

/**
 * The progress tab: the weekly activity chart and one best-lift chart per main lift, read from the
 * user's completed workouts. Older pages are loaded by the load-more jobs on request.
 */
class ProgressTabViewModel(
    private val weightUnitLegacyHelper: WeightUnitLegacyHelper,
    private val getProgressUseCase: ProgressUseCase,
    private val analyticsTracker: EventTracker,
    private val tooltipController: TooltipController,
    val featureToggleRepository: FeatureToggleRepository,
) : MviViewModel<ProgressTabState, ProgressEvent, Nothing>() {

    /**
     * Holds only the read-only view of mutableState, which is itself still public.
     */
    class UiState(val stateFlow: StateFlow<ProgressTabState>)

    /**
     * The state before any load has no activity pages, a max of 0, scrolling on, a default line
     * chart per lift and no highlight. The tooltip flag is read once, here.
     */
    val mutableState = MutableStateFlow(
        ProgressTabState(
            activityChart = ProgressTabState.ActivityChart(
                pages = listOf(),
                maxActivitiesCount = 0,
                chartType = ChartType.ActivityChart,
                userScrollEnabled = true,
                currentPageIndex = 0,
            ),
            squadChart = LineChartFactory.createDefault(ChartType.SquatChart, weightUnitLegacyHelper),
            pressChart = LineChartFactory.createDefault(ChartType.PressChart, weightUnitLegacyHelper),
            deadliftChart = LineChartFactory.createDefault(ChartType.DeadliftChart, weightUnitLegacyHelper),
            showBarChartLineTooltip = tooltipController.isShowing,
            weightUnit = weightUnitLegacyHelper.getWeightUnit(),
            highlightData = ProgressTabState.HighlightData(null, null),
            allChartDataFetched = false,
        )
    )

    /**
     * Built once, so it wraps the same flow for the view model's lifetime.
     */
    val uiState = UiState(mutableState.asStateFlow())

    fun onEvent(event: ProgressEvent) {
        when (event) {
            // The initializer is rerun on every resume and is called directly, not launched in
            // viewModelScope like the load-more jobs.
            ProgressEvent.OnPageResumed -> StateInitializer(this).run()
            ProgressEvent.OnTooltipsShown -> analyticsTracker.track("progress", "tooltip", "shown")
            // The controller is dismissed and the state flag cleared, so the tooltip stays hidden
            // on the next emission.
            ProgressEvent.OnClickBarLineTooltip -> {
                tooltipController.dismiss()
                mutableState.update { it.copy(showBarChartLineTooltip = false) }
            }
            // Both highlight fields go to null, which removes the highlight from every chart.
            ProgressEvent.OnAppBackgrounded ->
                mutableState.update { it.copy(highlightData = ProgressTabState.HighlightData(null, null)) }
            is ProgressEvent.OnChartTap ->
                analyticsTracker.track("progress", "chart", event.chartType.name.lowercase())
            is ProgressEvent.OnSwipeBack -> setPage(event.chartType, 0)
            is ProgressEvent.OnLineChartPageChanged -> setPage(event.chartType, event.page)
            is ProgressEvent.OnActivityChartLoadMore ->
                viewModelScope.launch { LoadMoreActivityChartJob(this@ProgressTabViewModel, event.weekOffset).run() }
            is ProgressEvent.OnLineChartLoadMore ->
                viewModelScope.launch { LoadMoreLineChartJob(event.monthOffset, this@ProgressTabViewModel, event.liftType).run() }
            is ProgressEvent.SetHighlightData ->
                mutableState.update { it.copy(highlightData = ProgressTabState.HighlightData(event.chartType, event.highlight)) }
        }
    }

    /**
     * Only the chart named by chartType changes. page is stored as given, with no check against
     * the number of loaded pages.
     */
    private fun setPage(chartType: ChartType, page: Int) {
        // update reapplies the copy if the state changed concurrently, so other fields are not
        // lost.
        mutableState.update {
            when (chartType) {
                ChartType.ActivityChart -> it.copy(activityChart = it.activityChart.copy(currentPageIndex = page))
                ChartType.SquatChart -> it.copy(squadChart = it.squadChart.copy(currentPageIndex = page))
                ChartType.PressChart -> it.copy(pressChart = it.pressChart.copy(currentPageIndex = page))
                ChartType.DeadliftChart -> it.copy(deadliftChart = it.deadliftChart.copy(currentPageIndex = page))
            }
        }
    }

    /** The week containing [date]: one bar a day, counting the workouts completed that day. */
    suspend fun getWeeklyActivity(date: LocalDate): ProgressTabState.ActivityChart.Item {
        // For counts 0,2,1,0,0,1,0 the total is 4, the bars sit at x 0 to 6, and the chart is not
        // empty. An empty days list makes days.first() throw.
        val days = getProgressUseCase.weeklyActivity(date)
        val total = days.sumOf { it.count }
        // A bar's x is its index in days, not a date.
        return ProgressTabState.ActivityChart.Item(
            entries = days.mapIndexed { index, day -> BarEntry(index.toFloat(), day.count.toFloat()) },
            totalActivitiesCount = total,
            isChartEmpty = total == 0,
            periodText = "${days.first().date.format(DAY_FORMAT)} - ${days.last().date.format(DAY_FORMAT)}",
        )
    }

    /** The highest daily count over the loaded activity pages. */
    fun getMaxActivity(): Int =
        mutableState.value.activityChart.pages.flatMap { it.entries }.maxOfOrNull { it.y.toInt() } ?: 0

    /** The best lift of each period around [date], in kilograms. */
    suspend fun getMonthlyBestLifts(date: LocalDate, liftType: LiftType): ProgressTabState.LineChart.Item {
        val lifts = getProgressUseCase.monthlyBestLifts(date, liftType)
        // Zero values are kept, so each entry's x matches its position in entriesDates.
        val values = lifts.map { it.value.toFloat() }
        // Zeros are excluded, so minValue is the lowest real lift and the chart counts as empty
        // when every value is 0.
        val nonZero = values.filter { it != 0f }
        // Both ends are inclusive, so the window runs from the day three months before date up to
        // date itself.
        val last3Months = lifts.filter { !it.date.isBefore(date.minusMonths(3)) && !it.date.isAfter(date) }
            .map { it.value.toFloat() }
        // For values 0, 100 and 110, maxValue is 110, minValue is 100 and the entries sit at x 0,
        // 1 and 2. periodText is empty when there are no lifts.
        return ProgressTabState.LineChart.Item(
            entries = values.mapIndexed { index, value -> Entry(index.toFloat(), value) },
            maxValue = values.maxOrNull() ?: 0f,
            entriesDates = lifts.map { it.date },
            minValue = nonZero.minOrNull() ?: 0f,
            weightUnit = "kg",
            chartType = liftType.chartType(),
            periodText = if (lifts.isEmpty()) "" else
                "${lifts.first().date.format(MONTH_FORMAT)} - ${lifts.last().date.format(MONTH_FORMAT)}",
            isChartEmpty = nonZero.isEmpty(),
            last3MonthMaxValue = last3Months.maxOrNull() ?: 0f,
            last3MonthMinValue = last3Months.filter { it != 0f }.minOrNull() ?: 0f,
        )
    }

    /** The first page of the activity chart: the current week. */
    suspend fun loadProgressState(): ProgressTabState.ActivityChart {
        val item = getWeeklyActivity(LocalDate.now())
        // maxActivitiesCount comes from this single page. Scrolling depends on the feature toggle,
        // unlike the initial state.
        return ProgressTabState.ActivityChart(
            pages = listOf(item),
            maxActivitiesCount = item.entries.maxOfOrNull { it.y.toInt() } ?: 0,
            chartType = item.chartType,
            userScrollEnabled = featureToggleRepository.isProgressRel1Point1Enable(),
            currentPageIndex = 0,
        )
    }

    /** The first page of a lift's chart, its bounds rounded out to multiples of 10. */
    suspend fun loadLiftChartState(liftType: LiftType): ProgressTabState.LineChart {
        val item = getMonthlyBestLifts(LocalDate.now(), liftType)
        // toInt truncates, and max rounds up to the next multiple of 10: 87.5 becomes 87 and then
        // 90, while 90 stays 90. min rounds down to a multiple of 10, so 83 becomes 80 and an
        // empty chart's 0 stays 0.
        val max = item.maxValue.toInt()
        val min = item.minValue.toInt()
        return ProgressTabState.LineChart(
            pages = listOf(item),
            chartType = item.chartType,
            userScrollEnabled = featureToggleRepository.isProgressRel1Point1Enable(),
            weightUnit = "kg",
            roundedMaxValue = if (max % 10 != 0) max - (max % 10) + 10 else max,
            roundedMinValue = min - (min % 10),
            currentPageIndex = 0,
        )
    }

    /**
     * Releases the use case when the view model is destroyed.
     */
    override fun onCleared() {
        getProgressUseCase.clear()
    }

    /**
     * Benchpress maps to PressChart.
     */
    private fun LiftType.chartType(): ChartType = when (this) {
        LiftType.Squat -> ChartType.SquatChart
        LiftType.Benchpress -> ChartType.PressChart
        LiftType.Deadlift -> ChartType.DeadliftChart
    }

    /**
     * Both formatters use the default locale, giving a day with a short month, and a short month
     * with a year.
     */
    private companion object {
        val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
        val MONTH_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
    }
}
