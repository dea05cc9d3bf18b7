/*
 * Kinds of shareable content: a plan or a workout.
 */
package com.gartedor.fitness.common.model

enum class ShareItemType {
    Plan,
    Workout
}
