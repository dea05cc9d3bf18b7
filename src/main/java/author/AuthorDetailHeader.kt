/*
 * Header values for an author: workout and plan counts, name, an optional summary, a required hero
 * image URL, an optional hero video Uri and FeaturedHeaderBinder labels.
 */
package author

import android.net.Uri
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import java.net.URL

data class AuthorDetailHeader(
        val athleteType: String,
        val numOfWorkout: Int,
        val numOfPlan: Int,
        val athleteName: String,
        val athleteSummary: String?,
        val athleteHeroImageUrl: URL,
        val athleteHeroVideoUrl: Uri?,
        val viewList: List<FeaturedHeaderBinder.ImageLabel>
)
