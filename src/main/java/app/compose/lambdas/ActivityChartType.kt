package app.compose.lambdas

/** Which of the activity chart's two tooltips is shown: the bar one first, then the chart one. */
enum class ActivityChartType {
    One,
    Two,
}
