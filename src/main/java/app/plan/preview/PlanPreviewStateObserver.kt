/*
 * Draws each plan preview view state into the fragment's binding: nothing for Loading, the whole
 * screen for Content, and navigating up for Empty. A Content state fills the featured header, the
 * author card, the subtitle, the details, duration and quote rows, and the bookmark controls, and
 * it rebuilds the day-by-day timeline. The timeline is built in two passes. First, addExercises
 * inflates a line view and then, for each day, a header, a circle, one row per workout, and a
 * repeat-week view for the last day only. Each view gets a generated id, and the ids are recorded
 * in one DaySectionIds per day. Second, applyRect turns those ids into ConstraintSet connections
 * that stack the days and stretch the line from the first circle to the repeat-week view.
 */
package app.plan.preview

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.accessibility.setItemDelegate
import app.accessibility.setScreenNameDelegate
import app.binding.AthleteSectionBinding
import app.binding.CollapsingHeaderBinding
import app.binding.FragmentPlanPreviewBinding
import app.databinding.ItemWorkoutBinding
import app.explore.adapter.AthleteAdapter
import app.plan4.Day
import app.plan4.RestDayPreviewDataModel
import app.plan4.WorkoutPreviewDataModel
import app.plan4.WorkoutType
import schedule.TimeOfDay
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
import com.gartedor.fitness.ui.athlete.plan.viewmodel.PlanPreviewViewState
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import com.gartedor.fitness.ui.explore.AthleteResultsFragment
import planpreview.PlanPreviewDomainModel

/**
 * Holds only the fragment. On every change it reads binding, navArgs, resources, viewModel and the
 * nav controller from it, so the fragment's binding must be non-null when a Content state arrives.
 */
class PlanPreviewStateObserver(private val fragment: PlanPreviewFragment) :
    Observer<PlanPreviewViewState> {
    override fun onChanged(state: PlanPreviewViewState) {
        when (state) {
            is PlanPreviewViewState.Loading -> {
                // Nothing is shown while the plan is loading
            }
            is PlanPreviewViewState.Content -> {
                // The plan name is reused for the header's accessibility delegate, the author-tap
                // report and the bookmark icon.
                val planName = state.plan.name
                val args = fragment.navArgs
                fragment.binding!!.apply {
                    // The accessibility delegates get the plan name with WorkoutType.PLAN, and the
                    // back view gets the screen the user came from.
                    collapsingHeader.featuredHeaderTitleView.setItemDelegate(
                        planName,
                        WorkoutType.PLAN,
                        null
                    )
                    collapsingHeader.backView.setScreenNameDelegate(args.fromScreen)
                    // The media view is reset before the featured header is bound again with this
                    // state's data.
                    collapsingHeader.featuredHeaderMediaView.reset()
                    // Header text, video flag, image URL and labels come from state.plan.header;
                    // VideoOpenAction is the action that opens the plan's hero video.
                    FeaturedHeaderBinder.bindFeaturedHeader(
                        collapsingHeader.appBarLayoutView,
                        null,
                        state.plan.header.featuredHeaderTitle,
                        null,
                        state.plan.header.hasVideo,
                        state.plan.header.imageUrl,
                        state.plan.header.imagesLabel,
                        false,
                        VideoOpenAction(fragment, state.plan)
                    )
                    // bindAuthor shows or hides the author card; the plan name goes along so that
                    // an author tap can report it.
                    bindAuthor(state.plan.author, athleteSection, planName)

                    addExercises(
                        fragment,
                        exerciseContainerView,
                        state.plan,
                        state.plan.days
                    )
                    // Only a null tag line hides the subtitle; an empty or blank tag line is still
                    // set and shown.
                    subtitleView.apply {
                        val tagLine = state.plan.tagLine

                        if (tagLine == null) {
                            visibility = View.GONE
                        } else {
                            text = tagLine
                            visibility = View.VISIBLE
                        }
                    }
                    planDetailsView.text = state.plan.planDetails
                    val durationInWeeks = state.plan.durationInWeeks

                    // Hide the duration row for plans lasting 0 weeks
                    if (durationInWeeks.startsWith("0 Weeks")) {
                        durationLayout.visibility = View.GONE
                        durationText.visibility = View.GONE
                    } else {
                        // The value goes into the duration_in_weeks format unchanged, so "4 Weeks"
                        // becomes that string's argument.
                        durationText.text =
                            fragment.resources.getString(R.string.duration_in_weeks, durationInWeeks)
                    }
                    val quote = state.plan.quote

                    // Null, empty and whitespace-only quotes all count as no quote.
                    // athleteImageView's visibility follows the quote, not whether an author
                    // exists.
                    val displayQuote = !quote.isNullOrBlank()
                    quoteView.apply {
                        if (displayQuote) {
                            text = fragment.resources.getString(R.string.athlete_all_plans_quote_format, quote)
                            visibility = View.VISIBLE
                            athleteImageView.visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                            athleteImageView.visibility = View.GONE
                        }
                    }

                    // Bookmark controls are set last from state.bookmarked.
                    collapsingHeader.configureHeader(planName, state.bookmarked)
                }
            }
            is PlanPreviewViewState.Empty -> fragment.findNavController().navigateUp()
        }
    }

    /**
     * Declared as a binding extension so that athleteImageView resolves against the fragment
     * binding. With an author, it builds an AthleteSummary, binds the card, sets the tap listener
     * and loads the author image. Without an author, it hides the whole athlete section.
     */
    private fun FragmentPlanPreviewBinding.bindAuthor(
        planAuthor: AuthorImageDataModel?,
        athleteSection: AthleteSectionBinding,
        name: String
    ) {
        if (planAuthor != null) {
            val athleteSummary = AthleteAdapter.AthleteSummary(
                planAuthor.id,
                planAuthor.image,
                planAuthor.name,
                planAuthor.authorType,
                planAuthor.specialisms.getOrNull(0)
            )

            athleteSection.rootLayout.visibility = View.VISIBLE
            AthleteResultsFragment.EntryViewBinder.bindEntry(
                athleteSummary,
                athleteSection.innerSection.itemAthleteImageView,
                athleteSection.innerSection.itemAthleteTitleView,
                athleteSection.innerSection.itemAthleteSubtitleView
            )

            // Each rebind replaces the card's listener with one built for the current author and
            // plan name.
            athleteSection.innerSection.root.setOnClickListener(
                AthleteClickListener(
                    fragment,
                    planAuthor,
                    name
                )
            )

            // The author image is loaded at the small size, center-cropped and then circle-cropped
            // into athleteImageView.
            ImageLoader(athleteImageView)
                .load(planAuthor.image, ImageLoader.ImageSize.Small)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .into(athleteImageView)

        } else {
            athleteSection.rootLayout.visibility = View.GONE
        }
    }

    /**
     * The bookmark state appears in two places, the bookmarkIcon view and the toolbar's
     * action_bookmark menu item. Both are set from the same flag so they agree: true picks
     * action_bookmarked, false picks action_bookmark.
     */
    private fun CollapsingHeaderBinding.configureHeader(name: String, bookmarked: Boolean) {
        bookmarkIcon.setBookmarked(name, bookmarked)
        val menuIcon = if (bookmarked) R.drawable.action_bookmarked else R.drawable.action_bookmark
        toolbar.menu.findItem(R.id.action_bookmark).setIcon(menuIcon)
        // The listener only notifies the view model; it changes neither icon itself.
        bookmarkIcon.setOnClickListener { fragment.viewModel.bookmarkClicked() }
    }

    /**
     * The day index given to labels, tags and click listeners is each day's position in days,
     * counted from 0.
     */
    private fun addExercises(
        fragment: PlanPreviewFragment,
        exerciseContainerView: ConstraintLayout,
        plan: PlanPreviewDomainModel,
        days: List<Day>
    ) {
        with(exerciseContainerView) {
            // A later Content state (a bookmark tap) builds the timeline again, so the views of the
            // earlier one are removed first.
            removeAllViews()
            // One PlanPreviewListener, built from the fragment and the plan, is shared by every
            // row's click listener.
            val actionListener = PlanPreviewListener(fragment, plan)
            val context = exerciseContainerView.context
            // One image loader serves every row image in this pass.
            val imageLoader = ImageLoader(context)
            val layoutInflater = LayoutInflater.from(context)
            val res = exerciseContainerView.resources

            // Holds one DaySectionIds per day, in day order. applyRect depends on this order for
            // its first and last checks and for finding the previous day's last row.
            val rect = mutableListOf<DaySectionIds>()

            // The vertical timeline line is added first with no constraints. applyRect later ties
            // its top to the first circle and its bottom to the repeat-week view.
            val prefix =
                layoutInflater.inflate(R.layout.item_day_line, exerciseContainerView, false)
                    .apply {
                        // The same layouts are inflated again for every day and would carry the
                        // same XML ids. ConstraintSet addresses views by id, so each view gets a
                        // unique generated id before it is added.
                        id = View.generateViewId()
                    }
            addView(prefix)

            days.forEachIndexed { index, day ->
                val isLastSection = index == days.lastIndex

                val header =
                    (layoutInflater.inflate(R.layout.item_day_header, exerciseContainerView, false) as TextView)
                        .apply {
                            id = View.generateViewId()
                            // Labels count from 1, so the day at index 0 is formatted with
                            // argument 1.
                            text = context.getString(R.string.day_x_plan_label, index + 1)
                            // Tags follow a fixed pattern, for example "Header 0" for the first
                            // day.
                            tag = "Header $index"
                        }
                addView(header)

                val circle =
                    layoutInflater.inflate(R.layout.item_day_circle, exerciseContainerView, false)
                        .apply { id = View.generateViewId() }
                addView(circle)

                // Collects this day's row ids in workout order; applyRect chains the rows in this
                // same order.
                val rowsId = mutableListOf<Int>()

                day.workouts.forEachIndexed { exerciseIndex, exercise ->
                    ItemWorkoutBinding.inflate(layoutInflater, exerciseContainerView, false)
                        .apply {

                                root.id = View.generateViewId()
                                // The tag holds the day index and the workout index, so "Cell 2 1"
                                // is the second workout of the third day.
                                root.tag = "Cell $index $exerciseIndex"

                                when (exercise) {
                                    is RestDayPreviewDataModel -> {
                                        titleTextView.text = exercise.name
                                        imageLoader.load(
                                            exercise.imageUrl,
                                            ImageLoader.ImageSize.Medium
                                        )
                                            .transition(withCrossFade())
                                            .into(itemImageView)
                                        // Uses the rest day's own tag when it has one, and the
                                        // generic rest-day title otherwise.
                                        durationTextView.text =
                                            exercise.tag ?: res.getString(R.string.rest_day_title)
                                        timeOfDayImageView.visibility = View.GONE
                                        exercisesTextView.text = ""

                                        // Rest-day taps go through ItemClickListener with the day
                                        // index and the rest-day model.
                                        root.setOnClickListener(
                                            ItemClickListener(
                                                actionListener,
                                                index,
                                                exercise
                                            )
                                        )
                                    }
                                    is WorkoutPreviewDataModel -> {
                                        titleTextView.text = exercise.name

                                        imageLoader.load(
                                            exercise.imageUrl,
                                            ImageLoader.ImageSize.Medium
                                        )
                                            .transition(withCrossFade())
                                            .into(itemImageView)

                                        // A duration of 0 shows the unknown-duration text. Any
                                        // other value picks its plural form, so 45 selects the
                                        // form for 45 and is formatted with 45.
                                        if (exercise.duration == 0) {
                                            durationTextView.text =
                                                res.getString(R.string.duration_unknown_title)
                                        } else {
                                            durationTextView.text = res.getQuantityString(
                                                R.plurals.workout_item_duration,
                                                exercise.duration,
                                                exercise.duration
                                            )
                                        }

                                        // Morning and Afternoon show their matching icon; Anytime
                                        // hides the icon.
                                        when (TimeOfDay.fromDbName(exercise.timeOfDay)) {
                                            TimeOfDay.Morning -> {
                                                timeOfDayImageView.visibility = View.VISIBLE
                                                timeOfDayImageView.setImageResource(R.drawable.ic_morning)
                                            }
                                            TimeOfDay.Afternoon -> {
                                                timeOfDayImageView.visibility = View.VISIBLE
                                                timeOfDayImageView.setImageResource(R.drawable.ic_afternoon)
                                            }
                                            TimeOfDay.Anytime -> timeOfDayImageView.visibility =
                                                View.GONE
                                        }
                                        val exerciseCount = exercise.numberOfExercises
                                        // With a count of 0, exercisesTextView keeps the text from
                                        // its inflated layout.
                                        if (exerciseCount > 0) {
                                            exercisesTextView.text = res.getQuantityString(
                                                R.plurals.number_of_exercises,
                                                exerciseCount,
                                                exerciseCount
                                            )
                                        }

                                        // Workout taps go through ActionClickListener with the day
                                        // index and the workout model.
                                        root.setOnClickListener(
                                            ActionClickListener(
                                                actionListener,
                                                index,
                                                exercise
                                            )
                                        )
                                    }
                                }
                                // The binding has no addView, so this call adds the row to the
                                // container. The row's id is recorded only after the row is added.
                                addView(root)
                                rowsId.add(root.id)
                            }
                        }
                // Only the last day gets a repeat-week view. With 3 days, index 2 gets one and
                // indexes 0 and 1 get null.
                val repeat = if (isLastSection) {
                    layoutInflater.inflate(
                        R.layout.item_repeat_week,
                        exerciseContainerView,
                        false
                    )
                        .apply {
                            id = View.generateViewId()
                            // The inflated view is typed as View, which has no addView, so this
                            // call adds the view to the container from the enclosing with block.
                            addView(this)
                        }.id
                } else {
                    null
                }
                rect.add(DaySectionIds(header.id, circle.id, repeat, rowsId))
            }

            // clone copies the constraints of every child present now, and all timeline views have
            // been added by this point. applyRect adds the connections, and applyTo writes the
            // result back to the container.
            ConstraintSet().apply {
                clone(this@with)
                applyRect(rect, prefix.id, res)
                applyTo(this@with)
            }
        }
    }

    // Chains each day's header, rows and circle vertically and stretches the line view
    // from the first circle down to the repeat-week view.
    private fun ConstraintSet.applyRect(sections: List<DaySectionIds>, lineId: Int, res: Resources) {
        // Every margin and offset is read once as a pixel offset before the loop.
        val marginStart = res.getDimensionPixelOffset(R.dimen.margin_large)
        val marginEnd = res.getDimensionPixelOffset(R.dimen.margin_default)
        val headerToRowsMargin = res.getDimensionPixelOffset(R.dimen.margin_default)
        val rowSpacing = res.getDimensionPixelOffset(R.dimen.margin_small)
        val sectionSpacing = res.getDimensionPixelOffset(R.dimen.margin_large)
        val circleMarginStart = res.getDimensionPixelOffset(R.dimen.plan_day_circle_margin_start)
        val circleMarginEnd = res.getDimensionPixelOffset(R.dimen.plan_day_circle_margin_end)
        val repeatMarginStart = res.getDimensionPixelOffset(R.dimen.margin_default)
        val repeatMarginTop = res.getDimensionPixelOffset(R.dimen.plan_repeat_week_margin_top)

        sections.forEachIndexed { index, section ->
            val isFirst = index == 0
            val isLast = index == sections.lastIndex

            // Headers and rows span the parent's width, with the large margin at the start and the
            // default margin at the end.
            connect(section.headerId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginStart)
            connect(section.headerId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginEnd)

            val rows = section.rowIds
            // rowIds must not be empty here, because first() throws on an empty list. The first
            // row sits below its day header.
            connect(rows.first(), ConstraintSet.TOP, section.headerId, ConstraintSet.BOTTOM, headerToRowsMargin)
            rows.forEachIndexed { rowIndex, rowId ->
                connect(rowId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginStart)
                connect(rowId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginEnd)
                // Each later row sits rowSpacing below the row before it, which gives a vertical
                // chain within the day.
                if (rowIndex != 0) {
                    connect(rowId, ConstraintSet.TOP, rows[rowIndex - 1], ConstraintSet.BOTTOM, rowSpacing)
                }
            }

            // The circle sits horizontally between the parent's start and the header's start.
            // Tying its top and bottom to the header centers it vertically on the header.
            connect(section.circleId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, circleMarginStart)
            connect(section.circleId, ConstraintSet.END, section.headerId, ConstraintSet.START, circleMarginEnd)
            connect(section.circleId, ConstraintSet.TOP, section.headerId, ConstraintSet.TOP)
            connect(section.circleId, ConstraintSet.BOTTOM, section.headerId, ConstraintSet.BOTTOM)

            // Only the first header is tied to the top of the parent. The line starts just below
            // that first circle.
            if (isFirst) {
                connect(section.headerId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, headerToRowsMargin)
                connect(lineId, ConstraintSet.TOP, section.circleId, ConstraintSet.BOTTOM)
            } else {
                // A later header sits sectionSpacing below the previous day's last row, so day 2's
                // header hangs from day 1's final row.
                val previousLastRow = sections[index - 1].rowIds.last()
                connect(section.headerId, ConstraintSet.TOP, previousLastRow, ConstraintSet.BOTTOM, sectionSpacing)
            }

            // For the last day, the repeat-week view sits between its last row and the parent's
            // bottom. The line's bottom meets the repeat view's top, and the line starts where the
            // repeat view starts.
            if (isLast) {
                val repeatId = section.repeatId
                if (repeatId != null) {
                    connect(repeatId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(repeatId, ConstraintSet.TOP, rows.last(), ConstraintSet.BOTTOM, repeatMarginTop)
                    connect(repeatId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, repeatMarginStart)
                    connect(lineId, ConstraintSet.BOTTOM, repeatId, ConstraintSet.TOP)
                    connect(lineId, ConstraintSet.START, repeatId, ConstraintSet.START)
                }
            }
            // A height of 0 is MATCH_CONSTRAINT, so the line's height comes from its top and
            // bottom connections. Setting it again on each pass writes the same value.
            constrainHeight(lineId, 0)
        }
    }
}
