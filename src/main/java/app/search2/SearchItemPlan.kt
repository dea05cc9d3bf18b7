package app.search2

/**
 * The kinds of search result, one section each. The order is the view-type order of the search
 * adapter: athletes first, then workouts and plans.
 */
enum class SearchItemPlan {
    Athlete,
    Workout,
    Plan
}
