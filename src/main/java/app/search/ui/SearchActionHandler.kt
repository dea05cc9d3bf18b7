/*
 * Routes a callback argument by kind. Kind 0 asks the target SearchFragment to show a search item.
 * Any other kind wraps the argument in PreviousChallengeTapped and sends it to the target
 * ChallengesTabViewModel.
 */
package app.search.ui

import app.challenge.CommunityWorkoutDetails.PreviousChallengeTapped
import app.challenge2.PreviousChallengeUi
import app.search2.SearchResult
import com.gartedor.fitness.ui.search.view.SearchFragment
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel

class SearchActionHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as SearchResult?
                (target as SearchFragment).showSearchItem()
            }
            else -> (target as ChallengesTabViewModel).handleTabEvent(PreviousChallengeTapped(p1 as PreviousChallengeUi))
        }
    }
}
