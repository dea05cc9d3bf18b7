/*
 * Runs one of two fragment actions chosen by kind, casting the held fragment to the type that
 * action needs. Kind 0 refreshes an explanation fragment's indicator and playback, stops its
 * host's playback, and returns Unit. Any other kind returns a loyalty card built by a profile
 * fragment's config.
 */
package explanation.ui.exercise

import androidx.fragment.app.Fragment
import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment

class FragmentActionRunner(
    private val fragment: Fragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val realFragment = fragment as ExerciseExplanationFragment
                realFragment.refreshIndicator()
                realFragment.updatePlayback()
                realFragment.pageAdapter.playbackHost?.stopPlayback()
            }
            else -> {
                val realFragment = fragment as ProfileFragment
                return realFragment.config.createLoyaltyCard(realFragment)
            }
        }
        return Unit
    }
}
