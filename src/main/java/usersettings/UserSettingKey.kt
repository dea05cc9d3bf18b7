package usersettings

/**
 * Lets usersettings code name keys.UserSettingKey from its own package.
 */
typealias UserSettingKey = keys.UserSettingKey
