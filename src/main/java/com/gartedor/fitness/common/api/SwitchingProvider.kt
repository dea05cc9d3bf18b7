/*
 * Supplies one of three deferred objects, chosen by the index i, and casts target to the type that
 * case needs. Nothing is read from target until invoke runs.
 */
package com.gartedor.fitness.common.api

import com.gartedor.fitness.ui.common.HeroVideoView
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.settings.SettingsFragment
import settings.SettingsViewModel

// Builds one of several deferred values; [i] selects which one is made from [target]
class SwitchingProvider(@JvmField val i: Int,
                        @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Any i other than 0 or 1 takes the settings branch, so target must then be a
        // SettingsFragment. A target of the wrong type fails at the cast with ClassCastException.
        when (i) {
            0 -> {
                val target = target as ImageLoader
                return ImageLoader.lazyValue(target)
            }
            1 -> {
                val target = target as HeroVideoView
                // Each call to invoke builds a new player from the view's context.
                return ExplanationPlayer("HERO", target.context)
            }
            else -> {
                val target = target as SettingsFragment

                // Every dependency is the value the fragment holds at the moment invoke runs. They
                // are read in the same order as the Factory's parameters.
                val userViewModel = target.userViewModel
                val settingsRepository = target.settingsRepository
                val developerSettingsRepository = target.developerSettingsRepository
                val cmsProvider = target.cmsProvider
                val featureToggleRepository = target.featureToggleRepository
                val workoutTypeRepository = target.workoutTypeRepository
                val gS66Repository = target.gS66Repository
                val gsTooltipPreference = target.gsTooltipPreference
                val betaProgrammeUseCase = target.betaProgrammeUseCase
                val gs66MockHelper = target.gs66MockHelper
                val userRepo = target.userRepo
                val userSettingRepository = target.userSettingRepository
                return SettingsViewModel.Factory(
                    userViewModel,
                    settingsRepository,
                    developerSettingsRepository,
                    cmsProvider,
                    featureToggleRepository,
                    workoutTypeRepository,
                    gS66Repository,
                    gsTooltipPreference,
                    betaProgrammeUseCase,
                    gs66MockHelper,
                    userRepo,
                    userSettingRepository
                )
            }
        }
    }
}
