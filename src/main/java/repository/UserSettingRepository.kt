package repository

import app.goal.Gender
import app.goal.SortOrder
import app.goal.WeightUnit
import java.util.Date

interface UserSettingRepository {
    fun setWeightUnit(weightUnit: WeightUnit)
    fun getWeightUnit(): WeightUnit
    fun setUserGender(gender: Gender)
    fun getUserGender(): Gender
    fun setCustomPlansSortOrder(order: SortOrder)
    fun getCustomPlansSortOrder(): SortOrder
    fun setCustomDaysSortOrder(order: SortOrder)
    fun getCustomDaysSortOrder(): SortOrder
    fun setDateOfBirth(date: Date)
    fun getDateOfBirth(): Date?
    fun setTermsAndConditionsVersion(version: Int)
    fun getTermsAndConditionsVersion(): Int
}
