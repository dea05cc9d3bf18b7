/*
 * Gives legacy callers the stored weight unit from user settings as a lowercase code string.
 */
package com.gartedor.fitness.ui.progress.weightunit

import app.goal.toCode
import com.gartedor.fitness.ui.progress.weightunit.WeightUnitLegacyHelper
import repository.UserSettingRepository

class WeightUnitLegacyHelperImpl(private val userSettingRepository: UserSettingRepository) : WeightUnitLegacyHelper {
    override fun getWeightUnit(): String = userSettingRepository.getWeightUnit().toCode().lowercase()
}
