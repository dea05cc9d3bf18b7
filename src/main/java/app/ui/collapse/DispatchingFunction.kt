/*
 * Runs one action, chosen by kind, on the stored target with the invoked value. Kind 0 sets a
 * view's top margin and keeps its other margins, kind 1 hands a back-press callback to the
 * fragment's handleBackPressed, and any other kind wraps a chart type in a chart-tap event for a
 * listener.
 */
package app.ui.collapse

import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.progress2.ProgressEvent
import chart.ChartType
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment

internal class DispatchingFunction(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = target as View
                val top = value as Int
                val lp = v.layoutParams
                // A view whose layout params carry no margins is left unchanged.
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.setMargins(lp.leftMargin, top, lp.rightMargin, lp.bottomMargin)
                }
            }

            1 -> {
                target as WorkoutCompletedFragment
                value as OnBackPressedCallback
                WorkoutCompletedFragment.handleBackPressed(target, value)
            }

            else -> {
                val listener = target as (ProgressEvent.OnChartTap) -> Unit
                val type = value as ChartType
                listener(ProgressEvent.OnChartTap(type))
            }
        }
    }
}
