package app.communityworkouts

import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Leaves the completed community workout for the home screen. Does nothing when the fragment is
 * detached or its host isn't MainActivity.
 */
internal class BackToHomeScreenAction(
    private val fragment: CommunityWorkoutsCompletedFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.activity as? MainActivity)?.navigateToHomeScreen()
    }
}
