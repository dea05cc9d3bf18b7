package repository

import app.goal.Gender
import app.goal.MediaGender
import app.goal.SortOrder
import app.goal.WeightUnit
import keys.UserSettingKey
import java.util.Date

/**
 * The user's settings kept in the user's Realm (see RealmUserSettings).
 */
interface UserSettingRepository {
    fun setWeightUnit(weightUnit: WeightUnit)
    fun getWeightUnit(): WeightUnit
    fun setUserGender(gender: Gender)
    fun getUserGender(): Gender
    /** The gender the user chose, for picking exercise media (the explanations' gender). */
    fun preferredGender(): Gender = getUserGender()
    fun setCustomPlansSortOrder(order: SortOrder)
    fun getCustomPlansSortOrder(): SortOrder
    fun setCustomDaysSortOrder(order: SortOrder)
    fun getCustomDaysSortOrder(): SortOrder
    /** The custom home's sort order, one for its saved workouts and its plans. */
    fun getSortOrder(): SortOrder = getCustomPlansSortOrder()
    fun setSortOrder(order: SortOrder) {
        setCustomPlansSortOrder(order)
        setCustomDaysSortOrder(order)
    }
    fun setMediaGender(gender: MediaGender)
    fun getMediaGender(): MediaGender
    fun setDateOfBirth(date: Date)
    fun getDateOfBirth(): Date?
    fun setTermsAndConditionsVersion(version: Int)
    fun getTermsAndConditionsVersion(): Int
    fun hasSetting(key: UserSettingKey): Boolean
}
