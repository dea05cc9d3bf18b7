/*
 * Serves as the UserEmailProvider by returning the email held by the repository, read again on
 * every call.
 */
package user.data

import loyalty.onboarding.usecase.UserEmailProvider
import user.UserDataRepository

class UserRegionProvider(private val userDataRepository: UserDataRepository) :
    UserEmailProvider {
    override fun invoke(): String {
        return userDataRepository.getEmail()
    }
}
