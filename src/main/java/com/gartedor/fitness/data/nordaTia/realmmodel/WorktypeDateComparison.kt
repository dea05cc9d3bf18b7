package com.gartedor.fitness.data.nordaTia.realmmodel

/** Which sets a top-lift query keeps, relative to its date. */
enum class WorktypeDateComparison {
    Before,
    After,
    OnDay
}
