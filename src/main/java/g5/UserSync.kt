package g5

/**
 * The signed-in user as the sign-in service's userinfo answer describes them: the service's id,
 * the standard claims, and every other claim (the app's namespaced metadata) by name.
 */
class UserSync(
    val serviceId: String?,
    val email: String?,
    val username: String?,
    val givenName: String?,
    val familyName: String?,
    val serviceMetaData: Map<String, Any?>,
)
