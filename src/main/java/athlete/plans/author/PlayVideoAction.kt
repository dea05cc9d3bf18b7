/*
 * Header play action: navigates to the explore video player with the hero video URL as a string,
 * and does nothing when the header has no video URL.
 */
package athlete.plans.author

import androidx.navigation.fragment.findNavController
import app.di.ActionViewExploreVideoPlayer
import author.AuthorDetailHeader
import com.gartedor.fitness.ui.athlete.plans.AuthorFragment

class PlayVideoAction(
    private val item: AuthorDetailHeader,
    private val defaultListener: AuthorFragment
) : () -> Unit {
    override fun invoke() {
        item.athleteHeroVideoUrl?.let {
            defaultListener.findNavController().navigate(ActionViewExploreVideoPlayer(it.toString(), null))
        }
    }
}
