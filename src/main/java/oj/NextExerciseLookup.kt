package oj

import tracking2.Set

/**
 * The sets of the loaded check-list workout in order, each mapped to the one after it (the last to
 * null). Shared by the train screen, so a new load clears both first.
 */
object NextExerciseLookup {
    val exercises: MutableList<Set> = mutableListOf()
    val nextExercises: MutableMap<Set, Set?> = mutableMapOf()
}
