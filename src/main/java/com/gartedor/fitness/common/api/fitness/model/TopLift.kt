/*
 * Maps three lifts to their stored strings and display labels; parse matches a stored string
 * exactly, case included, and returns null when none matches.
 */
package com.gartedor.fitness.common.api.fitness.model

enum class TopLift(val dbName: String) {
    Deadlift("deadlift"),
    Squat("squat"),
    Benchpress("bench press");

    companion object {

        fun parse(dbName: String): TopLift? {
            return values().find { lift ->
                lift.dbName == dbName
            }
        }
    }

    val displayName: String
        get() = when (this) {
            Deadlift -> "Deadlift"
            Squat -> "Squat"
            Benchpress -> "Bench Press"
        }
}
