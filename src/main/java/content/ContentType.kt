package content

import com.gartedor.fitness.cms.contentful.model.RailStyle

/**
 * How a home section lays out its items; value is the style name the content service sends.
 */
enum class ContentType(val value: String) {
    Rail("rail"),
    Grid("grid"),
    VerticalRail("verticalRail"),
}

/** The rail adapter's style for this section type; vertical rails lay out as rails. */
val ContentType.railStyle: RailStyle
    get() = if (this == ContentType.Grid) RailStyle.Grid else RailStyle.Rail
