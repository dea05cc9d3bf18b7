/*
 * Overlay frame holding a skip-forward or skip-back control, picked by a boolean styled attribute
 * at construction. Every touch goes to a gesture detector whose listener is given this view.
 * setControlsVisible animates the control in or out, and after showing it schedules an automatic
 * hide one second later. setOnClickListener also keeps the listener in the public clickListener.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding.TwoImageBinding
import app.di.ResourceIds
import app.ui.collapse.VideoSkipGestureListener

class VideoSkipGestureView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    var clickListener: View.OnClickListener? =null

    private val _binding : TwoImageBinding?
    val binding: TwoImageBinding
        get() = _binding!!

    /**
     * Built during construction with this view passed to the listener, before the init block
     * inflates the controls.
     */
    private val gestureDetector = GestureDetectorCompat(context, VideoSkipGestureListener(this))

    var listener: OnSkipListener? = null

    private val hideRunnable = Runnable { setControlsVisible(false) }

    interface OnSkipListener {
        fun  onSkip()
    }

    init {
        // Inflates without attaching, adds the root as a child, then binds to it.
        _binding = LayoutInflater.from(context).inflate(2131558820, this, false)
            .also { addView(it) }
            .let { TwoImageBinding.bind(it) }

        val styledAttributes = context.obtainStyledAttributes(attrs, ResourceIds.resourceIdGroupG, 0, 0)
        val forward = styledAttributes.getBoolean(0, false)
        styledAttributes.recycle()
        // Attribute index 0, defaulting to false, gives the backward variant.
        if (forward) {
            binding.trailingIcon.setImageResource(2131231159)
            binding.labelView.setText(2132018560)
        } else {
            // Mirrors the leading icon horizontally, so the same artwork points the other way.
            binding.leadingIcon.scaleX = -1f
            binding.trailingIcon.setImageResource(2131231158)
            binding.labelView.setText(2132018561)
        }
    }

    fun setControlsVisible(show: Boolean): Unit = with(binding) {
        // Animate
        val transition = AutoTransition().apply {
            // Animates only rootLayout, over 300 ms.
            duration = 300
            addTarget(rootLayout)
        }
        TransitionManager.beginDelayedTransition(this@VideoSkipGestureView, transition)
        // Update visibility
        rootLayout.visibility = if (show) View.VISIBLE else View.GONE

        // Cancels any pending hide first, so each show restarts the one-second timer. E.g. shown
        // at 0 s and again at 0.8 s, it hides at 1.8 s. A hide also cancels one still pending.
        removeCallbacks(hideRunnable)
        if (show) postDelayed(hideRunnable, 1000)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let(gestureDetector::onTouchEvent)
        // Always true, so this view keeps receiving the rest of each gesture after the down event.
        // A null event is ignored.
        return true
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        clickListener = listener
    }
}
