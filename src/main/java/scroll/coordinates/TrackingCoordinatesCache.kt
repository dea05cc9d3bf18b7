package scroll.coordinates

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import tracking2.TrackingSet

internal object TrackingCoordinatesCache {

    val cache = HashMap<TrackingSet, SetCoordinates>()
    
    val spacing = 16f

    var counter = 0

    /** The visible height of the list (px): the last measured size of the train screen's box, counter. */
    val visibleHeight: Int get() = counter

    /** The gap kept between a scrolled-to set row and the list's edge. */
    val scrollMargin: Dp get() = spacing.dp
    
    /**
     * Starts at Integer.MAX_VALUE; trackingScrollOnFocus compares it with counter.
     */
    var minIndex = Integer.MAX_VALUE

    /**
     * The packed value of a measured size (width in the high 32 bits, height in the low ones), for
     * Java callers, which cannot unbox IntSize.
     */
    fun packedSize(size: Any): Long = (size as IntSize).let { it.width.toLong() shl 32 or (it.height.toLong() and 0xffffffffL) }
}
