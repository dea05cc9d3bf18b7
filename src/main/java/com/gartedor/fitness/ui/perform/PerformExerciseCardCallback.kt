/*
 * Forwards each of the nine card events unchanged to the adapter's callback property, keeping the
 * arguments and their order. When that property is null, the safe call skips the event and nothing
 * else happens.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.ExerciseStep

/**
 * Passes a card's events on to the adapter's current callback, read at the time of each event.
 */
class PerformExerciseCardCallback(
    private val adapter: PerformWorkoutExerciseAdapter,
) : ExerciseCardCallback {
    override fun onPlayVideo(step: ExerciseStep, card: ExerciseCard) {
        // The callback is read here rather than stored, so one instance serves for the adapter's
        // whole life.
        adapter.callback?.onPlayVideo(step, card)
    }

    override fun onAddNote(card: ExerciseCard) {
        adapter.callback?.onAddNote(card)
    }

    override fun onAppendSet(card: ExerciseCard) {
        adapter.callback?.onAppendSet(card)
    }

    override fun onChangeSet(set: ExerciseSet, card: ExerciseCard) {
        adapter.callback?.onChangeSet(set, card)
    }

    override fun onRemoveSet(card: ExerciseCard) {
        adapter.callback?.onRemoveSet(card)
    }

    override fun onDelete(card: ExerciseCard) {
        adapter.callback?.onDelete(card)
    }

    override fun onSkip(card: ExerciseCard) {
        adapter.callback?.onSkip(card)
    }

    override fun onSubmitResult(result: ExerciseResult, card: ExerciseCard, isUserSubmit: Boolean) {
        // isUserSubmit is passed through as given and is never checked here.
        adapter.callback?.onSubmitResult(result, card, isUserSubmit)
    }

    override fun onAction(card: ExerciseCard) {
        adapter.callback?.onAction(card)
    }
}
