/*
 * Turns a workout's exercise groups into preview rows and lays them out in a ConstraintLayout.
 * buildExercises flattens the groups into one ExerciseStepInfo per step, picking media by gender
 * and recording each step's group index and type. populateSteps then inflates a row per entry,
 * stacks the rows vertically and adds a marker beside a run of consecutive steps from one
 * non-Exercise group. repsLabel and SetsRepsExerciseInfo build the texts for sets-and-reps rows.
 */
package com.gartedor.fitness.ui.athlete.day

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseGroup
import com.gartedor.fitness.common.api.fitness.model.StoreExerciseStep
import app.goal.Gender
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.ui.common.VerticalTextView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitions
import app.fragments.WorkoutSetClickListener
import java.net.URL

object WorkoutPreviewBinder {

    /**
     * Works in two passes: it first inflates and adds every row, then builds the constraints over
     * the collected view ids. Rows and markers are added to the container, never removed, so each
     * call adds another full set of views.
     */
    fun populateSteps(
        container: ConstraintLayout,
        steps: ArrayList<ExerciseStepInfo>,
        listener: StepClickListener?
    ) {
        val context = container.context
        val imageLoader = ImageLoader(context)
        val inflater = LayoutInflater.from(context)
        val resources = container.resources
        val stepViewIds = ArrayList<Int>()

        val stepSpacing = resources.getDimensionPixelOffset(R.dimen.preview_step_size)
        val edgeMargin = resources.getDimensionPixelOffset(R.dimen.spacing_small)
        val superSetVertical = resources.getDimensionPixelOffset(R.dimen.super_set_vertical_spacing)
        val horizontal = resources.getDimensionPixelOffset(R.dimen.super_set_horizontal_spacing)

        val constraintSet = ConstraintSet()

        steps.forEachIndexed { i, step ->
            // Create the view
            val view = inflater.inflate(R.layout.view_workout_preview_step, container, false)
            // Generated ids are what the ConstraintSet connections refer to; inflated rows share
            // the layout's id otherwise.
            view.id = View.generateViewId()
            view.tag = "${step.groupIndex} - $i"

            view.findViewById<TextView>(R.id.view_workout_preview_step_title).text = step.step.name
            imageLoader
                .load(step.imageUrl, ImageLoader.ImageSize.Small)
                .transition(ImageTransitions.withCrossFade())
                .into(
                    view.findViewById<ImageView>(R.id.view_workout_preview_step_image)
                )
            view.findViewById<TextView>(R.id.view_workout_preview_step_label1).text = step.step.label1
            view.findViewById<TextView>(R.id.view_workout_preview_step_label2).text = step.step.label2

            container.addView(view)
            // Set up the click listener
            if (listener == null) {
                view.isClickable = false
            } else {
                // The listener receives i, the step's position in steps, not its position within
                // its group.
                view.setOnClickListener(WorkoutSetClickListener(listener, i))
            }
            // Optionally show the play icon
            val video = view.findViewById<ImageView>(R.id.view_workout_preview_step_play_icon)
            if (step.hasVideo) {
                video.visibility = View.VISIBLE
            } else {
                video.visibility = View.GONE
            }

            // stepViewIds[k] always belongs to steps[k], which the second pass relies on to pair
            // views with their steps.
            stepViewIds.add(view.id)
        }
        // Cloning after all rows are added lets the set start from their current layout params
        // before the connections are changed.
        constraintSet.clone(container)

        // prevStepId is only read from the second row on, by which point it holds the previous
        // row's id.
        var prevStepId = 0
        var superSetStart: Int? = null
        var superSetGroupIndex: Int? = null
        stepViewIds.forEachIndexed { index, viewId ->
            val step = steps[index]
            val isFirst = index == 0
            val isLast = index == stepViewIds.lastIndex
            // The tighter superSetVertical gap is used only between two neighbouring non-Exercise
            // steps. Example: types Exercise, superset, superset, Exercise give gaps stepSpacing,
            // stepSpacing, superSetVertical, stepSpacing.
            val itemTopSpacing = when {
                isFirst -> stepSpacing
                steps[index - 1].groupType == ExerciseGroupType.Exercise ||
                    steps[index].groupType == ExerciseGroupType.Exercise ->
                    stepSpacing
                else -> superSetVertical
            }

            constraintSet.connect(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, edgeMargin)
            constraintSet.connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, edgeMargin)

            // Vertical constraints
            if (isFirst) {
                // First one attaches to the top
                constraintSet.connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, stepSpacing)
            } else {
                // Now constrain below
                constraintSet.connect(viewId, ConstraintSet.TOP, prevStepId, ConstraintSet.BOTTOM, itemTopSpacing)
            }
            // Pinning the last row's bottom to the parent lets a wrap-content container size
            // itself to the stacked rows.
            if (isLast) {
                // Last one attaches to the bottom
                constraintSet.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, edgeMargin)
            }
            // Constrain size - width matches constraint, height wraps content
            constraintSet.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT)

            // Now handle supersets
            if (superSetStart != null) {
                // For a last row that belongs to the open group, the marker ends at that row; in
                // the other cases it ends at the row before the current one.
                val superSetBottom = if (isLast && step.groupType != ExerciseGroupType.Exercise) {
                    stepViewIds.last()
                } else if (isLast) {
                    stepViewIds[index - 1]
                } else {
                    stepViewIds[index - 1]
                }

                // A marker is closed when the group index changes or the list ends. Example:
                // Exercise, superset group 1, superset group 1, Exercise closes at index 3,
                // spanning rows 1 to 2.
                if (superSetGroupIndex != null && step.groupIndex == superSetGroupIndex && !isLast) {
                    // Still inside the current group
                } else {
                    // Create the marker view
                    val start = steps[superSetStart!!]
                    // The marker's top is tied to the first row of the open group, which
                    // superSetStart holds.
                    val startId = stepViewIds[superSetStart!!]
                    val marker = inflater.inflate(R.layout.view_workout_preview_super_set_marker, container, false)
                    marker.id = View.generateViewId()

                    marker.findViewById<VerticalTextView>(R.id.view_workout_preview_super_set_marker_title)
                        .text = start.groupType.localizedName
                    container.addView(marker)

                    // Constrain the marker
                    constraintSet.connect(marker.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontal)
                    constraintSet.connect(marker.id, ConstraintSet.TOP, startId, ConstraintSet.TOP)
                    constraintSet.connect(marker.id, ConstraintSet.BOTTOM, superSetBottom, ConstraintSet.BOTTOM)
                    // MATCH_CONSTRAINT height stretches the marker between the top and bottom
                    // anchors set above, so it covers the whole run of rows.
                    constraintSet.constrainHeight(marker.id, ConstraintSet.MATCH_CONSTRAINT)
                    constraintSet.constrainWidth(marker.id, ConstraintSet.WRAP_CONTENT)

                    // Clear our super set state
                    superSetStart = null
                    // The state is reset before the check below, so a new group that directly
                    // follows another one starts its own run on this same row.
                    superSetGroupIndex = null
                }
            }

            // are we starting one?
            if (step.groupType != ExerciseGroupType.Exercise && superSetStart == null) {
                // A run opened on the last row gets no marker, because no later row comes to close
                // it.
                superSetStart = index
                superSetGroupIndex = step.groupIndex
            }

            prevStepId = viewId
        }
        // Nothing is positioned until this call applies every connection at once.
        constraintSet.applyTo(container)
    }

    /**
     * One row per step of [groups], in order: the media follow [gender] (female media for Female,
     * male otherwise), a step with an explanation video gets the play icon, and [info] builds the
     * row's texts.
     */
    fun buildExercises(
        resources: Resources,
        gender: Gender,
        groups: List<StoreExerciseGroup>,
        maleMedia: (StoreExerciseStep) -> ExerciseMedia,
        femaleMedia: (StoreExerciseStep) -> ExerciseMedia,
        info: (StoreExerciseStep, Resources, URL) -> ExerciseInfo,
    ): ArrayList<ExerciseStepInfo> {
        val steps = ArrayList<ExerciseStepInfo>()
        // groupIndex is the group's position in groups and is shared by all of its steps;
        // populateSteps compares it between neighbouring rows to tell apart runs of the same group
        // type.
        groups.forEachIndexed { groupIndex, group ->
            group.steps.forEach { step ->
                val media = if (gender == Gender.Female) femaleMedia(step) else maleMedia(step)
                // The image URL is given both to info and to the row itself; hasVideo only tests
                // for a non-null explanation video URL.
                steps.add(
                    ExerciseStepInfo(
                        info(step, resources, media.imageUrl), group.type, groupIndex, media.imageUrl,
                        media.explanationVideoUrl != null
                    )
                )
            }
        }
        return steps
    }

    fun repsLabel(exercise: StoreExerciseStep, resources: Resources): String {
        val resource = R.plurals.exercise_detail_footer_description_reps
        // Only the first rep target is used. Its max sets both the plural form and the shown
        // number; with no targets, count 1 is used. Example: max 12 gives
        // getQuantityString(resource, 12, 12).
        val reps = exercise.repTargets?.firstOrNull()
        val repCount = reps?.max ?: 1
        return resources.getQuantityString(resource, repCount, repCount)
    }

    data class ExerciseInfo(
        val name: String,
        val label1: String,
        val label2: String,
        val imageUrl: URL
    )

    /**
     * One row's data. groupType and groupIndex drive spacing and markers in populateSteps, and
     * hasVideo toggles the play icon.
     */
    data class ExerciseStepInfo(
        val step: ExerciseInfo,
        val groupType: ExerciseGroupType,
        val groupIndex: Int,
        val imageUrl: URL,
        val hasVideo: Boolean
    )

    /**
     * Receives the tapped row's position in the steps list passed to populateSteps.
     */
    interface StepClickListener {
        fun onItemClick(position: Int)
    }
}

/** The container's step rows (see WorkoutPreviewBinder.populateSteps). */
fun ConstraintLayout.populateSteps(
    steps: ArrayList<WorkoutPreviewBinder.ExerciseStepInfo>,
    listener: WorkoutPreviewBinder.StepClickListener?
) = WorkoutPreviewBinder.populateSteps(this, steps, listener)

/** A sets-and-reps step's row texts: its name, its number of sets and its reps (WorkoutPreviewBinder.repsLabel). */
fun SetsRepsExerciseInfo(step: StoreExerciseStep, resources: Resources, imageUrl: URL) =
    WorkoutPreviewBinder.ExerciseInfo(
        step.name,
        resources.getQuantityString(R.plurals.SetsFormatString, step.numberOfSets, step.numberOfSets),
        WorkoutPreviewBinder.repsLabel(step, resources),
        imageUrl
    )
