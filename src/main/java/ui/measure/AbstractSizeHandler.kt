/*
 * Base for size handlers that hold a fixed width and height and measure within a MeasureScope.
 */
package ui.measure

import androidx.compose.ui.layout.MeasureScope

public abstract class AbstractSizeHandler(val width: Int, val height: Int) {
    public abstract fun onMeasure(scope: MeasureScope)
}
