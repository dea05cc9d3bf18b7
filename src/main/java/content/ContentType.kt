package content

/**
 * How a home section lays out its items; value is the style name the content service sends.
 */
enum class ContentType(val value: String) {
    Rail("rail"),
    Grid("grid"),
    VerticalRail("verticalRail"),
}
