/*
 * Renders author view states onto the author screen. A content state fills the collapsing header,
 * both content rails, the bio text, the specialism tags, the social links and the bookmark icon. A
 * loading state pops the back stack, and an error state is ignored. Each update reads the
 * fragment's nav args, binding and view model, so states must arrive while the binding is set.
 * Clicks and header actions go to PlanItemCallback, WorkoutItemCallback, PlayVideoAction and
 * SocialLinkListener, each of which holds the fragment and the author name.
 */
package athlete.plans.author

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.accessibility.setItemDelegate
import app.accessibility.setScreenNameDelegate
import app.binding.LayoutTagBinding
import app.plan4.WorkoutType
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.athlete.plans.AuthorFragment
import com.gartedor.fitness.ui.athlete.plans.viewmodel.AuthorViewState
import com.gartedor.fitness.ui.common.bindFeaturedHeader

class AuthorStateObserver(
    private val fragment: AuthorFragment
) : Observer<AuthorViewState> {

    override fun onChanged(t: AuthorViewState) {
        when (t) {
            is AuthorViewState.ErrorState -> Unit

            is AuthorViewState.ContentState -> {
                // Destructures by component order: first the author detail, then the bookmarked
                // flag.
                val (authorDetail1, isBookmarked) = t

                val name = authorDetail1.name

                val args = fragment.navArgs.value
                // Throws if the fragment's binding is null when a content state arrives.
                val ui = fragment.ui!!
                val collapsingHeader = ui.includedLayout

                collapsingHeader.featuredHeaderTitleView.setItemDelegate(name, WorkoutType.AUTHOR, collapsingHeader.headerTitle)
                collapsingHeader.backView.setScreenNameDelegate(args.fromScreen)

                // Runs on every content state, so each repeated emission reports another screen
                // view.
                fragment.getViewModel().onScreenViewed(name)

                // The video flag is true only when the hero video URL is non-null, and
                // PlayVideoAction repeats that null check before navigating.
                collapsingHeader.appBarLayoutView.bindFeaturedHeader(
                    authorDetail1.header.athleteType,
                    authorDetail1.header.athleteName,
                    authorDetail1.header.athleteSummary,
                    authorDetail1.header.athleteHeroVideoUrl != null,
                    authorDetail1.header.athleteHeroImageUrl,
                    authorDetail1.header.viewList,
                    false,
                    PlayVideoAction(authorDetail1.header, fragment)
                )

                // A section is hidden when its list is empty, but binding still runs with the
                // empty list.
                ui.secondSection.isVisible = authorDetail1.standaloneWorkouts.isNotEmpty()
                // The callback gets the same list that is bound, so it can look up a workout by
                // its rail position.
                fragment.secondSectionItems.bind(authorDetail1.standaloneWorkouts, WorkoutItemCallback(authorDetail1.standaloneWorkouts, fragment, name))

                ui.firstSection.isVisible = authorDetail1.plans.isNotEmpty()
                fragment.firstSectionItems.bind(
                    authorDetail1.plans,
                    PlanItemCallback(fragment, name)
                )

                ui.titleView.text = authorDetail1.athleteBio
                ui.subtitleView.text = authorDetail1.athleteBioTitle

                ui.tagsLayout.run {
                    // Cleared first so that repeated content states do not stack duplicate tags.
                    removeAllViews()
                    authorDetail1.specialisms?.forEach {
                        // Empty specialism strings are skipped; secondGroup is only ever made
                        // visible here, once any non-empty tag appears.
                        if (it.isNotEmpty()) {
                            with(ui) {
                                secondGroup.isVisible = true

                                // Inflated with attachToRoot false and then added explicitly, so
                                // each tag is added exactly once.
                                val tagBinding = LayoutTagBinding.inflate(LayoutInflater.from(fragment.context), this@run, false)
                                tagBinding.tagText.text = it
                                this@run.addView(tagBinding.root)
                            }
                        }
                    }
                }

                // Social links
                authorDetail1.links?.forEach {
                    // For each non-empty entry, the whole links list and a new listener are
                    // assigned again, and empty entries stay in the assigned list.
                    if (it.isNotEmpty()) {
                        with(ui) {
                            firstGroup.isVisible = true
                            socialFollowView.socialLink = authorDetail1.links
                            socialFollowView.listener = SocialLinkListener(fragment, name)
                        }
                    }
                }

                // Bookmarked state
                collapsingHeader.bookmarkIcon.setBookmarked(name, isBookmarked)

                // A filled icon is shown when bookmarked and an outline icon otherwise, on the
                // toolbar's more menu item.
                @DrawableRes
                val bookmarkIcon = if (isBookmarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outline
                collapsingHeader.toolbar.menu.findItem(R.id.menu_more).setIcon(bookmarkIcon)
            }

            is AuthorViewState.LoadingState -> {
                // A loading state leaves the author screen by popping the navigation back stack.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
