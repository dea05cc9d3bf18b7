/*
 * Stores per-user settings through a RealmUserSettings over the current AppSession realm, and gets
 * profile, email and token from the UserController. When no realm is open, getters return fixed
 * defaults and setters do nothing. Gender, Gender2 and MediaGender are converted by matching their
 * value fields, except in getGender.
 */
package user

import android.content.Context
import app.auth.UserController
import app.auth2.CountryCodeProvider
import app.goal.Gender
import app.goal.Gender2
import app.goal.MediaGender
import app.goal.WeightUnit
import keys.UserSettingKey as SettingKey
import app.remotedb.UserSettingsStore
import app.settings4.RealmUserSettings
import app.state2.AppSession
import storage.RealmResultsWrapper
import auth.state.LoginStatus
import com.mparticle.MParticle
import java.util.Date

class UserDataRepositoryImpl(
    private val userController: UserController,
    context: Context,
) : UserDataRepository {
    private val userSessionStore = CountryCodeProvider(context)

    /**
     * Returns null when AppSession has no realm, which is what drives every default and no-op
     * below.
     */
    private fun currentUserSettings(): RealmUserSettings? {
        val realm = AppSession.realm ?: return null
        return RealmUserSettings(RealmResultsWrapper(realm))
    }

    override fun getGender(): Gender {
        // Converts by enum name, so Gender.valueOf throws if the stored MediaGender's name has no
        // Gender constant; Female when nothing is stored.
        return currentUserSettings()?.getMediaGender()?.let { Gender.valueOf(it.name) } ?: Gender.Female
    }

    override fun getDateOfBirth(): Date? {
        return currentUserSettings()?.getDateOfBirth()
    }

    override fun setHeightUnit(value: Gender2) {
        // A value with no Gender of equal value is stored as Gender.Unknown.
        currentUserSettings()?.setUserGender(Gender.entries.find { it.value == value.value } ?: Gender.Unknown)
    }

    override fun getHeightUnit(): Gender2 {
        // Female is returned when there is no realm, no stored gender, or no Gender2 with the same
        // value.
        return currentUserSettings()?.getUserGender()?.let { g -> Gender2.entries.find { it.value == g.value } } ?: Gender2.Female
    }

    override fun setWeightUnit(weightUnit: WeightUnit) {
        currentUserSettings()?.setWeightUnit(weightUnit)
    }

    override fun setGender(value: Gender) {
        // No MediaGender with a matching value means nothing is written.
        MediaGender.entries.find { it.value == value.value }?.let { currentUserSettings()?.setMediaGender(it) }
    }

    override fun setDateOfBirth(dateOfBirth: Date?) {
        // Null is ignored rather than clearing a stored date.
        dateOfBirth?.let { currentUserSettings()?.setDateOfBirth(it) }
    }

    override fun getWeightUnit(): WeightUnit {
        return currentUserSettings()?.getWeightUnit() ?: WeightUnit.Metric
    }

    override fun hasDateOfBirth(): Boolean {
        return currentUserSettings()?.hasSetting(SettingKey.UserDob) ?: false
    }

    override suspend fun getUserProfile(): LoginStatus {
        return userController.loadUser2()
    }

    override fun hasWeightUnit(): Boolean {
        return currentUserSettings()?.hasSetting(SettingKey.WeightUnit) ?: false
    }

    override fun getUserId(): String {
        // Empty when MParticle has no instance or no current user.
        return MParticle.getInstance()?.Identity()?.currentUser?.id?.toString().orEmpty()
    }

    override fun logOut() {
        (userController.remoteUser?.getUserSettings() as UserSettingsStore?)?.markLaunched()
    }

    override fun getClientId(): String {
        return userSessionStore.countryCode
    }

    override fun getEmail(): String {
        return userController.authenticatedUser.profile.email.orEmpty()
    }

    override suspend fun getAccessToken(): String {
        val credentials = userController.authenticatedUser.awaitCredentials()
        return credentials.accessToken
    }
}
