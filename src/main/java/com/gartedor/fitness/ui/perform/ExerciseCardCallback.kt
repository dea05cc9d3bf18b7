/*
 * Defines the events reported about an ExerciseCard to whoever implements this interface. Every
 * method receives the card concerned, and some also pass the step, set or result involved.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.ExerciseStep

interface ExerciseCardCallback {
    fun onPlayVideo(step: ExerciseStep, card: ExerciseCard)
    fun onAddNote(card: ExerciseCard)
    fun onAppendSet(card: ExerciseCard)
    fun onChangeSet(set: ExerciseSet, card: ExerciseCard)
    fun onRemoveSet(card: ExerciseCard)
    fun onDelete(card: ExerciseCard)
    fun onSkip(card: ExerciseCard)
    fun onSubmitResult(
        result: ExerciseResult,
        card: ExerciseCard,
        isUserSubmit: Boolean,
    )
    fun onAction(card: ExerciseCard)
}
