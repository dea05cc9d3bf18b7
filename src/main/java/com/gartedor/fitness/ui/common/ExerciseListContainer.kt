package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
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

    /**
     * playButtonId and setsId are nullable, so a row may have neither.
     */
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
         * For example, ("42", "image") gives "exercise-42-image". The same id and type always give
         * the same key.
         */
        fun exerciseStepKey(exerciseStepId: String, type: String) = "exercise-$exerciseStepId-$type"

        fun bindImage(
            media: ExerciseMedia?,
            loader: ImageLoader,
            intoView: CircleImageView,
            size: ImageLoader.ImageSize
        ) {
            // Both branches circle-crop, so a row keeps the same shape with or without media.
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

    var callback: Callback? = null
}
