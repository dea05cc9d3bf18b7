/*
 * Integer vertical position and height stored per set in the coordinate caches.
 */
package scroll.coordinates

internal data class SetCoordinates(val y: Int, val height: Int)
