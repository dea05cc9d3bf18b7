/*
 * Callbacks an input view fires when the user submits a value or edits it.
 */
package com.gartedor.fitness.ui.perform.view

interface ExerciseInputViewListener {
    fun onSubmitValue()

    fun onValueChanged()
}
