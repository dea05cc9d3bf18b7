package com.gartedor.fitness.data.recordedSet.realmmodel

/** Which sets a top-lift query keeps, relative to its date. */
enum class WorktypeDateComparison {
    Before,
    After,
    OnDay
}
