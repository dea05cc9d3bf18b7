package usersettings

/** The user settings kept in the session realm; [key] is the value stored in the model's key field. */
enum class UserSettingKey(val key: String) {
    WeightUnit("weightUnit"),
    UserGender("userGender"),
    CustomPlansSortOrder("customPlansSortOrder"),
    CustomDaysSortOrder("customDaysSortOrder"),
    MediaGender("mediaGender"),
    UserDob("userDob"),
    TermsAndConditionsVersionAndroid("termsAndConditionsVersionAndroid")
}
