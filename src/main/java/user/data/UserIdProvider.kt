/*
 * Exposes the repository's user id as a StringProvider, asking the repository on each invocation.
 */
package user.data

import app.provider.StringProvider
import user.UserDataRepository

class UserIdProvider(
    private val userDataRepository: UserDataRepository
) : StringProvider {
    override fun invoke(): String {
        return userDataRepository.getUserId()
    }
}
