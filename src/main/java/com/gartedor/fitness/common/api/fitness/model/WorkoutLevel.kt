package com.gartedor.fitness.common.api.fitness.model

enum class WorkoutLevel(val slug: String) {
    Beginner("beginner"),
    Intermediate("intermediate"),
    Advanced("advanced");

    companion object {
        /**
         * Exact, case-sensitive slug match. For example, "Beginner" returns null, while "beginner"
         * returns Beginner.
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
         * A null or unrecognised slug falls back to default, which is Intermediate unless given.
         */
        fun parseWithDefault(slug: String?, default: WorkoutLevel = WorkoutLevel.Intermediate): WorkoutLevel {
            return slug?.let {
                parse(slug = slug) ?: default
            } ?: default
        }
    }
}
