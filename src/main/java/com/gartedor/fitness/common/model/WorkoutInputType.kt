/*
 * Enumerates two workout input levels: Simple and Detailed.
 */
package com.gartedor.fitness.common.model

enum class WorkoutInputType {
    Simple,
    Detailed;
}
