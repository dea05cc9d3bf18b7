/*
 * Keeps user preferences as one stored record per setting key, in the record's string or number
 * field. Every setter goes through setUserSetting: it reads the record for the key or builds a
 * blank one, changes one field on the domain copy, and writes the record back. Getters find the
 * record by key and match its text against the enum values, returning a fixed default when there
 * is no record, no text or no match. Dates are kept as yyyy-MM-dd text through one shared
 * formatter. The media gender getter may also read the user gender record.
 */
package app.settings4

import app.goal.Gender
import app.goal.MediaGender
import app.goal.SortOrder
import app.goal.WeightUnit
import com.gartedor.fitness.data.storageModule.UserSettingRealmModel
import keys.UserSettingKey
import repository.UserSettingRepository
import storage.RealmKey
import storage.RealmResultsWrapper
import storage.RealmStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RealmUserSettings(
    store: RealmResultsWrapper
) : UserSettingRepository {

    /**
     * The wrapper is used only through its RealmStore interface, and every read and write below is
     * a find or put keyed by the setting's key string.
     */
    private val store: RealmStore<UserSettingRealmModel> = store

    override fun setWeightUnit(weightUnit: WeightUnit) {
        setUserSetting(
            key = UserSettingKey.WeightUnit,
            transform = { domain -> domain.copy(string = weightUnit.value) }
        )
    }

    override fun getWeightUnit(): WeightUnit {
        val weightUnitSettings = store.find(RealmKey(UserSettingKey.WeightUnit.value))
        // Only the exact text "imperial" gives Imperial; no record, null text or any other text,
        // including "Imperial", gives Metric.
        return when (weightUnitSettings?.string) {
            "imperial" -> WeightUnit.Imperial
            else -> WeightUnit.Metric
        }
    }

    override fun setUserGender(gender: Gender) {
        setUserSetting(
            key = UserSettingKey.UserGender,
            transform = { domain -> domain.copy(string = gender.value) }
        )
    }

    override fun getUserGender(): Gender {
        // Stored text that matches no Gender value is handled like a missing record and gives
        // Unknown.
        return store.find(RealmKey(UserSettingKey.UserGender.value))
            ?.string
            ?.let { currentGender ->
                Gender.entries.find { it.value == currentGender }
            }
            ?: Gender.Unknown
    }

    override fun setCustomPlansSortOrder(order: SortOrder) {
        setUserSetting(
            key = UserSettingKey.CustomPlansSortOrder,
            transform = { domain -> domain.copy(string = order.value) }
        )
    }

    override fun getCustomPlansSortOrder(): SortOrder {
        // Falls back to Date when the order is unset or its text is not a known SortOrder value.
        return store.find(RealmKey(UserSettingKey.CustomPlansSortOrder.value))
            ?.string
            ?.let { currentSortOrder ->
                SortOrder.entries.find { it.value == currentSortOrder }
            }
            ?: SortOrder.Date
    }

    override fun setCustomDaysSortOrder(order: SortOrder) {
        setUserSetting(
            key = UserSettingKey.CustomDaysSortOrder,
            transform = { domain -> domain.copy(string = order.value) }
        )
    }

    override fun getCustomDaysSortOrder(): SortOrder {
        return store.find(RealmKey(UserSettingKey.CustomDaysSortOrder.value))
            ?.string
            ?.let { currentSortOrder ->
                SortOrder.entries.find { it.value == currentSortOrder }
            }
            ?: SortOrder.Date
    }

    override fun setMediaGender(gender: MediaGender) {
        setUserSetting(
            key = UserSettingKey.MediaGender,
            transform = { domain -> domain.copy(string = gender.value) }
        )
    }

    // Without a stored media gender, it follows the user's gender (Male, otherwise Female).
    override fun getMediaGender(): MediaGender {
        // getUserGender is read only when this record is missing or its text matches no
        // MediaGender value.
        return store.find(RealmKey(UserSettingKey.MediaGender.value))
            ?.string
            ?.let { currentGender ->
                MediaGender.entries.find { it.value == currentGender }
            }
            ?: if (getUserGender() == Gender.Male) MediaGender.Male else MediaGender.Female
    }

    override fun setDateOfBirth(date: Date) {
        // Only year, month and day are kept, in the default time zone, so the time of day is lost
        // and a later read gives midnight of that day.
        setUserSetting(
            key = UserSettingKey.UserDob,
            transform = { domain -> domain.copy(string = dateFormatter.value.format(date)) }
        )
    }

    override fun getDateOfBirth(): Date? {
        return try {
            // If the stored text does not parse with the pattern, parse throws and the catch below
            // returns null, the same result as having no date.
            store.find(RealmKey(UserSettingKey.UserDob.value))
                ?.string
                ?.let { dateStr -> dateFormatter.value.parse(dateStr) }
        } catch (e: Throwable) {
            null
        }
    }

    override fun setTermsAndConditionsVersion(version: Int) {
        // The version goes in the number field, and the string field is left as it was.
        setUserSetting(
            key = UserSettingKey.TermsAndConditionsVersionAndroid,
            transform = { domain -> domain.copy(number = version) }
        )
    }

    override fun getTermsAndConditionsVersion(): Int {
        // A missing record reads as version 0.
        return store.find(RealmKey(UserSettingKey.TermsAndConditionsVersionAndroid.value))?.number ?: 0
    }

    // Loads the stored setting (or a blank one for the key), applies the change and saves it.
    private fun setUserSetting(
        key: UserSettingKey,
        transform: (UserSettingDomain) -> UserSettingDomain
    ) {
        val currentModel = store.find(RealmKey(key.value))
        // A blank model has only its key set, so after the copy the fields the transform leaves
        // alone keep the model's defaults.
        val newModel = (currentModel ?: UserSettingRealmModel(key = key.value)).toDomain()
        store.put(
            transform(newModel).toRealmModel()
        )
    }

    override fun hasSetting(key: UserSettingKey): Boolean {
        // True for any stored record, even one whose getter would still return a default because
        // the text matches nothing.
        return store.find(RealmKey(key.value)) != null
    }

    companion object {
        /**
         * Built on first access to value, then shared by every instance; Locale.UK fixes the
         * format no matter what the device locale is.
         */
        private val dateFormatter = lazy { SimpleDateFormat("yyyy-MM-dd", Locale.UK) }
    }
}
