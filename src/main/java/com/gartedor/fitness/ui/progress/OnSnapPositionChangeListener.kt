/*
 * Callback with a single method that receives an int position when the snap position changes.
 */
package com.gartedor.fitness.ui.progress

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
