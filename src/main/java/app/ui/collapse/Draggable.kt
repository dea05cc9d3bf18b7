/*
 * A contract for objects that can be told when a drag starts or stops.
 */
package app.ui.collapse

interface Draggable {
    fun setDragging(isDragging: Boolean)
}
