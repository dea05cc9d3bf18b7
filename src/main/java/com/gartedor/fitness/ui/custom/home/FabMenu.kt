/*
 * Animates an expandable floating action menu: the main button rotates, the menu buttons and their
 * labels slide out from the main button's position, and one or two dimming overlay views fade in
 * behind them. The constructor hides the items and prepares the main overlay. Each animate call
 * builds and starts one AnimatorSet, and when that set ends or is cancelled, resetState hides
 * everything after a close and clears the animating flag. expanded takes its new value as soon as
 * an animation starts, and any call made while an animation runs is dropped.
 */
package com.gartedor.fitness.ui.custom.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gartedor.fitness.R
import app.customdays.SettingsClickListener

class FabMenu(
    private val fab: FloatingActionButton,
    private val menu: List<FabMenuItem>,
    private val mainOverlayView: View,
    private val otherOverlayView: View?,
) {
    /**
     * The one listener instance goes on the main overlay in init and on the other overlay each
     * time the menu opens.
     */
    private val overlayClickListener = SettingsClickListener(
        0,
        this
    )
    /**
     * Holds the main overlay, and init appends otherOverlayView when one is given, so the fades
     * cover one or two views.
     */
    private val overlayViews: ArrayList<View> = arrayListOf(
        mainOverlayView
    )

    private val overlayColor: Int

    init {
        menu.forEach {
            // INVISIBLE rather than GONE keeps the items laid out, so their y positions exist when
            // animate measures offsets from the fab.
            it.titleView.visibility = View.INVISIBLE
            it.button.visibility = View.INVISIBLE
        }

        otherOverlayView?.let(overlayViews::add)

        // Resolved once, with a null theme, and reused for the other overlay on each open.
        overlayColor = mainOverlayView.resources.getColor(R.color.custom_tab_menu_overlay, null)
        mainOverlayView.setBackgroundColor(overlayColor)
        mainOverlayView.setOnClickListener(overlayClickListener)
    }

    /**
     * Set to the requested state when an animation starts, not when it ends; resetState leaves it
     * unchanged.
     */
    var expanded = false
        private set
    /**
     * Set by animate and cleared only by resetState; while it is true, animate returns at once.
     */
    private var animating = false

    fun animate(open: Boolean) {
        if (animating) {
            return
        }
        expanded = open
        animating = true

        // Example: with a 200 ms short time, the overlays fade for 100 ms, and when closing they
        // start at 100 ms, so they fade out in the second half.
        val duration = fab.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        val fromAlpha = if (open) 0f else 1f
        val toAlpha = if (open) 1f else 0f
        val targetRotation = if (open) 135f else 0f

        // Only opening makes the overlays visible and sets their starting alpha; closing fades
        // them from their current state.
        if (open) {
            otherOverlayView?.apply {
                setOnClickListener(overlayClickListener)
                setBackgroundColor(this@FabMenu.overlayColor)
            }
            overlayViews.forEach { view ->
                view.visibility = View.VISIBLE
                view.alpha = fromAlpha
            }
        }

        AnimatorSet().apply {
            overlayViews.forEach { view ->
                play(
                    ObjectAnimator
                        .ofFloat(
                            view,
                            View.ALPHA,
                            fromAlpha,
                            toAlpha
                        )
                        .apply {
                            this.duration = duration / 2
                            if (!open) startDelay = duration - this.duration
                        }
                )
            }

            menu.forEach { item ->
                val sourceY = fab.y - item.button.y
                val translationY = if (open) sourceY else 0F
                val targetY = if (open) 0F else sourceY

                playTogether(
                    arrayListOf<Animator>().apply {
                        add(
                            item
                                .button
                                .apply {
                                    // Set before the animator starts so that, when opening, the
                                    // button appears over the fab instead of at rest for a frame.
                                    this.translationY = translationY
                                    visibility = View.VISIBLE
                                }
                                .let { button ->
                                    ObjectAnimator.ofFloat(
                                        button,
                                        View.TRANSLATION_Y,
                                        translationY,
                                        targetY
                                    )
                                }
                        )
                        add(
                            item
                                .titleView
                                .apply {
                                    this.translationY = translationY
                                    visibility = View.VISIBLE
                                    alpha = fromAlpha
                                }
                                .let { titleView ->
                                    ObjectAnimator
                                        .ofFloat(
                                            titleView,
                                            View.TRANSLATION_Y,
                                            translationY,
                                            targetY
                                        )
                                }
                        )
                        add(
                            item
                                .titleView
                                .let { titleView ->
                                    ObjectAnimator
                                        .ofFloat(
                                            titleView,
                                            View.ALPHA,
                                            fromAlpha,
                                            toAlpha
                                        )
                                        .apply {
                                            // When opening, the label starts to fade in a quarter
                                            // of the way through, after it has begun to slide.
                                            if (open) startDelay = duration / 4
                                        }
                                }
                        )
                    }.onEach {
                        // Each duration is shortened by its delay so all three item animators end
                        // together. For example, 200 ms with a 50 ms delay gives 150 ms.
                        it.duration = duration - it.startDelay
                    }
                )
            }

            // With only one value, the rotation runs from the fab's current angle.
            play(
                ObjectAnimator
                    .ofFloat(
                        fab,
                        View.ROTATION,
                        targetRotation
                    )
            )

            addListener(object : Animator.AnimatorListener {

                override fun onAnimationEnd(animator: Animator) {
                    resetState(
                        open,
                        this@FabMenu
                    )
                }

                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
            })
            // A cancelled set also reaches resetState, so animating is cleared and later calls are
            // accepted.
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationCancel(animator: Animator) {
                    resetState(
                        open,
                        this@FabMenu
                    )
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })

            start()
        }
    }

    /**
     * Applies the end state without animating: with open false it hides the items and overlays at
     * once. It does not change expanded.
     */
    fun resetState(open: Boolean) = resetState(open, this)

    companion object {

        // After a close it hides the items, resets their offsets and hides the overlays; after an
        // open it leaves the items as the animation left them. Both cases clear animating.
        private fun resetState(
            open: Boolean,
            it: FabMenu
        ) {
            if (!open) {
                it.menu.forEach { item ->
                    item.button.apply {
                        visibility = View.INVISIBLE
                        translationY = 0F
                    }
                    item.titleView.apply {
                        visibility = View.INVISIBLE
                        translationY = 0F
                    }
                }
                it.overlayViews.forEach { view ->
                    view.visibility = View.INVISIBLE
                }
            }
            it.animating = false
        }
    }

    /**
     * Pairs a menu button with the label that slides and fades alongside it.
     */
    data class FabMenuItem(
        val button: FloatingActionButton,
        val titleView: TextView
    )
}
