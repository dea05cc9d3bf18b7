/*
 * Binds the workout preview screen from view-model states. Content fills these parts from a single
 * workout: the featured header, accessibility delegates, description, equipment, author header,
 * carousel visibility flow and bookmark controls. Initial is ignored, and Loading pops the screen
 * off the back stack. The author click handler reads the view model's current state at click time
 * for its analytics, while the hero video handler uses the workout captured when the state was
 * bound.
 */
package app.navigation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.accessibility.setItemDelegate
import app.accessibility.setScreenNameDelegate
import app.contentsync.FollowAlongPreview
import app.contentsync.Workout2
import app.di.ActionViewAuthor
import app.di.ActionViewExploreVideoPlayer
import app.explore.adapter.AthleteAdapter
import app.plan4.WorkoutType
import app.product.carousel.NeedToShowPlpCarouselCoroutine
import app.navigation.ComposeContentSetter as Plan
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import com.gartedor.fitness.ui.explore.AthleteResultsFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each binding access uses binding!!, so states must only arrive while the fragment's binding is
 * set; otherwise a NullPointerException is thrown.
 */
class ViewStateObserver(val fragment: BaseWorkoutPreviewFragment<out Workout2>) : Observer<WorkoutPreviewViewState> {
    override fun onChanged(t: WorkoutPreviewViewState) {
        val state = t
        BaseWorkoutPreviewFragment.LEVEL_ICONS
        when (state) {
            is WorkoutPreviewViewState.Initial -> {
            }
            is WorkoutPreviewViewState.Content<*> -> {
                val workout = state.workout
                val binding = fragment.binding!!
                val cl = binding.includedLayout
                val featureHeader = cl.featureHeader
                // The header's loading indicator is hidden before any field is bound.
                featureHeader.hideLoading()
                // The minutes are converted to Int and used both as the plural quantity and as the
                // format argument, so 45 selects the plural form for 45 and inserts 45. A null
                // duration shows "-".
                val durationInt = workout.durationInMinutes?.toInt()
                val durationStr = if (durationInt != null) {
                    fragment.resources.getQuantityString(2131886095, durationInt, durationInt)
                        ?: "-"
                } else {
                    "-"
                }
                // There are four labels in a fixed order: duration, level, workout type and a kind
                // label. The level icon comes from LEVEL_ICONS keyed by level, with a fallback
                // icon when the level has no entry. A null workout type shows "-".
                val labels = listOf(
                    FeaturedHeaderBinder.ImageLabel(2131231155, durationStr, false),
                    FeaturedHeaderBinder.ImageLabel(
                        BaseWorkoutPreviewFragment.LEVEL_ICONS[workout.level] ?: 2131231196,
                        workout.level.name,
                        false
                    ),
                    FeaturedHeaderBinder.ImageLabel(
                        2131231141,
                        workout.workoutType?.name ?: "-",
                        false
                    ),
                    when (workout) {
                        is CommunityWorkout, is FollowAlongPreview -> {
                            FeaturedHeaderBinder.ImageLabel(
                                2131231169,
                                fragment.getString(2132017230),
                                false
                            )
                        }
                        else -> {
                            FeaturedHeaderBinder.ImageLabel(
                                2131231276,
                                fragment.getString(2132017231),
                                false
                            )
                        }
                    }
                )
                val appbarLayout = cl.appBarLayoutView
                // The video flag is true exactly when heroVideoUrl is non-null, which is the same
                // condition the click handler checks before navigating.
                FeaturedHeaderBinder.bindFeaturedHeader(
                    appbarLayout,
                    null,
                    workout.name,
                    null,
                    workout.heroVideoUrl != null,
                    workout.heroImageUrl,
                    labels,
                    workout.isNew
                ) {
                    // Opens the hero video, if the workout has one
                    BaseWorkoutPreviewFragment.LEVEL_ICONS
                    // Copying heroVideoUrl into a local allows the null check to smart-cast it.
                    // The URL is then passed as a string to the video player action, with a null
                    // second argument.
                    val heroVideoUrl = workout.heroVideoUrl
                    if (heroVideoUrl != null) {
                        fragment.findNavController().navigate(ActionViewExploreVideoPlayer(heroVideoUrl.toString(), null))
                    }
                }
                val workoutName = workout.name
                val workoutLabel = fragment.workoutViewModel.workoutLabel
                val b = fragment.binding!!
                val includedLayout = b.includedLayout
                val workoutTitle = includedLayout.featuredHeaderTitleView
                val btn = includedLayout.priceText
                // The title gets an item delegate built from the workout name, the WORKOUT type
                // and the price text view. The back view gets a screen-name delegate from the view
                // model's workout label.
                workoutTitle.setItemDelegate(workoutName, WorkoutType.WORKOUT, btn)
                val backView = includedLayout.backView
                backView.setScreenNameDelegate(workoutLabel)
                val emailPreview = binding.emailView
                emailPreview.setText(workout.description)
                // Equipment names are joined with a comma and space, so Mat and Kettlebell become
                // "Mat, Kettlebell". An empty equipment list gives an empty string.
                val equipmentJoined = TextUtils.join(", ", workout.equipment.map { it.name })
                val contactUsText = binding.titleView
                contactUsText.setText(equipmentJoined)
                val author = workout.author
                val b2 = fragment.binding!!
                val headerLayout = b2.headerLayout
                // With no author, the whole author header is hidden. Otherwise it is set VISIBLE
                // explicitly, because an earlier Content state may have hidden it.
                if (author == null) {
                    val layout = headerLayout.rootLayout
                    layout.setVisibility(View.GONE)
                } else {
                    val tag = author.specialisms
                    val athleteSummary = AthleteAdapter.AthleteSummary(
                        author.id,
                        author.image,
                        author.name,
                        author.authorType,
                        tag.getOrNull(0) as String?
                    )
                    val headerRoot = headerLayout.rootLayout
                    headerRoot.setVisibility(View.VISIBLE)
                    AthleteResultsFragment.DEFAULT_INDEX
                    val itemAthleteImageView = headerLayout.innerSection.itemAthleteImageView
                    val itemAthleteTitleView = headerLayout.innerSection.itemAthleteTitleView
                    val itemAthleteSubtitleView = headerLayout.innerSection.itemAthleteSubtitleView
                    AthleteResultsFragment.EntryViewBinder.bindEntry(
                        athleteSummary,
                        itemAthleteImageView,
                        itemAthleteTitleView,
                        itemAthleteSubtitleView
                    )
                    val innerRoot = headerLayout.innerSection.root
                    // The click navigates to the author first. It then tracks the author name
                    // together with the workout name from the state current at click time; if that
                    // state is no longer Content, only the navigation happens.
                    val openAuthor = View.OnClickListener {
                        BaseWorkoutPreviewFragment.LEVEL_ICONS
                        fragment.findNavController().navigate(ActionViewAuthor(author.id, "workout"))
                        val wfront = fragment.workoutViewModel
                        val authorName = author.name
                        val viewStateWrapper = wfront.currentViewState
                        val contentWrapper = viewStateWrapper as? WorkoutPreviewViewState.Content<*>
                        contentWrapper?.let {
                            wfront.analytics.trackUserAction(authorName, it.workout.name)
                        }
                    }
                    innerRoot.setOnClickListener(openAuthor)
                }
                val productViewModel = fragment.productViewModel
                // hasSelection is true when planPreview holds any value and is passed into the
                // flow body. flowOn runs that body on the product view model's IO dispatcher,
                // while ComposeContentSetter receives each emission on the collector's context.
                // launchIn ties the collection to the fragment's lifecycleScope.
                val hasSelection = fragment.workoutViewModel.planPreview.value != null
                val showCarouselFlow = flow(NeedToShowPlpCarouselCoroutine(hasSelection, productViewModel))
                    .flowOn(productViewModel.ioDispatcher)
                val observerDispatcher = Plan(fragment)
                val flowControl = showCarouselFlow.onEach(observerDispatcher)
                flowControl.launchIn(fragment.lifecycleScope)
                val b3 = fragment.binding!!
                val includedBinding = b3.includedLayout
                val headerButton = includedBinding.bookmarkIcon
                // Clicks on the bookmark icon go to NavigateToTopPageAction for this fragment.
                val bind = NavigateToTopPageAction(fragment)
                headerButton.setOnClickListener(bind)
                val bookmarkItemId = 2131362013
                val contentText = state.workout.name
                val bookmarkContainerWidth = includedBinding.bookmarkIcon
                val isBookmarked = state.isBookmarked
                // The same isBookmarked value drives both the bookmark icon view and the toolbar
                // menu item, so the two stay consistent. The menu item switches between two
                // drawables.
                bookmarkContainerWidth.setBookmarked(contentText, isBookmarked)
                val imageBitmap = if (isBookmarked) {
                    2131231101
                } else {
                    2131231104
                }
                val navBarProgressColor = includedBinding.toolbar.menu.findItem(bookmarkItemId)
                navBarProgressColor.setIcon(imageBitmap)
            }
            is WorkoutPreviewViewState.Loading -> {
                // A Loading state leaves the preview by popping the current destination.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
