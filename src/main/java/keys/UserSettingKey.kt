package keys

/**
 * The keys of the user's settings kept in the user's Realm; value is the stored key.
 */
enum class UserSettingKey(val value: String) {
    WeightUnit("weightUnit"),
    UserGender("userGender"),
    CustomPlansSortOrder("customPlansSortOrder"),
    CustomDaysSortOrder("customDaysSortOrder"),
    MediaGender("mediaGender"),
    UserDob("userDob"),
    TermsAndConditionsVersionAndroid("termsAndConditionsVersionAndroid");

    val key: String get() = value
}
