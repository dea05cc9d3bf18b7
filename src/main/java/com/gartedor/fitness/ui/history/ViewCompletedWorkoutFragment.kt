/*
 * Shows a completed workout session that arrives as a navigation argument. The header gets the
 * plan name, the day name and a "date (duration)" title, and the body is built by one of three
 * paths chosen by the session type's ordinal. Ordinal 4 builds a one-row table, ordinal 3 builds a
 * follow-along table through SummaryViews.populateFollowAlong, and ordinals 0 to 2 build stacked
 * exercise rows through SummaryViews.buildExerciseRows, whose section titles feed a
 * StickyHeaderController. The toolbar's reload item is shown only when the repository still
 * returns a workout for the same day, plan and type, and tapping it saves a session and navigates
 * to the returned directions.
 */
package com.gartedor.fitness.ui.history

import app.binding.ScrollContentBinding

import workout.session.WorkoutRepository

import app.navigation.StickyHeaderController

import app.ui.collapse.TableLayoutHelper

import com.gartedor.fitness.ui.history.AppBarFragment
import app.history.workout.SummaryCellRenderer
import app.history.workout.TableCellRenderer
import app.history.workout.CompletedWorkoutArgs as ViewCompletedWorkoutFragmentArgs
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import app.history.workout.WorkoutViewModel

import app.train2.WorkoutSessionSaver

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both injected fields must be set before onViewCreated runs, because the menu check, the reload
 * action and the view model factory all read them.
 */
class ViewCompletedWorkoutFragment : AppBarFragment() {

    /**
     * Navigation arguments for this screen; its summary is the single source for every value shown
     * and for the reload lookup.
     */
    private val summaryViewModel: ViewCompletedWorkoutFragmentArgs by navArgs()

    @Inject
    lateinit var tracker: WorkoutRepository

    @Inject
    lateinit var workoutNavigationHelper: WorkoutSessionSaver

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the fragment keeps no views after
     * its view is gone. Every read with !! relies on running between those two calls.
     */
    private var binding: ScrollContentBinding? = null

    /**
     * Created lazily on first access through a factory that receives userViewModel and tracker, so
     * tracker must already be injected at that point.
     */
    private val sharedViewModel: WorkoutViewModel by viewModels(
        factoryProducer = { ViewModelFactory(UserVmArgs.ContentArgs(userViewModel, tracker)) }
    )

    /**
     * Returns false, so this screen tells its base class that it has no collapsing app bar.
     */
    override val hasCollapsingAppBar: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        val inflated = ScrollContentBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs after onCreateView has stored the binding, so the non-null assertion
        // holds here.
        val binding = binding!!
        val context = context

        // Without a context the header and body keep their inflated state, but the toolbar and
        // menu below are still set up.
        if (context != null) {
            val summary = summaryViewModel.summary

            // Populate header data
            val headerDate = WorkoutSummaryFormatter.date(summary.dateStarted, context)
            // The summary's duration is widened to Long before it is passed to the formatter
            // together with the resources.
            val headerDuration = WorkoutSummaryFormatter.duration(summary.duration.toLong(), context.resources)
            // With a date string D and a duration string T, the title reads "D (T)".
            val headerTitle = "$headerDate ($headerDuration)"

            with(binding) {
                descriptionView.text = summary.planName
                subtitleView.text = summary.dayName
                titleView.text = headerTitle

                // The summary layout is chosen by the position of the session type in WorkoutSessionType
                when (summary.workoutType.ordinal) {
                    // Ordinal 4 empties the content container and replaces it with a new
                    // ConstraintLayout. That layout holds a table whose header labels are clock
                    // time and fasted duration, with cells drawn by SummaryCellRenderer from the
                    // summary.
                    4 -> {
                        val resultsContainer = headerLayout.contentLayout
                        resultsContainer.removeAllViews()
                        val containerContext = resultsContainer.context
                        val constraintLayout = ConstraintLayout(containerContext)
                        val header = TableLayoutHelper.createTableHeader(
                            constraintLayout,
                            containerContext.getString(R.string.workout_timer_clock_time),
                            containerContext.getString(R.string.workout_time_fasted_duration_label),
                            false
                        )
                        val cellRenderer =
                            SummaryCellRenderer(
                                containerContext,
                                summary
                            )

                        // The first argument matches the row count that populateFollowAlong passes
                        // as content.size, so 1 gives a single data row under the header.
                        TableLayoutHelper.populateTable(
                            1,
                            header,
                            constraintLayout,
                            cellRenderer
                        )
                        // Fills the emptied container on both axes with the new table layout.
                        resultsContainer.addView(
                            constraintLayout,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                    3 -> {
                        // populateFollowAlong empties the container itself before it adds its own
                        // table.
                        SummaryViews.populateFollowAlong(
                            headerLayout.contentLayout,
                            summary
                        )
                    }
                    // Ordinals 0 to 2 build on views already inflated in contentLayout, such as
                    // divider_left and the column views, so this branch must not clear the
                    // container first.
                    2, 1, 0 -> {
                        val sectionViews =
                            SummaryViews.buildExerciseRows(headerLayout.contentLayout, summary)
                        // Receives the section title views in display order, plus the root and the
                        // scroll view. The controller is constructed here and not stored in a
                        // field.
                        StickyHeaderController(
                            sectionLayout.rootLayout,
                            sectionLayout.titleView,
                            root,
                            sectionViews,
                            scrollView,
                            null
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Reads the property again instead of the local, but between onCreateView and
        // onDestroyView both refer to the same binding.
        val toolbar = this.binding!!.includedLayout
        with(toolbar) {
            this.toolbar.setTitle(R.string.review_title)
            this.toolbar.let { toolbar ->
                // Hook the toolbar up to the navigation controller.
                NavigationUI.setupWithNavController(toolbar, this@ViewCompletedWorkoutFragment.findNavController())
                // The menu is inflated after the navigation setup, and the reload lookup below
                // finds its item by id in this menu.
                toolbar.inflateMenu(R.menu.completed_workout_menu)
            }
        }

        setHasOptionsMenu(true)

        // The reload item keeps its menu-defined visibility until this lookup finishes. It becomes
        // visible only when getWorkout returns non-null for the summary's dayId, planId and
        // workoutType.
        lifecycleScope.launch(Dispatchers.Main) {
            val canContinueWorkout = summaryViewModel.summary.let {
                tracker.getWorkout(it.dayId, it.planId, it.workoutType) != null
            }
            toolbar.toolbar.menu.findItem(R.id.workout_reload).isVisible =
                canContinueWorkout
        }
        // Returns true once it has handled reload; every other item is passed to
        // onOptionsItemSelected, and that call's result is returned.
        toolbar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.workout_reload -> {
                    // Launched in lifecycleScope because navigateToWorkout suspends, so the work
                    // ends with the fragment's lifecycle.
                    lifecycleScope.launch {
                        navigateToWorkout()
                    }
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Asks WorkoutSessionSaver to save a workout built from the summary's type, day id and name,
     * and plan id and name, with null as the last argument. It then navigates with whatever
     * directions come back.
     */
    private suspend fun navigateToWorkout() {
        val directions = workoutNavigationHelper.saveWorkout(
            summaryViewModel.summary.workoutType,
            summaryViewModel.summary.dayId,
            summaryViewModel.summary.dayName,
            summaryViewModel.summary.planId,
            summaryViewModel.summary.planName,
            null
        )
        // A null result means no navigation happens, and the user stays on this screen.
        directions?.let { findNavController().navigate(it) }
    }

    /**
     * Builds the summary bodies into existing ConstraintLayout containers and wires every view
     * with ConstraintSet clone, connect and applyTo passes.
     */
    object SummaryViews {

        /**
         * Adds the warm-up, main and cool-down sections and returns their title views
         */
        fun buildExerciseRows(container: ConstraintLayout, summary: WorkoutCompletedSummary): ArrayList<TextView> {
            val context = container.context
            val resources = context.resources
            val layoutInflater = LayoutInflater.from(context)
            val sectionViews = ArrayList<TextView>()

            val titleSpacing = resources.getDimensionPixelSize(R.dimen.general_screen_spacing)
            val interGroupDividerHeight = resources.getDimensionPixelSize(R.dimen.inter_exercise_divider_hight)
            // Index 0 is the anchor column for titles. A row's views at positions 0, 1 and 2 are
            // aligned to entries 1, 2 and 3 in turn.
            val tableViewIds = arrayOf(
                R.id.divider_left,
                R.id.value_column,
                R.id.reps_column,
                R.id.sets_column
            )

            // lastView is the current section title, and lastConstraint is the id that the next
            // block is placed under.
            var lastView = container.findViewById<View>(R.id.divider_left)
            var lastConstraint = tableViewIds[0]
            // Result cells are built with this themed context, so they take the summary row text
            // style without a style set per view.
            val summaryTextAppearance = ContextThemeWrapper(
                context, R.style.WorkoutSessionSummarySessionRow_Row_Text
            )

            // Empty lists are dropped before indexing, so i counts only the sections that are
            // shown, and the first visible section always gets index 0.
            listOf(summary.warmUp, summary.exercises, summary.coolDown)
                .filter { it.isNotEmpty() }
                .forEachIndexed { i, set ->
                    val titleRes = when (set) {
                        summary.warmUp -> R.string.workout_title_warmup
                        summary.exercises -> R.string.workout_title_main
                        summary.coolDown -> R.string.workout_script_canonical_type_cooldown_name
                        else -> R.string.empty
                    }

                    // Every section after the first inflates its own title row under the previous
                    // section's final anchor. It then makes that row the new lastView and
                    // lastConstraint.
                    if (i != 0) {
                        val sectionTitle = layoutInflater.inflate(
                            R.layout.stat_section_row,
                            container,
                            false
                        ) as TextView
                        sectionTitle.id = View.generateViewId()
                        container.addView(sectionTitle)

                        ConstraintSet().apply {
                            clone(container)

                            // Aligned to divider_left's start and stretched to the parent end, so
                            // later titles line up with the first one.
                            connect(
                                sectionTitle.id,
                                ConstraintSet.START,
                                R.id.divider_left,
                                ConstraintSet.START
                            )
                            connect(sectionTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            connect(
                                sectionTitle.id,
                                ConstraintSet.TOP,
                                lastConstraint,
                                ConstraintSet.BOTTOM
                            )

                            lastView = sectionTitle
                            lastConstraint = lastView.id

                            applyTo(container)
                        }
                    }

                    with(lastView as TextView) {
                        setText(titleRes)
                    }
                    // Collected in order for the sticky header controller.
                    sectionViews.add(lastView as TextView)

                    // Every exercise group after the first in a section starts below a new white
                    // divider of inter_exercise_divider_hight height. The first group starts
                    // directly under the section title.
                    set.forEachIndexed { w, exercise ->
                        var anchorId: Int
                        val dividerId: Int?
                        if (w != 0) {
                            val divider = View(context).apply {
                                id = View.generateViewId()
                                setBackgroundColor(Color.WHITE)
                                container.addView(
                                    this,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    interGroupDividerHeight
                                )
                            }
                            // The divider is added now but constrained only after its steps, at
                            // the dividerId step below. Its id serves as the top anchor for the
                            // first step.
                            anchorId = divider.id
                            dividerId = divider.id
                        } else {
                            anchorId = lastConstraint
                            dividerId = null
                        }

                        exercise.stepResults.forEach { stepResult ->
                            val titleView = TextView(context)
                            val exerciseName = ExerciseNameHelper.exerciseName(
                                stepResult.name,
                                exercise.groupType,
                                context,
                                ExerciseNameHelper.Companion.NameStyle.WorkoutSummary
                            )
                            titleView.text = exerciseName
                            titleView.id = View.generateViewId()

                            // Passes ConstraintSet.PARENT_ID, which is 0, as the width, so the
                            // title's width comes from its start and end constraints.
                            container.addView(
                                titleView,
                                ConstraintSet.PARENT_ID,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // For each result, builds a set number counting from 1, the value and
                            // the reps. It returns their ids as a three-element array in that
                            // order.
                            val elementIds: List<Array<Int>> = stepResult.results.mapIndexed { index, result ->
                                val setView = TextView(summaryTextAppearance)
                                setView.id = View.generateViewId()
                                setView.text = (index + 1).toString()

                                val valueView = TextView(summaryTextAppearance)
                                valueView.id = View.generateViewId()
                                valueView.text = result.value

                                val repsMax = TextView(summaryTextAppearance)
                                repsMax.id = View.generateViewId()
                                repsMax.text = result.reps

                                // All three cells of a result marked isBest are bold.
                                if (result.isBest) {
                                    setView.setTypeface(null, Typeface.BOLD)
                                    valueView.setTypeface(null, Typeface.BOLD)
                                    repsMax.setTypeface(null, Typeface.BOLD)
                                }

                                // Only the last result's set cell gets bottom padding, which
                                // spaces the step from whatever follows.
                                val spacing = index == stepResult.results.size - 1
                                if (spacing) {
                                    setView.setPadding(0, 0, 0, titleSpacing)
                                }

                                container.addView(setView, ConstraintSet.PARENT_ID, ViewGroup.LayoutParams.WRAP_CONTENT)
                                container.addView(valueView, ConstraintSet.PARENT_ID, ViewGroup.LayoutParams.WRAP_CONTENT)
                                container.addView(repsMax, ConstraintSet.PARENT_ID, ViewGroup.LayoutParams.WRAP_CONTENT)

                                arrayOf(
                                    setView.id,
                                    valueView.id,
                                    repsMax.id
                                )
                            }

                            ConstraintSet().apply {
                                clone(container)

                                // The exercise name spans from the parent start, inset by
                                // titleSpacing, to divider_left's end. It sits titleSpacing below
                                // the current anchor.
                                connect(
                                    titleView.id,
                                    ConstraintSet.START,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.START,
                                    titleSpacing
                                )
                                connect(
                                    titleView.id,
                                    ConstraintSet.END,
                                    R.id.divider_left,
                                    ConstraintSet.END
                                )
                                connect(
                                    titleView.id,
                                    ConstraintSet.TOP,
                                    anchorId,
                                    ConstraintSet.BOTTOM,
                                    titleSpacing
                                )

                                // Each row sits in the value columns below the previous row
                                elementIds.forEach { elements: Array<Int> ->
                                    elements.forEachIndexed { index, elementId ->
                                        connect(
                                            elementId,
                                            ConstraintSet.START,
                                            tableViewIds[index + 1],
                                            ConstraintSet.START
                                        )
                                        connect(
                                            elementId,
                                            ConstraintSet.END,
                                            tableViewIds[index + 1],
                                            ConstraintSet.END
                                        )
                                        connect(
                                            elementId,
                                            ConstraintSet.TOP,
                                            anchorId,
                                            ConstraintSet.BOTTOM,
                                            titleSpacing
                                        )
                                    }
                                    // The next row is placed under this row's set cell. With three
                                    // results, row 1 sits under the anchor, row 2 under row 1's
                                    // set cell, and row 3 under row 2's set cell.
                                    anchorId = elements[0]
                                }

                                // The next views are anchored to a new id referencing the last row and the title
                                val referencedIds = IntArray(2)
                                // The barrier covers the last row's set cell and the title, so the
                                // next step starts below whichever is lower. With no results, the
                                // barrier uses the previous anchor in place of a row.
                                referencedIds[0] = anchorId
                                anchorId = View.generateViewId()
                                referencedIds[1] = titleView.id
                                createBarrier(anchorId, Barrier.BOTTOM, 0, *referencedIds)

                                applyTo(container)
                            }
                        }

                        // The divider goes below lastConstraint before that value is replaced, so
                        // it sits under the previous group's final barrier.
                        ConstraintSet().apply {
                            clone(container)

                            if (dividerId != null) {
                                connect(dividerId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                                connect(dividerId, ConstraintSet.TOP, lastConstraint, ConstraintSet.BOTTOM)
                            }

                            applyTo(container)
                        }
                        // The group's final barrier becomes the anchor for the next group or
                        // section.
                        lastConstraint = anchorId
                    }
                }

            ConstraintSet().apply {
                clone(container)

                // Pins the last anchor to the parent bottom, so the container's height ends at the
                // final row or barrier.
                connect(
                    lastConstraint,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                applyTo(container)
            }

            return sectionViews
        }

        /**
         * Replaces the container's content with a two-column table. The first step name of the
         * first exercise group is the first column's header, so first() throws if exercises, or
         * that group's steps, are empty.
         */
        fun populateFollowAlong(container: ConstraintLayout, summary: WorkoutCompletedSummary) {
            container.removeAllViews()
            val context = container.context
            val layout = ConstraintLayout(context)
            val header = TableLayoutHelper.createTableHeader(
                layout,
                summary.exercises.first().stepResults.first().name,
                context.getString(R.string.workout_table_header_label_complete),
                false
            )
            // Each result adds one row. Step 0 of group 0 is skipped, since its name is already
            // the column header, and step 0 of every later group becomes a gray bold section
            // header. For groups [[A, B], [C, D]] with one result each, the rows are B, C (header)
            // and D.
            val content = ArrayList<FollowAlongDisplayData>()
            summary.exercises.forEachIndexed { sectionIndex, exerciseGroupSummary ->
                exerciseGroupSummary.stepResults.forEachIndexed { rowIndex, exerciseSummary ->
                    exerciseSummary.results.forEach { result ->
                        val exerciseName = exerciseSummary.name
                        // Steps after the first in a group become bold plain rows. The second
                        // column is empty for a completed result and shows "-" for one that was
                        // not completed.
                        if (rowIndex != 0) {
                            val spannableString = SpannableString(exerciseName).apply {
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    exerciseName.length,
                                    0
                                )
                            }
                            val weight = if (result.isCompleted) {
                                ""
                            } else {
                                "-"
                            }
                            content.add(
                                FollowAlongDisplayData(
                                    spannableString,
                                    weight,
                                    false
                                )
                            )
                        } else if (sectionIndex != 0) {
                            val spannableString = SpannableString(exerciseName).apply {
                                setSpan(
                                    TextAppearanceSpan(context, R.style.Text_Body3_Mid_Gray),
                                    0,
                                    exerciseName.length,
                                    0
                                )
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    exerciseName.length,
                                    0
                                )
                            }
                            content.add(
                                FollowAlongDisplayData(
                                    spannableString,
                                    "",
                                    true
                                )
                            )
                        }
                    }
                }
            }

            // This dimension sets both the renderer's spacing and the height of the dividers drawn
            // around header rows.
            val spanSize = container.resources.getDimensionPixelOffset(R.dimen.entry_view_divider_width)
            val cellRenderer = TableCellRenderer(context, spanSize, content)
            // The row count is content.size, and each cell comes from the renderer cast to View.
            TableLayoutHelper.populateTable(content.size, header, layout) { row, column ->
                cellRenderer(row, column) as View
            }

            // Add dividers above and below the header rows
            ConstraintSet().apply {
                clone(layout)

                content.forEachIndexed { index, it ->
                    if (it.isHeader) {
                        // Finds the first cell of a header row by the tag "(row,0)", so the table
                        // cells must carry tags in this form.
                        val dividerId = "($index,0)"
                        val dividerView = layout.findViewWithTag<TextView>(dividerId)
                        val leftDivider = View(context).apply {
                            setBackgroundResource(R.color.exercise_row_divider)
                            id = View.generateViewId()
                        }
                        val rightDivider = View(context).apply {
                            setBackgroundResource(R.color.exercise_row_divider)
                            id = View.generateViewId()
                        }
                        layout.addView(leftDivider)
                        layout.addView(rightDivider)

                        constrainHeight(leftDivider.id, spanSize)
                        constrainHeight(rightDivider.id, spanSize)

                        // leftDivider ends at the header cell's top, and rightDivider starts at
                        // its bottom, so one line runs above the header and one below.
                        connect(leftDivider.id, ConstraintSet.BOTTOM, dividerView.id, ConstraintSet.TOP)
                        connect(rightDivider.id, ConstraintSet.TOP, dividerView.id, ConstraintSet.BOTTOM)
                    }
                }
            }.also {
                it.applyTo(layout)
            }

            // The finished table is added to the emptied container and fills it on both axes.
            container.addView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * One follow-along table row. percentage holds the second column's text, and isHeader marks
     * section header rows, which get dividers above and below.
     */
    data class FollowAlongDisplayData(val exerciseName: SpannableString, val percentage: String, val isHeader: Boolean)
}
