package com.gartedor.fitness.ui.perform

/**
 * A convinience class as a tuple for a set
 */
data class ExerciseSet(val index: Int, val stepIndex: Int)
