/*
 * Records a social link click against the author name; the clicked link itself is not passed on.
 */
package athlete.plans.author

import com.gartedor.fitness.ui.athlete.plans.AuthorFragment
import com.gartedor.fitness.ui.common.SocialFollowView

class SocialLinkListener(
    private val fragment: AuthorFragment,
    private val athleteName: String
) : SocialFollowView.OnLinkClickListener {

    override fun onLinkClick(link: String) {
        fragment.viewModel.onSocialLinkClicked(athleteName)
    }
}
