/*
 * Shows, after an exercise video, either an up-next group with the next exercise's image and name
 * or a group of replay buttons. setNextExercise fills the up-next group and starts a five-second
 * countdown. When that countdown ends while still current and the view model has a next exercise,
 * it moves the view model forward by one; otherwise it switches to the replay group.
 * autoAdvanceAnimator is the state shared by both methods and the animator listeners, and
 * viewModel must be assigned from outside before any view-model step takes effect.
 */
package com.gartedor.fitness.ui.explanation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.CircleAvatarBinding
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.common.CircleImageView
import explanation.ui.exercise.CircleCropRequestInitializer
import explanation.ui.exercise.CircleImageAnimatorListener
import exercise.UpNextActionClickListener
import app.exercisepicker.MultiActionClickListener
import resetpassword.ExplanationClickListener
import resetpassword.ViewHolderClickListener
import views.ViewLookup

class UpNextView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    @JvmField
    var viewModel: ExerciseExplanationViewModel? = null
    /**
     * The running countdown, or null; the end listener compares against it by identity to tell the
     * current countdown from a replaced or cancelled one.
     */
    internal var autoAdvanceAnimator: ValueAnimator? = null
    val binding: CircleAvatarBinding
    private val replayViews: Array<View>
        get() = arrayOf(binding.centerButton, binding.leftButton, binding.rightButton)
    private val upNextViews: Array<View>
        get() = arrayOf(binding.button, binding.circleImageView, binding.primaryTextView, binding.miniatureImageView, binding.secondaryTextView)

    init {
        // Inflated without attaching and then added, so the layout root becomes this view's single
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_keyword_filter, this, false)
        addView(view)

        // These lookups keep no result but still throw if the guideline is missing from the
        // layout.
        view.requireChild(2131362999) as Guideline
        view.requireChild(2131363000) as Guideline
        val background = view.requireChild(R.id.action_button) as Button
        val contentView = view.requireChild(R.id.avatar_image) as CircleImageView
        val editor = view.requireChild(R.id.name_text) as TextView
        view.requireChild(R.id.spacer) as Guideline
        val divider = view.requireChild(R.id.subtitle_text) as ImageView
        val activeChip = view.requireChild(R.id.badge_image) as TextView
        val inactiveChip = view.requireChild(R.id.close_button) as TextView
        // Fails with ClassCastException if the root is not a ConstraintLayout.
        view as ConstraintLayout
        val clickListener = view.requireChild(R.id.menu_button) as ImageButton
        val focusedChip = view.requireChild(R.id.favorite_button) as ImageButton
        val checkedChip = view.requireChild(R.id.share_button) as ImageButton

        this.binding = CircleAvatarBinding(background, contentView, editor, divider, activeChip, inactiveChip, clickListener, focusedChip, checkedChip)

        clickListener.isActivated = true

        background.setOnClickListener(UpNextActionClickListener(this))
        contentView.setOnClickListener(ExplanationClickListener(1, this))
        focusedChip.setOnClickListener(ViewHolderClickListener(1, this))
        checkedChip.setOnClickListener(MultiActionClickListener(1, this))

        // Applies the window inset to the title at once if it is already known, otherwise when it arrives
        val insetCallback = DispatchingFunction(0, inactiveChip)
        val cachedInset = SharedIntHolder.value
        if (cachedInset != null) {
            insetCallback.invoke(cachedInset.toInt())
        } else {
            inactiveChip.setOnApplyWindowInsetsListener(InsetsListenerAdapter(insetCallback))
        }
    }

    /**
     * Turns a missing child into an exception naming the id's resource, so a layout mismatch fails
     * during construction rather than at first use.
     */
    private fun View.requireChild(@IdRes id: Int): View {
        return ViewLookup.findChildViewById(id, this) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }

    /**
     * INVISIBLE rather than GONE keeps both groups' space in the layout while one is hidden.
     */
    fun setUpNextVisible(show: Boolean) {
        upNextViews.forEach { it.visibility = if (show) View.VISIBLE else View.INVISIBLE }
        replayViews.forEach { it.visibility = if (show) View.INVISIBLE else View.VISIBLE }

        if (!show) {
            // Cancelling makes Android call onAnimationCancel and then onAnimationEnd; the cancel
            // listener clears the field first, so the end listener takes the replay branch and
            // calls this method again, where the null field makes the cancel a no-op.
            autoAdvanceAnimator?.cancel()
            autoAdvanceAnimator = null
            viewModel?.let {
                // rightButton is enabled only if an earlier exercise with media exists;
                // currentIndex must hold a value here, or the !! throws.
                binding.rightButton.isEnabled = it.playlist.prePlayable(it.currentIndex.value!!) != null
                binding.centerButton.isEnabled = it.hasNextExercise()
            }
        }
    }

    fun setNextExercise(next: ExerciseExplanation?) {
        // An exercise without media is handled like having no next exercise and shows the replay
        // group.
        if (next == null || next.media == null) {
            setUpNextVisible(false)
            return
        }

        // Must come before showing the group, because the old countdown's end callback runs the
        // replay branch and hides the up-next views, which the next line then shows again.
        autoAdvanceAnimator?.cancel()
        setUpNextVisible(true)

        val avatarView = this.binding.circleImageView
        val nameView = this.binding.primaryTextView
        ImageLoader(avatarView)
            .load(next.media.imageUrl, ImageLoader.ImageSize.Medium, ImageLoader.ImageSize.Small, CircleCropRequestInitializer())
            .into(avatarView)
        nameView.text = next.name
        avatarView.setProgress(true, 0f)

        // Runs from 0 to 1 linearly over 5000 ms, so after 2500 ms the animated value is 0.5.
        ValueAnimator.ofFloat(0f, 1f).run {
            duration = 5000L
            interpolator = LinearInterpolator()
            addUpdateListener(CircleImageAnimatorListener(avatarView, this))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // No-op
                }
                override fun onAnimationEnd(animation: Animator) {
                    // No-op
                }
                override fun onAnimationCancel(animation: Animator) {
                    autoAdvanceAnimator = null
                }
                override fun onAnimationRepeat(animation: Animator) {
                    // No-op
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // No-op
                }
                // Navigates forward only if this animator is still the current one and a next
                // exercise exists; with no view model set, nothing happens besides clearing the
                // field.
                override fun onAnimationEnd(animation: Animator) {
                    viewModel?.let {
                        if (animation == autoAdvanceAnimator && it.hasNextExercise()) {
                            it.navigateToPlayable(1)
                        } else {
                            setUpNextVisible(false)
                        }
                    }
                    autoAdvanceAnimator = null
                }
                override fun onAnimationCancel(animation: Animator) {
                    // No-op
                }
                override fun onAnimationRepeat(animation: Animator) {
                    // No-op
                }
            })
            start()
            // The previous countdown was cancelled before the views were shown, so only the newest
            // countdown can pass the identity check on end.
            autoAdvanceAnimator = this
        }
    }
}
