package com.gartedor.fitness.ui.perform

import app.ui.HeaderFooterDiffCallback
import app.ui.HeaderFooterDiffCallback.HeaderFooterList

/**
 * Diffs the perform screen's cards by id. A card whose content changed is updated in place through
 * the adapter's optimised-update payload rather than rebound.
 */
class ExercisesDiffCallback(
    old: HeaderFooterList<ExerciseCard>,
    new: HeaderFooterList<ExerciseCard>,
) : HeaderFooterDiffCallback<ExerciseCard>(old, new) {
    override fun areSame(old: ExerciseCard, new: ExerciseCard): Boolean = old.id == new.id

    override fun areContentsSame(old: ExerciseCard, new: ExerciseCard): Boolean = old == new

    // The adapter's PAYLOAD_OPTIMISE_UPDATE.
    override fun getPayloadChange(old: ExerciseCard, new: ExerciseCard): Any? = "useOptimisedUpdate"
}
