/*
 * One-shot notices the plan preview sends after a bookmark tap.
 */
package com.gartedor.fitness.ui.athlete.plan.viewmodel

sealed class PlanPreviewEvent {
    object BookmarkRemoved : PlanPreviewEvent()
    object BookmarkAdded : PlanPreviewEvent()
}
