/*
 * Common contract for exercise input views: each exposes a settable listener that receives their
 * input events.
 */
package com.gartedor.fitness.ui.perform.view

interface ExerciseInputView {
    var listener: ExerciseInputViewListener?
}
