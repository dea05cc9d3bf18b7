package com.gartedor.fitness.ui.custom.edit.state

/**
 * What the plan editor's days make up, for its toolbar title: no day yet, a single day (a
 * workout) or several days (a plan).
 */
enum class EditPlanState { EMPTY, WORKOUT, PLAN }
