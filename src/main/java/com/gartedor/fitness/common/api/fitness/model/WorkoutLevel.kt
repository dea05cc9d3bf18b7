/*
 * Maps level slugs to the three workout levels, with lookups that fall back to a default. Every
 * helper routes through parseWithDefault, which calls parse and uses Intermediate unless another
 * default is passed.
 */
package com.gartedor.fitness.common.api.fitness.model

enum class WorkoutLevel(val slug: String) {
    Beginner("beginner"),
    Intermediate("intermediate"),
    Advanced("advanced");

    companion object {
        /**
         * Scans every level and compares slugs exactly, so matching is case-sensitive and
         * "Beginner" returns null.
         */
        fun parse(slug: String): WorkoutLevel? {
            for (level in WorkoutLevel.values()) {
                if (level.slug == slug) {
                    return level
                }
            }
            return null
        }

        /**
         * A null slug and an unknown slug both yield default; for example, "expert" gives
         * Intermediate.
         */
        fun parseWithDefault(slug: String?, default: WorkoutLevel = WorkoutLevel.Intermediate): WorkoutLevel {
            return slug?.let {
                parse(slug = slug) ?: default
            } ?: default
        }

        /** The level used when a stored level is missing or unknown. */
        val fallback: WorkoutLevel
            get() = Intermediate

        fun fromValue(level: String?, default: WorkoutLevel = fallback): WorkoutLevel = parseWithDefault(level, default)

        fun fromRawValue(rawValue: String?, fallback: WorkoutLevel): WorkoutLevel = parseWithDefault(rawValue, fallback)

        fun fromRaw(level: String?): WorkoutLevel = parseWithDefault(level)

        fun fromLevel(level: String?): WorkoutLevel = parseWithDefault(level)
    }
}
