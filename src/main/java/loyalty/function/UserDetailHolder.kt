/*
 * Holds a UserDetailRepository so it can be passed as one value.
 */
package loyalty.function

import app.prefs.UserDetailRepository

class UserDetailHolder(
    val userDetailStore: UserDetailRepository,
)
