package com.gartedor.fitness.ui.settings

import app.settings3.AppSettings

/** Switches the stress indicators on in the stored settings (the settings screen's stress indicators row). */
class EnableStressIndicatorsUseCase(private val settings: AppSettings) {
    fun execute() = settings.setStressIndicatorsEnabled(true)
}
