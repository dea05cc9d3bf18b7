package explore.filter.domain

/**
 * The kinds of explore filter; groupName is the name of the filter group that holds each kind.
 */
enum class FilterType(val groupName: String) {
    GOAL("Goal"),
    LEVEL("Level"),
    DAY("Day Per Week"),
    BODY_AREA("Body Part"),
    DURATION("Duration"),
    EQUIPMENT("Equipment"),
    WORKOUT_TYPE("Type"),
    ENVIRONMENT("Environment"),
    WORKOUT_FORMAT("Format")
}
