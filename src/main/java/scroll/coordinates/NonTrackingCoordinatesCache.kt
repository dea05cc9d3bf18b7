/*
 * Singleton map from ExerciseSet to SetCoordinates, with fixed spacing and item height values.
 */
package scroll.coordinates

import tracking2.Set as ExerciseSet

internal object NonTrackingCoordinatesCache {

    val cache = HashMap<ExerciseSet, SetCoordinates>()
    
    val spacing = 16f

    val itemHeight = 48f

    var counter = 0
}
