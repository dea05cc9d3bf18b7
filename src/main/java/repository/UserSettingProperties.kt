package repository

import app.goal.Gender
import app.goal.Gender2

/**
 * The user's gender as the settings pickers show it. The repository stores a two-way gender, so
 * Other and PreferNotToSay read back as Other and leave the stored value as it is.
 */
var UserSettingRepository.gender2: Gender2
    get() = when (getUserGender()) {
        Gender.Male -> Gender2.Male
        Gender.Female -> Gender2.Female
        Gender.Unknown -> Gender2.Other
    }
    set(value) {
        when (value) {
            Gender2.Male -> setUserGender(Gender.Male)
            Gender2.Female -> setUserGender(Gender.Female)
            else -> setUserGender(Gender.Unknown)
        }
    }

/** The user's stored gender as a property, as the settings dialogs read it. */
var UserSettingRepository.gender: Gender
    get() = getUserGender()
    set(value) = setUserGender(value)

/** The gender the collection teasers pick their image and caption by. */
fun UserSettingRepository.getUserSettingsFlow(): Gender2 = gender2
