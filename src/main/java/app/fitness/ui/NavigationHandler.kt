/*
 * Handles a value passed in, choosing the work by kind. Kind 0 turns a RestDayEvent into
 * navigation to the author or video screen, or into an external link. Kind 1 leaves landscape
 * mode. Kind 2 saves the haptic setting and logs it. Any other kind writes a Dp into a Compose
 * MutableState.
 */
package app.fitness.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.fragment.findNavController
import app.di.ActionViewAuthor
import app.di.ActionViewExploreVideoPlayer
import com.gartedor.fitness.ui.athlete.rest.RestDayEvent
import com.gartedor.fitness.ui.athlete.rest.RestDayFragment
import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import java.util.Objects

class NavigationHandler(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RestDayFragment
                val event = value as RestDayEvent
                if (event is RestDayEvent.ToAuthorScreen) {
                    // The literal "rest day" goes with the author id as the navigation argument.
                    fragment.findNavController().navigate(ActionViewAuthor(event.authorId, "rest day"))
                } else if (event is RestDayEvent.ToHeroVideoScreen) {
                    fragment.findNavController().navigate(ActionViewExploreVideoPlayer(event.heroVideoUrl, event.restDayAnalyticsModel))
                } else {
                    // Only three event subclasses are handled, so any other event throws, the same
                    // as an exhaustive when.
                    if (event !is RestDayEvent.ToCtaLink) {
                        throw NoWhenBranchMatchedException()
                    }
                    val uri = event.ctaLink
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // When no installed app can handle ACTION_VIEW for this uri, startActivity
                    // throws ActivityNotFoundException. The catch shows a short toast instead of
                    // crashing.
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(fragment.requireContext(), 2132017703, Toast.LENGTH_SHORT).show()
                        Objects.toString(uri)
                        e.toString()
                    }
                }
            }
            1 -> {
                (target as LandscapeActivity).exitLandscape()
            }
            2 -> {
                val f = target as SettingsFragmentNew
                val b = value as Boolean
                val viewModel = f.viewModel
                // The preference is written before analytics, and both receive the same flag.
                viewModel.preferences.setHapticInOption(b)
                viewModel.analytics.trackHapticInOption(b)
            }
            else -> {
                // The generic type isn't checked at run time, so only the value cast to Dp can
                // fail here.
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Dp>).value = value as Dp
            }
        }
    }
}
