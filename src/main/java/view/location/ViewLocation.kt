/*
 * Returns a View's screen position, read from its two-int array, as a Point of x and y.
 */
package view.location

import android.graphics.Point
import android.view.View

fun View.getLocationOnScreen(): Point {
    val locationOnScreen = intArrayOf(0, 0)
    getLocationOnScreen(locationOnScreen)
    return Point(locationOnScreen[0], locationOnScreen[1])
}
