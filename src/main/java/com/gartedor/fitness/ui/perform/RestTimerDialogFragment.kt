/*
 * A bottom sheet that shows the rest countdown held by the parent fragment's
 * PerformWorkoutViewModel and lets the user start, pause, reset and edit it, and flip its sound
 * and type settings. Two LiveData observers drive the view: settings set the toggle states, and
 * each timer status sets the progress bar, buttons and time text, and closes the sheet once the
 * timer finishes. Every settings change goes back through saveSettings, which reads both toggles
 * and calls setRestTimerSettings. Edit mode swaps contentGroup and emptyGroup with a constraint
 * transition, and isEditing must be set before that animation runs because it reads the flag.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.LoadingBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.perform.view.TimeInputView
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter
import kotlin.math.max

class RestTimerDialogFragment : BottomSheetDialogFragment() {

    private var _binding: LoadingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val timeInputView: TimeInputView get() = binding.toolbar.rootView
    /**
     * Scoped to the parent fragment so the sheet and its host share one timer;
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: PerformWorkoutViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val progressBarHelper by lazy { ProgressBarAnimationController() }

    /**
     * Set once a finished status arrives and never cleared here, so later statuses cannot restart
     * the close delay or touch views while the sheet is closing.
     */
    private var animatingClose = false
    /**
     * Compared in setEditingRestTimer so that a repeated request for the current state does
     * nothing.
     */
    private var isEditing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
_binding = LoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            restTimerSettings.observe(viewLifecycleOwner) { settings ->
                secondSection.toggleButton.isSelected = settings.enabled
                updateSoundButton(settings.soundEnabled)
                updateRestTimerEnabledButton(settings.enabled)
            }
            // The observer assumes the timer LiveData never emits null.
            restTimer.observe(viewLifecycleOwner) { timer -> updateWithTimer(timer!!) }
        }

        retryButton.setOnClickListener { resetRestTimer() }
        actionButton.setOnClickListener { toggleRestTimerRunning() }

        firstSection.toggleButton.let {
            it.setButtonText(
                off = R.string.rest_timer_settings_sound_button_text_off,
                on = R.string.rest_timer_settings_sound_button_text_on,
                imageRes = R.drawable.ic_vibrate,
            )
            // The selection flips before saveSettings because saveSettings reads isSelected from
            // both toggles to build the new settings.
            it.setOnClickListener { button ->
                button.isSelected = !button.isSelected
                saveSettings()
            }
        }
        secondSection.toggleButton.let {
            it.setButtonText(
                off = R.string.rest_timer_settings_type_button_text_off,
                on = R.string.rest_timer_settings_type_button_text_on,
                imageRes = R.drawable.ic_stopwatch_24,
            )
            it.setOnClickListener { button ->
                button.isSelected = !button.isSelected
                saveSettings()
                // Settings are saved before handleRestTimerEnabled, which may dismiss the sheet.
                handleRestTimerEnabled(button.isSelected)
            }
        }

        titleText.setOnClickListener { setEditingRestTimer(true) }

        primaryButton.setOnClickListener {
            saveUpdatedDuration()
            // Leaving edit mode is posted to run after this click returns, so the saved duration
            // comes first and the input is refilled from the timer value read then.
            it.post {
                setEditingRestTimer(false)
            }
        }

        with(timeInputView) {
            // A zero duration is bumped to 1, the same floor saveSettings applies.
            onDurationChanged = {
                if (it == 0) timeInputView.setDurationInSeconds(1)
            }
        }
    }

    companion object {
        /** The progress bar animation helper a rest timer sheet uses. */
        @JvmStatic
        fun createProgressBarHelper(): ProgressBarAnimationController = ProgressBarAnimationController()

        /** The timer type toggle's click: flips it, saves the settings, then starts or stops the timer. */
        @JvmStatic
        fun onRestTimerEnabledButtonClick(fragment: RestTimerDialogFragment, button: View) {
            button.isSelected = !button.isSelected
            fragment.saveSettings()
            fragment.handleRestTimerEnabled(button.isSelected)
        }
    }

    /** The sound toggle's click: flips the button and saves the settings with it. */
    fun onSoundButtonClick(button: View) {
        button.isSelected = !button.isSelected
        saveSettings()
    }

    private fun resetRestTimer() = with(viewModel) {
        restTimer.reset()
    }

    /**
     * With settings at 90 s, a call with 60 gives max(1, 60) = 60, which differs and resets the
     * timer; a call with 0 gives 1; no argument keeps 90 and skips the reset. With no settings
     * yet, the current duration counts as 1.
     */
    private fun saveSettings(durationInSeconds: Int? = null) = with(binding) {
        val settings = viewModel.restTimerSettings.value
        val currentDuration = settings?.duration ?: 1
        val newDuration = max(1, durationInSeconds ?: currentDuration)
        if (newDuration != currentDuration) {
            // Duration was updated so reset timer
            viewModel.restTimer.reset()
        }
        viewModel.setRestTimerSettings(
            newDuration,
            soundEnabled = firstSection.toggleButton.isSelected,
            enabled = secondSection.toggleButton.isSelected,
        )
    }

    private fun saveUpdatedDuration() {
        with(timeInputView) {
            val newDuration = durationInSeconds
            // Nothing is saved while the timer has no status.
            val timerStatus = viewModel.restTimer.value ?: return

            // A running timer is compared with its time left, an idle one with its full duration:
            // with 30 s left, input 30 saves nothing, while input 45 saves 45 as the new duration.
            val durationUpdated = if (viewModel.restTimer.isInProgress()) {
                newDuration.toLong() != timerStatus.timeLeftInSeconds
            } else {
                newDuration.toLong() != timerStatus.durationInSeconds
            }
            // Duration updated from time input so save settings with new duration
            if (durationUpdated) {
                saveSettings(newDuration.toInt())
            }
        }
    }

    private fun setEditingRestTimer(editing: Boolean) {
        if (editing == isEditing) return

        // With no timer value the call returns before isEditing changes, so the mode stays as it
        // was.
        val timerValue = viewModel.restTimer.value ?: return
        // Update input with correct values
        if (viewModel.restTimer.isInProgress()) {
            timeInputView.setDurationInSeconds(timerValue.timeLeftInSeconds.toInt())
        } else {
            timeInputView.setDurationInSeconds(timerValue.durationInSeconds.toInt())
        }
        // Save state of editing
        isEditing = editing

        animateChangeToEditingState()
    }

    private fun toggleRestTimerRunning() {
        with(viewModel) {
            // Pauses a running timer and resumes any other, so the same button serves as start and
            // pause.
            if (restTimer.isRunning) {
                restTimer.pause()
            } else {
                restTimer.resume()
            }
        }
    }

    private fun updateWithTimer(timer: CountdownTimerLiveData.TimerStatus) = with(binding) {
        if (animatingClose) return@with

        // Runs before the button and text updates so the bar follows every status.
        progressBarHelper.updateWithStatus(timer, progressBar)

        // Only update the button states if they changed
        if (actionButton.isSelected != timer.isRunning) {
            actionButton.isSelected = timer.isRunning
            actionButton.setText(if (timer.isRunning) R.string.timer_pause else R.string.timer_start)
        }

        // The reset button is enabled while the timer is running or once part of its duration has elapsed.
        retryButton.isEnabled = timer.isRunning || timer.timeLeftInSeconds != timer.durationInSeconds

        val timeText = WorkoutSummaryFormatter.timer(timer.timeLeftInSeconds, includeHours = false)
        titleText.setText(timeText)
        // The title only opens the editor while the timer is not running.
        titleText.isEnabled = !timer.isRunning

        // Hide divider while the timer is running
        divider.isInvisible = timer.isRunning

        // Each later status returns at the animatingClose guard, so the close is scheduled once.
        if (timer.isFinished) {
            animateTimerCompleted()
        }
    }

    /**
     * Bounds change over 400 ms with 200 ms fades; on entering edit mode the fade in waits 200 ms
     * so the new content appears after the old has faded out, while on leaving both fades run
     * together.
     */
    private fun animateChangeToEditingState() = with(binding) {
        val transitionSet = TransitionSet().apply {
            val fadeDuration = 200L

            addTransition(
                ChangeBounds().apply {
                    duration = 400
                },
            )
            addTransition(
                Fade(Fade.OUT).apply {
                    duration = fadeDuration
                },
            )
            addTransition(
                Fade(Fade.IN).apply {
                    duration = fadeDuration
                    // When entering edit mode, fade in after the fade out has finished
                    if (isEditing) startDelay = fadeDuration
                },
            )
        }
        TransitionManager.beginDelayedTransition(root, transitionSet)
        ConstraintSet().run {
            clone(root)

            // First clear Divider existing contraints so the divider no longer constrains to the Title.
            clear(divider.id, ConstraintSet.START)
            clear(divider.id, ConstraintSet.END)

            val targetContentGroup = if (isEditing) contentGroup else emptyGroup
            val currentContentGroup = if (isEditing) emptyGroup else contentGroup

            // Position the divider depending on whether content group is visible
            val newReferencedView = if (isEditing) toolbar.rootView else titleText
            // Reconnect the start & end edges to one of the views (Title or time input depending if editing)
            connect(divider.id, ConstraintSet.START, newReferencedView.id, ConstraintSet.START)
            connect(divider.id, ConstraintSet.END, newReferencedView.id, ConstraintSet.END)
            // Copies the referenced view's current pixel height onto the divider.
            constrainHeight(divider.id, newReferencedView.height)

            applyTo(root)
            // Visibility changes after applyTo but within the pending transition, so the Fade
            // transitions animate them.
            targetContentGroup.isVisible = true
            currentContentGroup.isVisible = false
        }
    }

    private fun animateTimerCompleted(): Boolean {
        val delayBeforeClose = 1_200L
        // Save animation state
        animatingClose = true

        // Returns whether the close was queued; after 1.2 s the sheet dismisses only if the
        // fragment is still resumed, otherwise it stays open.
        return binding.progressBar.postDelayed({
            if (isResumed) {
                dismiss()
            }
        }, delayBeforeClose)
    }

    private fun handleRestTimerEnabled(enabled: Boolean) = with(viewModel) {
        // Turning the timer type off while the timer runs pauses it, closes the sheet and resets
        // it; a paused or idle timer is left as it is.
        if (!enabled && restTimer.isRunning) {
            restTimer.pause()
            dismiss()
            restTimer.reset()
        }
    }

    private fun updateSoundButton(soundEnabled: Boolean) = with(binding) {
firstSection.toggleButton.isSelected = soundEnabled
    }

    private fun updateRestTimerEnabledButton(enabled: Boolean) = with(binding) {
secondSection.toggleButton.isSelected = enabled
    }

}

/**
 * Pins each of id1's four edges to the same edge of id2.
 */
fun ConstraintSet.makeEqual(id1: Int, id2: Int) {
    connect(id1, ConstraintSet.TOP, id2, ConstraintSet.TOP)
    connect(id1, ConstraintSet.BOTTOM, id2, ConstraintSet.BOTTOM)
    connect(id1, ConstraintSet.START, id2, ConstraintSet.START)
    connect(id1, ConstraintSet.END, id2, ConstraintSet.END)
}
