/*
 * Applies a value to the UI, choosing the work by kind. Kind 0 renders a RestDayState: Error
 * navigates up, Loading does nothing, and Loaded fills the header, subtitle, description,
 * call-to-action and author card. Kind 1 saves the marketing opt-in, logs it, then toggles
 * marketing emails. Any other kind deactivates an ActivityComponent.
 */
package app.fitness.ui

import android.view.View
import app.explore.adapter.AthleteAdapter
import app.ui.component.ActivityComponent
import com.gartedor.fitness.ui.athlete.rest.RestDayFragment
import com.gartedor.fitness.ui.athlete.rest.RestDayState
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import com.gartedor.fitness.ui.explore.AthleteResultsFragment
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import androidx.navigation.fragment.findNavController

class ViewStateHandler(val kind: Int, val target: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RestDayFragment
                val state = value as RestDayState
                // Error and Loading are compared by equality. Loaded carries data and is matched
                // by type below.
                if (state == RestDayState.Error) {
                    fragment.findNavController().navigateUp()
                } else if (state != RestDayState.Loading) {
                    // Every state other than Error, Loading or Loaded throws.
                    if (state !is RestDayState.Loaded) {
                        throw NoWhenBranchMatchedException()
                    }
                    val restDay = state.restDay
                    // The fragment's binding must exist when a Loaded state arrives; a null
                    // binding throws NullPointerException.
                    val binding = fragment.binding!!
                    // A Loaded state with no rest day leaves the screen instead of binding an
                    // empty header.
                    if (restDay == null) {
                        fragment.findNavController().navigateUp()
                    } else {
                        val header = binding.header
                        header.loadingIndicator.hide()
                        // A null label falls back to a string resource, so the header always has
                        // exactly one tag.
                        val label = restDay.label ?: fragment.resources.getString(2132018661)
                        val tags = listOf(FeaturedHeaderBinder.Tag(2131231201, label, false))
                        val appBarLayoutView = header.appBarLayoutView
                        // The video flag is true whenever a video URL exists, even an empty one,
                        // and is passed by position to bind.
                        val hasVideo = restDay.videoUrl != null
                        FeaturedHeaderBinder.bind(
                            appBarLayoutView,
                            null,
                            restDay.imageUrl,
                            null,
                            hasVideo,
                            restDay.headerText,
                            tags,
                            false,
                            FragmentActionHandler(0, fragment)
                        )
                        val subtitleView = binding.restDaySubtitleView
                        val subtitle = restDay.subtitle
                        // GONE removes the subtitle from the layout, so a missing subtitle leaves
                        // no blank gap.
                        if (subtitle == null) {
                            subtitleView.visibility = View.GONE
                        } else {
                            subtitleView.text = subtitle
                            subtitleView.visibility = View.VISIBLE
                        }
                        binding.restDayDescriptionView.text = restDay.description
                        val ctaContainer = binding.ctaContainer
                        val ctaText = restDay.ctaText
                        // The call-to-action shows only when both its text and URL are present. If
                        // either is null, the whole container is hidden.
                        if (ctaText != null && restDay.ctaUrl != null) {
                            binding.ctaButton.text = ctaText
                            ctaContainer.visibility = View.VISIBLE
                        } else {
                            ctaContainer.visibility = View.GONE
                        }
                    }
                    val author = state.author
                    if (author != null) {
                        val authorBinding = fragment.binding!!
                        val item = AthleteAdapter.AthleteItem(
                            author.id,
                            author.imageUrl,
                            author.name,
                            author.type,
                            author.tags.getOrNull(0)
                        )
                        val authorLayout = authorBinding.authorLayout
                        // The author card is only made visible here, never hidden, so it stays
                        // hidden until an author arrives.
                        authorLayout.root.visibility = View.VISIBLE
                        val itemAthlete = authorLayout.itemAthlete
                        AthleteResultsFragment.bindAthlete(
                            item,
                            itemAthlete.itemAthleteImageView,
                            itemAthlete.itemAthleteTitleView,
                            itemAthlete.itemAthleteSubtitleView
                        )
                        // The listener is set again on each Loaded state that has an author.
                        itemAthlete.root.setOnClickListener(FragmentClickListener(fragment, 0))
                    }
                }
            }
            1 -> {
                val f = target as SettingsFragmentNew
                val b = value as Boolean
                val viewModel = f.viewModel
                // The preference is written and logged first, then toggleMarketingEmails runs on
                // the same view model.
                viewModel.preferences.setMarketingOptIn(b)
                viewModel.analytics.trackMarketingOptIn(b)
                f.viewModel.toggleMarketingEmails()
            }
            else -> {
                (target as ActivityComponent).setActive(false)
            }
        }
    }
}
