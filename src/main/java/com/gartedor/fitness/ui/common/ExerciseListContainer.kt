/*
 * Rebuilds its whole content from a list of exercise groups. A single vertical column holds one
 * horizontal row per step, each with a circular image bound through ExerciseBindings and a
 * weighted name label. Image taps go to whatever Callback is set at tap time, with the step and
 * the group it came from.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.goal.Gender
import app.settings2.getExerciseMediaForGender
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.ExerciseStep
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Defines the layout requirements for a group of exercise rows within a [ConstraintLayout].
 */
class ExerciseListContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs,defStyleAttr) {

    data class RowGroup(val viewId: Int, val rows: List<Row>)
    data class Row(
        val imageId: Int,
        val playButtonId: Int?,
        val nameId: Int,
        val setsId: Int?
    )

    interface Callback {
        fun onVideoTapped(exerciseStep: ExerciseStep, parent: ExerciseGroup)
    }

    object ExerciseBindings {
        /**
         * Step id 42 with type image gives exercise-42-image. The image and the name of one step
         * get different keys, while two steps with the same id would share them.
         */
        fun exerciseStepKey(exerciseStepId: String, type: String) = "exercise-$exerciseStepId-$type"

        /**
         * With media, its image URL is loaded at the given size, fitted, circle-cropped and
         * cross-faded, with a fallback drawable as placeholder; without media, that same drawable
         * id is loaded circle-cropped in its place.
         */
        fun bindImage(
            media: ExerciseMedia?,
            loader: ImageLoader,
            intoView: CircleImageView,
            size: ImageLoader.ImageSize
        ) {
            if (media != null) {
                loader.load(media.imageUrl, size)
                    .fitCenter()
                    .placeholder(2131231349)
                    .apply(RequestOptions.circleCropTransform())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(intoView)
            } else {
                loader.load(2131231349)
                    .apply(RequestOptions.circleCropTransform())
                    .into(intoView)
            }
        }
    }

    /**
     * Null means taps on images do nothing.
     */
    var callback: Callback? = null

    /**
     * Shows one row per step of the groups: the step's image for the media gender, its name and its
     * number of sets. Tapping a row's image reports the step to the callback.
     */
    fun setGroups(groups: List<ExerciseGroup>, mediaGender: Gender) {
        // Calling again replaces all earlier rows.
        removeAllViews()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // 48dp in pixels: density 2.0 gives 96, and the label's start padding, a quarter of it, is
        // 24.
        val imageSize = (48 * resources.displayMetrics.density).toInt()
        groups.forEach { group ->
            group.exerciseSteps.forEach { step ->
                val row = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                }
                val image = CircleImageView(ContextThemeWrapper(context, context.theme))
                ExerciseBindings.bindImage(step.media?.getExerciseMediaForGender(mediaGender), ImageLoader(image), image, ImageLoader.ImageSize.Small)
                image.transitionName = ExerciseBindings.exerciseStepKey(step.stepId, "image")
                // Captures step and group but reads callback only when tapped, so a callback set
                // later still receives taps.
                image.setOnClickListener { callback?.onVideoTapped(step, group) }
                row.addView(image, LinearLayout.LayoutParams(imageSize, imageSize))
                val name = TextView(context).apply {
                    // Shows the name followed by the set count in brackets, e.g. Squat (3).
                    text = "${step.name} (${step.numberOfSets})"
                    transitionName = ExerciseBindings.exerciseStepKey(step.stepId, "name")
                    setPadding(imageSize / 4, 0, 0, 0)
                }
                // Zero width with weight 1 gives the label all of the row's width left after the
                // image.
                row.addView(name, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                column.addView(row)
            }
        }
    }
}
