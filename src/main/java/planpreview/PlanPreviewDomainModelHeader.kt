/*
 * Groups what the featured header shows: a title, the hero image, a video flag and icon labels.
 */
package planpreview

import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import java.net.URL

data class PlanPreviewDomainModelHeader(
    val featuredHeaderTitle: String,
    val hasVideo: Boolean,
    val imageUrl: URL,
    val imagesLabel: List<FeaturedHeaderBinder.ImageLabel>
)
