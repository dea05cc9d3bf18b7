/*
 * Declares user-data operations: gender, date-of-birth and unit settings with has-checks, identity
 * lookups (user id, client id, email), profile loading, log-out and access-token retrieval.
 * getUserProfile and getAccessToken suspend, so they need a coroutine.
 */
package user

import app.goal.Gender
import app.goal.Gender2
import app.goal.WeightUnit
import auth.state.LoginStatus
import java.util.Date

interface UserDataRepository {
    fun getGender(): Gender
fun getDateOfBirth(): Date?
    fun setHeightUnit(value: Gender2)
    fun getHeightUnit(): Gender2
    /** The user's gender as given in onboarding (getHeightUnit's value). */
    fun read(): Gender2 = getHeightUnit()
    fun setWeightUnit(weightUnit: WeightUnit)
    fun setGender(gender: Gender)
    fun setDateOfBirth(dateOfBirth: Date?)
    fun getWeightUnit(): WeightUnit
fun hasDateOfBirth(): Boolean
    suspend fun getUserProfile(): LoginStatus?
    fun hasWeightUnit(): Boolean
fun getUserId(): String
fun logOut()
    fun getClientId(): String
    fun getEmail(): String
    suspend fun getAccessToken(): String
}
