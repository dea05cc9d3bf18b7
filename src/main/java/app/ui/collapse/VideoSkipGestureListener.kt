/*
 * A double tap shows the skip view's controls and reports a skip; a single tap, fired only once no
 * second tap follows, goes to its click listener.
 */
package app.ui.collapse

import android.view.GestureDetector
import android.view.MotionEvent
import com.gartedor.fitness.ui.common.VideoSkipGestureView

class VideoSkipGestureListener(
    private val skipView: VideoSkipGestureView
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent) = true.also {
        skipView.setControlsVisible(true)
        skipView.listener?.onSkip()
    }

    override fun onSingleTapConfirmed(e: MotionEvent) = true.also {
        skipView.clickListener?.onClick(skipView)
    }
}
