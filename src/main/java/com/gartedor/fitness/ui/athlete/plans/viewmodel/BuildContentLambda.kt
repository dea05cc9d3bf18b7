/*
 * Builds the author screen's state by loading the author once and then combining the bookmark
 * stream with the author's plan and workout lists. Each combination becomes rail items, header
 * labels and a follow flag inside a ContentState that is pushed with setState. Plans and workouts
 * each emit once, so later emissions come from bookmark changes, which refresh the bookmark flags
 * and the follow state. BuildContentLambda wraps this in a coroutine block for launching.
 */
package com.gartedor.fitness.ui.athlete.plans.viewmodel

import app.ui.collapse.ContentAdapter
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import author.AuthorDetail
import author.AuthorDetailHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun AuthorFragmentViewModel.buildContent(authorId: String) {
    // A null author sets LoadingState and returns without subscribing to bookmarks, so the screen
    // stays loading.
    val author = loadAuthor(authorId).firstOrNull() ?: run {
        setState(AuthorViewState.LoadingState)
        return
    }

    combine(
        bookmarksUseCase.bookmarkRepository.getBookmarks(),
        loadPlans(author.planIds),
        loadTags(author.workoutIds)
    ) { contentBookmarks, plans, workouts ->

        val plans = plans.map { plan ->
            val title = plan.name

            val weeks = resourcesHelper.getStringWithIntArg(R.string.plan_weeks_number, plan.numberOfDays)

            val goal = plan.goal?.title

            val tag: String? = if (plan.isNew) {
                "IS NEW"
            } else {
                null
            }

            // Plan bookmarks match on content type "plan" and the plan id, the same type
            // toggleBookmark tracks for plans.
            val isBookmarked = contentBookmarks.any { it.contentType == "plan" && it.contentId == plan.id }

            ContentAdapter.Item(plan.id, title, weeks, goal, plan.imageUrl, tag, plan, "plan", isBookmarked)
        }

        val workouts = workouts.map {
            val title = it.name

            // Falls back to "-" when the duration is null or no plural string is returned; for
            // example, 45 yields the duration_minutes plural for 45.
            val subtitleLeft = it.durationInMinutes?.let { duration ->
                resourcesHelper.getQuantityString(R.plurals.duration_minutes, duration, duration) ?: "-"
            } ?: "-"

            val subtitleRight = it.level.name

            val tag: String? = if (it.isNew) {
                "IS NEW"
            } else {
                null
            }

            // Workout bookmarks match the workout's own content type rather than a fixed one.
            val isBookmarked = contentBookmarks.any { bookmark -> bookmark.contentType == it.contentType && bookmark.contentId == it.id }

            ContentAdapter.Item(it.id, title, subtitleLeft, subtitleRight, it.imageUrl, tag, it, it.contentType, isBookmarked)
        }

        val workoutsCount = workouts.size
        val plansCount = plans.size

        val labels = mutableListOf<FeaturedHeaderBinder.ImageLabel>()
        // A label is added only for a non-zero count, so 3 workouts and 0 plans give a single
        // workouts label.
        if (workoutsCount > 0) {
            labels += FeaturedHeaderBinder.ImageLabel(
                R.drawable.ic_fitness_square_plan_dark_24_dp,
                resourcesHelper.getQuantityString(R.plurals.workouts_count_template, workoutsCount, workoutsCount),
                false
            )
        }
        if (plansCount > 0) {
            labels += FeaturedHeaderBinder.ImageLabel(
                R.drawable.ic_fitness_straight_line_dark_24_dp,
                resourcesHelper.getQuantityString(R.plurals.plans_count_template, plansCount, plansCount),
                false
            )
        }

        val featuredHeader = AuthorDetailHeader(
            athleteType = author.authorType.name,
            numOfWorkout = workoutsCount,
            numOfPlan = plansCount,
            athleteName = author.name,
            athleteSummary = author.summary,
            athleteHeroImageUrl = author.heroImage,
            athleteHeroVideoUrl = author.heroVideo,
            viewList = labels
        )

        val bioSectionTitle = resourcesHelper.getStringWithArg(
            R.string.author_bio_section_title,
            author.shortName
        )

        val authorDetail = AuthorDetail(
            author.name,
            author.shortName,
            author.about,
            bioSectionTitle,
            plans,
            workouts,
            author.links,
            author.specialisms,
            header = featuredHeader

        )

        // The author counts as followed when a bookmark of type "author" carries the author's id.
        val isFollowing = contentBookmarks
            .any { it.contentType == "author" && it.contentId == author.id }

        AuthorViewState.ContentState(authorDetail, isFollowing)
    }
        .catch {
            // Errors are swallowed; only the message is read.
            it.message
        }
        .collectLatest { state ->
            setState(state)
        }
}

/** The coroutine that builds the author screen's content; [completion] is unused. */
internal fun BuildContentLambda(
    viewModel: AuthorFragmentViewModel,
    authorId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.buildContent(authorId) }
