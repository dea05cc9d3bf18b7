package loyalty.function

import app.prefs.UserDetailRepository

/**
 * Holds the user detail repository in a public read-only property.
 */
internal class UserDetailHolder(
    val userDetailStore: UserDetailRepository,
)
