package scroll.coordinates

import tracking2.TrackingSet

internal object TrackingCoordinatesCache {

    val cache = HashMap<TrackingSet, SetCoordinates>()
    
    val spacing = 16f

    var counter = 0
    
    /**
     * Starts at Integer.MAX_VALUE; trackingScrollOnFocus compares it with counter.
     */
    var minIndex = Integer.MAX_VALUE
}
