package com.gartedor.fitness.ui.custom.edit

/** State of the saved workout behind the editor. */
object CustomWorkoutState {
    enum class Status { Deleted }
}
