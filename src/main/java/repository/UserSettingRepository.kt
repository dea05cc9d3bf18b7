package repository

import app.goal.Gender
<<<<<<< HEAD
import app.goal.SortOrder
import app.goal.WeightUnit
import java.util.Date

=======
import app.goal.MediaGender
import app.goal.SortOrder
import app.goal.WeightUnit
import keys.UserSettingKey
import java.util.Date

/**
 * The user's settings kept in the user's Realm (see RealmUserSettings).
 */
>>>>>>> p5
interface UserSettingRepository {
    fun setWeightUnit(weightUnit: WeightUnit)
    fun getWeightUnit(): WeightUnit
    fun setUserGender(gender: Gender)
    fun getUserGender(): Gender
    fun setCustomPlansSortOrder(order: SortOrder)
    fun getCustomPlansSortOrder(): SortOrder
    fun setCustomDaysSortOrder(order: SortOrder)
    fun getCustomDaysSortOrder(): SortOrder
<<<<<<< HEAD
=======
    fun setMediaGender(gender: MediaGender)
    fun getMediaGender(): MediaGender
>>>>>>> p5
    fun setDateOfBirth(date: Date)
    fun getDateOfBirth(): Date?
    fun setTermsAndConditionsVersion(version: Int)
    fun getTermsAndConditionsVersion(): Int
<<<<<<< HEAD
=======
    fun hasSetting(key: UserSettingKey): Boolean
>>>>>>> p5
}
