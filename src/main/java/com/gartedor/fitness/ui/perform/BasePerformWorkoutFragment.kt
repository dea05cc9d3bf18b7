package com.gartedor.fitness.ui.perform

import android.view.WindowManager
import app.settings3.AppSettings
import javax.inject.Inject

/**
 * Base of the screens a workout is performed on: while one is in front, the screen stays on if the
 * user's keep-awake setting says so.
 */
abstract class BasePerformWorkoutFragment : Hilt_BasePerformWorkoutFragment() {

    @Inject
    lateinit var settingsRepository: AppSettings

    override fun onResume() {
        super.onResume()
        // The setting is read again on every resume, so a change made meanwhile applies.
        if (settingsRepository.isKeepScreenAwake()) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
