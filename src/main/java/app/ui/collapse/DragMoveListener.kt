/*
 * Receives the start and final adapter positions of a finished drag that moved an item.
 */
package app.ui.collapse

interface DragMoveListener {
    fun move(from: Int, to: Int)
}
