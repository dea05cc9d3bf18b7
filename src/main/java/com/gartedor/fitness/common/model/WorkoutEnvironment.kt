/*
 * Workout location keyed by a string slug; matching is case-sensitive, and parseWithDefault falls
 * back to Gym for null or unknown slugs.
 */
package com.gartedor.fitness.common.model

enum class WorkoutEnvironment(val slug: String) {
    Home("home"),
    Gym("gym");

    companion object {

        fun parse(slug: String): WorkoutEnvironment? = values().firstOrNull { it.slug == slug }

        fun parseWithDefault(slug: String?, default: WorkoutEnvironment = Gym): WorkoutEnvironment =
            slug?.let { parse(it) } ?: default
    }
}
