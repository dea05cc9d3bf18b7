package com.gartedor.fitness.ui.custom.edit

/** What a plan editor screen is doing with its plan. */
object EditScreen {
    enum class ScreenState { Creating, Editing, Deleted }
}
