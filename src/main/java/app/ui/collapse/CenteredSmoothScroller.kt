/*
 * Smooth scroller that always searches upward, toward lower positions, and, once the target is
 * laid out, returns the fixed snapOffset as the final vertical distance, whatever the view's
 * place.
 */
package app.ui.collapse

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteredSmoothScroller(context: Context, private val snapOffset: Int) :
    LinearSmoothScroller(context) {
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return PointF(0f, -1f)
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        return snapOffset
    }

    override fun getVerticalSnapPreference(): Int {
        // snap to start
        return -1
    }
}
